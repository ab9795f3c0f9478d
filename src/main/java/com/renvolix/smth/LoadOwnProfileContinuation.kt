/*
 * Loads the account's own profile into UI state. It uses a cached copy from the same owner that is
 * under a day old, unless a refresh is forced; otherwise it fetches the profile, saves the owner,
 * caches the profile and publishes it. Each step that touches shared state first checks that
 * ownProfileGeneration still equals attempt, so a newer load makes this one stop silently. On
 * failure it keeps any shown or cached profile and records the error. It then always clears
 * pending and loading flags.
 */
package com.renvolix.smth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import unnamed.CachedOwnProfile

internal suspend fun AppViewModel.loadOwnProfileBody(
    state: AppUiState,
    accountKey: String,
    accountId: Long,
    attempt: Long,
    forceRefresh: Boolean
) {
    // Declared outside the try so the error handler can still show the cached profile when the
    // fetch fails.
    var fallback: CachedOwnProfile? = null
    try {
        if (state.ownProfile == null) {
            val cachedProfile = ownProfileCache.get(accountKey)
            client.accounts.activate(accountId)
            val owner = client.accounts.current.owner
            // The cached profile only counts when it belongs to the current owner.
            fallback = if (
                cachedProfile != null && owner != null &&
                owner.username.equals(cachedProfile.profile.owner.username, ignoreCase = true) &&
                (owner.host.isBlank() ||
                    cachedProfile.profile.owner.host.isBlank() ||
                    owner.host == cachedProfile.profile.owner.host)
            ) cachedProfile else null
            // A newer load began while this one read the cache and activated the account, so this
            // attempt ends without changing state.
            if (ownProfileGeneration != attempt) return

            fallback?.let { cached ->
                if (!forceRefresh) {
                    // A negative age, from a savedAt later than clock(), fails the check below and
                    // forces a fetch; e.g. an age of 90,000,000 ms is also too old.
                    val age = clock() - cached.savedAt
                    // A cached profile younger than one day is used without reloading.
                    if (age >= 0L && age < 86_400_000L) {
                        client.accounts.saveOwner(cached.profile.owner, accountId)
                        if (ownProfileGeneration != attempt) return
                        _state.update {
                            it.copy(
                                ownProfile = cached.profile,
                                ownProfileUpdatedAt = cached.savedAt
                            )
                        }
                        return
                    }
                }
            }
        }

        val profile = client.fetchOwnProfile()
        client.accounts.activate(accountId)
        if (ownProfileGeneration != attempt) return
        client.accounts.saveOwner(profile.owner, accountId)
        if (ownProfileGeneration != attempt) return

        val at = clock()
        try {
            ownProfileCache.put(ownProfileCacheKey, CachedOwnProfile(profile, at)) {
                client.accounts.current.id == accountId && ownProfileGeneration == attempt
            }
        } catch (e: CancellationException) {
            // Rethrown so the broad Exception catch below does not swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            // Failing to cache the profile does not fail the load.
        }

        client.accounts.activate(accountId)
        if (ownProfileGeneration == attempt) {
            _state.update {
                it.copy(
                    ownProfile = profile,
                    ownProfileError = null,
                    ownProfileUpdatedAt = at
                )
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The error is shown only while this account is current and no newer attempt exists.
        if (client.accounts.current.id == accountId && ownProfileGeneration == attempt) {
            _state.update { current ->
                current.copy(
                    ownProfile = current.ownProfile ?: fallback?.profile,
                    ownProfileError = normalizeAppErrorMessage(e),
                    ownProfileUpdatedAt = if (current.ownProfile != null) {
                        current.ownProfileUpdatedAt
                    } else {
                        // With no shown profile and no cache, the timestamp becomes 0.
                        fallback?.savedAt ?: 0L
                    }
                )
            }
        }
    } finally {
        // Runs on every exit, including the early returns and cancellation.
        if (pendingOwnProfileAccountId == accountId) {
            pendingOwnProfileAccountId = null
        }

        if (client.accounts.current.id == accountId) {
            _state.update { it.copy(ownProfileLoading = false) }
        }

        // Startup resumes only when a newer attempt has superseded this one for the still-current
        // account, in session phase 3, on the setup or onboarding route.
        if (
            client.accounts.current.id == accountId &&
            attempt != ownProfileGeneration &&
            _state.value.sessionPhase == 3 &&
            (_state.value.route == AppRoute.ProfileSetup ||
                _state.value.route == AppRoute.Onboarding)
        ) {
            continueStartup()
        }
    }
}
