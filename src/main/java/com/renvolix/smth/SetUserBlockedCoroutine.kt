/*
 * Blocks or unblocks a user for the signed-in account and updates cached and observable state to
 * match. The public setUserBlocked acts only when the confirming sessionId is still the current
 * session, and setBlocked acts only when accountId is the signed-in id. setBlocked marks the
 * user's entry pending and launches the private coroutine. That coroutine enforces the unblock
 * cooldown and calls the repository. It then refreshes sync keys, the blocked-id set, the BLOCKED
 * relation, feeds and the profile. Any failure other than cancellation becomes the profile's
 * action message.
 */
package com.renvolix.smth

import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BlockCooldown
import unnamed.ImageException
import unnamed.RelationConnections
import com.renvolix.smth.RelationType
import unnamed.UserBasicInfo
import unnamed.UserKeys
import unnamed.copy

/**
 * targetName keys the profile entry that gets the message and pending flag, and syncRemoteKey keys
 * the blocked cache and sync calls.
 */
private suspend fun AppViewModel.setUserBlocked(
    block: Boolean,
    user: UserBasicInfo,
    accountId: Long,
    syncRemoteKey: String,
    targetName: String,
    profileUser: UserBasicInfo
) {
    try {
        // Unblocking is only allowed once the block has passed its cooldown
        if (!block) {
            val relationConnections = stateFlow.value.relations
            val blockedConnections = relationConnections[RelationType.BLOCKED]
            // The time the user was added is read from the relations in state first. It is fetched
            // from the repository only when state has no BLOCKED entry or no time for this user.
            var added = if (blockedConnections != null) {
                blockedConnections.addedTimes[user.userId]
            } else {
                null as Long?
            }
            if (added == null) {
                added = repository.getConnections(RelationType.BLOCKED).addedTimes[user.userId]
            }

            repository.session.checkAccount(accountId)
            if (BlockCooldown.isActive(added)) {
                // The catch below turns this text into the profile's action message, and
                // repository.setBlocked is never reached.
                throw ImageException(null, "加入黑名单24小时后才可以移除哦！")
            }
        }

        // The returned message becomes the profile's action message in the state update below.
        val message = repository.setBlocked(user, block, accountId)
        repository.session.checkAccount(accountId)

        sequence += 1

        // The key refreshes run only after the repository call returned: all RelationType entries
        // first, then the target-specific key.
        setBlockedKeys(syncRemoteKey, RelationType.entries.toSet())
        refreshBlockedKey(syncRemoteKey)
        syncKey("$syncRemoteKey:$targetName")

        repository.session.checkAccount(accountId)
        // One set is built and stored both in blockedCache and in state, so the two hold the same
        // ids.
        val newBlockedSet = UserKeys.fromUsers(listOf(user))
        val updatedBlockedSet = if (block) {
            stateFlow.value.blockedUserIds + newBlockedSet
        } else {
            stateFlow.value.blockedUserIds - newBlockedSet
        }
        blockedCache.put(syncRemoteKey, updatedBlockedSet)

        stateFlow.update {
            val blockedConnections = it.relations[RelationType.BLOCKED] ?: RelationConnections()
            // Blocking appends the user and de-duplicates by userId, so blocking a user already
            // listed keeps one entry; unblocking drops every entry with that id.
            val newUsers = if (block) {
                (blockedConnections.users + user).distinctBy { member -> member.userId }
            } else {
                blockedConnections.users.filter { member -> member.userId != user.userId }
            }
            val updatedFeedStates = it.feedStates.mapValues { entry ->
                entry.value.copy(loaded = false)
            }

            // relations is replaced by this one-entry map, so entries of other relation types are
            // not carried over.
            val updatedConnections = mapOf(
                RelationType.BLOCKED to blockedConnections.copy(
                    newUsers,
                    newUsers.size,
                    false,
                    null,
                    0L,
                    blockedConnections.addedTimes - user.userId
                )
            )
            // With no profile for targetName, the profiles map stays as it is.
            val profile = it.userProfiles[targetName]
            val updatedProfiles = if (profile != null) {
                it.userProfiles + (targetName to profile.copy(
                    actionMessage = message,
                    isActionPending = false,
                    relationChanged = true
                ))
            } else {
                it.userProfiles
            }
            it.copy(
                feedStates = updatedFeedStates,
                userProfiles = updatedProfiles,
                relations = updatedConnections,
                relationsError = null,
                blockedUserIds = updatedBlockedSet
            )
        }
        setRelationFlag(RelationType.BLOCKED, true)

        // profileUser is passed to lastSetAction only after an unblock.
        if (!block) {
            lastSetAction(profileUser)
        }

    } catch (e: CancellationException) {
        // Rethrown so a cancelled coroutine is not shown as a failed action.
        throw e
    } catch (e: Exception) {
        // Only report the failure while the same account is still signed in
        if (repository.session.currentAccount?.accountNumber == accountId) {
            stateFlow.update {
                val profile = it.userProfiles[targetName]
                if (profile != null) {
                    it.copy(
                        userProfiles = it.userProfiles + (targetName to profile.copy(
                            actionMessage = errorMessage(e),
                            isActionPending = false
                        ))
                    )
                } else {
                    // Without a profile for targetName, the error leaves state unchanged.
                    it
                }
            }
        }
    }
}

/** 拉黑 / 移除黑名单 on a profile, for the session the user confirmed it in (sessionId). */
fun AppViewModel.setUserBlocked(account: UserBasicInfo, block: Boolean, sessionId: String) {
    // A mismatched sessionId does nothing, so a confirmation made in an earlier session cannot act
    // on the current one.
    if (appState.value.session.sessionId == sessionId) setBlocked(account, block, appState.value.session.accountId)
}

/**
 * Blocks or unblocks user as the account accountId; the outcome is the user's action message, as
 * the profile and the 黑名单 list show it.
 */
fun AppViewModel.setBlocked(user: UserBasicInfo, block: Boolean, accountId: String?) {
    val me = appState.value.session.account ?: return
    if (me.id != accountId) return
    // Locale.ROOT keeps the key independent of the device locale, so "Ab" and "ab" share one
    // entry.
    val key = user.name.lowercase(java.util.Locale.ROOT)
    // A missing entry is created; it is marked pending, with its old message and relationChanged
    // cleared before the coroutine starts.
    appState.update { it.copy(users = it.users + (key to (it.users[key] ?: unnamed.UserState()).copy(actionMessage = null, isActionPending = true, relationChanged = false))) }
    // user is passed both as the target and as profileUser, key serves as targetName and
    // relationScope as the sync key.
    viewModelScope.launch { setUserBlocked(block, user, me.accountNumber, relationScope, key, user) }
}
