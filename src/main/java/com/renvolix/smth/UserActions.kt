package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AccountProfile
import unnamed.Connection
import unnamed.ImageException
import unnamed.UserActivityContinuation
import unnamed.UserProfile
import unnamed.UserState

// Other users' profiles and activity, follow, block, the relation lists, the own profile.

/** The own-profile loader's view of the signed-in account and of the client. */
class ProfileClient(private val vm: AppViewModel) {
    val accounts = Accounts()

    inner class Accounts {
        val current: Current get() = Current(vm.wapSessionStore.currentAccount)

        /** Throws CancellationException once accountId is no longer the signed-in account. */
        fun activate(accountId: Long) {
            if (current.id != accountId) throw CancellationException("账号已切换")
        }

        /** Keeps the loaded owner as the account's profile (nick, avatar, level). */
        suspend fun saveOwner(owner: AccountProfile, accountId: Long) {
            activate(accountId)
            vm.wapSessionStore.updateAccount(owner, vm.wapSessionStore.currentState.revision)
        }
    }

    class Current(val owner: AccountProfile?) {
        val id: Long? get() = owner?.accountNumber
    }

    suspend fun fetchOwnProfile(): UserProfile = vm.wapRepository.fetchOwnProfile()
}

fun MutableMap<String, Set<String>>.has(key: String) = containsKey(key)

fun MutableMap<String, Set<String>>.keysFor(key: String) = get(key).orEmpty()

/** A list marked unloaded is loaded again when it is next shown. */
fun TopicPage.copy(loaded: Boolean): TopicPage = if (loaded) this else copy(cachedAt = 0L)

fun AppViewModel.errorMessage(e: Throwable) = describeError(e)

fun AppViewModel.normalizeAppErrorMessage(e: Throwable) = describeError(e)

/** The start goes on at the first tab. */
fun AppViewModel.continueStartup() = selectTab(0)

/** The scope of the signed-in account's blocked keys and lists: its API id, else "name:" and the login id. */
val AppViewModel.relationScope: String
    get() = appState.value.session.account?.let { a -> a.id.ifBlank { "name:" + a.name.lowercase(Locale.ROOT) } }.orEmpty()

private fun AppViewModel.updateUser(key: String, change: (UserState) -> UserState) =
    appState.update { it.copy(users = it.users + (key to change(it.users[key] ?: UserState()))) }

private fun userKey(user: AccountProfile) = user.name.lowercase(Locale.ROOT)

/** Another account's data leaves the state: the users, lists and own profile; its blocked keys come back. */
internal suspend fun AppViewModel.resetUserData() {
    appState.update {
        it.copy(
            users = emptyMap(), connections = emptyMap(), ownProfile = null, ownProfileError = null,
            ownProfileLoadedAt = 0L, blockedContentKeys = emptySet(),
        )
    }
    val scope = relationScope.takeIf { it.isNotEmpty() } ?: return
    val keys = restoredBlockedKeys(scope)
    appState.update { if (relationScope == scope) it.copy(blockedContentKeys = keys) else it }
}

/**
 * Loads account's profile (WapRepository.userProfile) and the first page of its activity, or with
 * loadMore the next page. A profile already shown stays while its activity reloads, unless refresh.
 */
fun AppViewModel.loadUserProfile(account: AccountProfile, refresh: Boolean = false, loadMore: Boolean = false) {
    val key = userKey(account)
    val current = appState.value.users[key] ?: UserState()
    if (current.isLoading && !refresh || loadMore && (!current.hasMore || current.page == 0)) return
    // The activity's pages count from 1 (mixlogs?page=1 is the first).
    val page = if (loadMore) current.page + 1 else 1
    updateUser(key) { it.copy(isLoading = true, isRefreshing = refresh && it.profile != null, error = null, isLoadMoreError = false) }
    if (appState.value.session.loggedIn && appState.value.connections[RelationType.BLOCKED] == null) loadConnections(RelationType.BLOCKED)
    viewModelScope.launch {
        try {
            val profile = current.profile?.takeIf { !refresh } ?: wapRepository.userProfile(account.name, clock())
                ?: throw ImageException(null, "用户资料缺少用户名")
            updateUser(key) { it.copy(profile = profile) }
            if (!loadMore) loadFollowStatus(profile.account)
            val feed = UserActivityContinuation(account.name, wapRepository, page)() ?: throw ImageException(null, "用户动态响应异常")
            updateUser(key) {
                it.copy(
                    profile = feed.profile ?: it.profile, topics = if (loadMore) (it.topics + feed.items).distinctBy { t -> t.key } else feed.items,
                    page = page, hasMore = feed.hasMore, isLoading = false, isRefreshing = false,
                )
            }
        } catch (e: CancellationException) {
            updateUser(key) { it.copy(isLoading = false, isRefreshing = false) }
            throw e
        } catch (e: Exception) {
            updateUser(key) { it.copy(isLoading = false, isRefreshing = false, error = describeError(e), isLoadMoreError = loadMore) }
        }
    }
}

/** The activity footer: the first page again, or the next one. */
fun AppViewModel.loadUserPosts(account: AccountProfile, refresh: Boolean, loadMore: Boolean) =
    loadUserProfile(account, refresh = refresh && !loadMore, loadMore = loadMore)

fun AppViewModel.refreshProfile(account: AccountProfile) = loadUserProfile(account, true)

/** The profile's toast was shown. */
fun AppViewModel.messageShown(account: AccountProfile) = updateUser(userKey(account)) { it.copy(message = null) }

/** Whether the signed-in user follows account; an error shows 重试 on the follow button. */
fun AppViewModel.loadFollowStatus(account: AccountProfile) {
    val key = userKey(account)
    if (!appState.value.session.loggedIn) return
    updateUser(key) { it.copy(isFollowUpdating = true, followError = null) }
    viewModelScope.launch {
        val error = try {
            val following = wapRepository.isFollowing(account)
            updateUser(key) { it.copy(isFollowing = following) }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            describeError(e)
        }
        updateUser(key) { it.copy(isFollowUpdating = false, followError = error) }
    }
}

/** 关注 ↔ 已关注 on a profile. */
fun AppViewModel.toggleFollow(account: AccountProfile) {
    val state = appState.value
    setFollowing(account, state.users[userKey(account)]?.isFollowing != true, state.session.accountId)
}

/**
 * Follows or unfollows user as the account accountId; the result is the user's action message
 * (toasted once), and an unfollowed user leaves the 关注 list.
 */
fun AppViewModel.setFollowing(user: AccountProfile, follow: Boolean, accountId: String?) {
    val key = userKey(user)
    if (accountId == null || appState.value.session.accountId != accountId) return
    updateUser(key) { it.copy(isFollowUpdating = true, message = null, relationChanged = false) }
    viewModelScope.launch {
        try {
            val message = wapRepository.setFollowing(user, follow)
            wapSessionStore.checkAccount(accountId)
            updateUser(key) {
                it.copy(isFollowing = follow, isFollowUpdating = false, relationChanged = true, message = message.ifBlank { if (follow) "关注成功" else "已取消关注" })
            }
            appState.update { s ->
                val list = s.connections[RelationType.FOLLOWING] ?: return@update s
                val users = if (follow) (list.connections + user).distinctBy { it.name } else list.connections.filter { it.name != user.name }
                s.copy(connections = s.connections + (RelationType.FOLLOWING to list.copy(connections = users, total = users.size)))
            }
        } catch (e: CancellationException) {
            updateUser(key) { it.copy(isFollowUpdating = false) }
            throw e
        } catch (e: Exception) {
            updateUser(key) { it.copy(isFollowUpdating = false, message = describeError(e)) }
        }
    }
}

/** The row's result was toasted. */
fun AppViewModel.clearUserActionState(user: AccountProfile) =
    updateUser(userKey(user)) { it.copy(message = null, relationChanged = false) }

/**
 * Loads a relation list of the signed-in user (LoadConnectionsCoroutine): a list already shown is
 * kept unless force; a superseded load leaves the list as it was.
 */
fun AppViewModel.loadConnections(type: RelationType, force: Boolean = false) {
    val state = appState.value
    if (!state.session.loggedIn) return
    val current = state.connections[type] ?: Connection()
    if (!force && (current.isLoading || current.updatedAt > 0L)) return
    val requestId = ++currentRequestId
    val version = repository.session.current.version
    appState.update { it.copy(connections = it.connections + (type to current.copy(isLoading = true))) }
    viewModelScope.launch {
        try {
            loadConnectionsCoroutine(this@loadConnections, current, force, relationScope, type, version, requestId)
        } finally {
            appState.update {
                if (it.connections[type]?.isLoading == true) it.copy(connections = it.connections + (type to current)) else it
            }
        }
    }
}

fun AppViewModel.loadRelations(type: RelationType) = loadConnections(type)

fun AppViewModel.loadRelationList(type: RelationType, force: Boolean) = loadConnections(type, force)

fun AppViewModel.setRelationFlag(type: RelationType, reload: Boolean) = loadConnections(type, reload)

/** The cached relation lists of scope no longer hold (a block changes follows too). */
suspend fun AppViewModel.setBlockedKeys(scope: String, types: Set<RelationType>) = connectionCache.clear(scope, types)

/** The blocked keys of scope are read again on their next use. */
fun AppViewModel.refreshBlockedKey(scope: String) {
    blockedKeys.remove(scope)
}

/** A relation of the signed-in account to a user changed ("scope:user"). */
fun AppViewModel.syncKey(key: String) = unnamed.EventLog.record("relation.changed $key")

/** After an unblock, the follow button asks again. */
fun AppViewModel.lastSetAction(user: AccountProfile) = loadFollowStatus(user)

/** 我的个人资料 asks for its profile: loaded (or reloaded with force) by loadOwnProfileBody. */
fun AppViewModel.setProfileLoaded(force: Boolean) {
    val account = appState.value.session.account ?: return
    val accountId = account.accountNumber
    val attempt = ++ownProfileGeneration
    pendingOwnProfileAccountId = accountId
    appState.update { it.copy(ownProfileLoading = true, ownProfileError = null) }
    profileJob = viewModelScope.launch { loadOwnProfileBody(appState.value, ownProfileCacheKey, accountId, attempt, force) }
}

/** The Mine page's own profile (its counts and level), cached for a day. */
fun AppViewModel.loadUserProfile() = setProfileLoaded(false)

/** A conversation marked without new activity is loaded again when it is next opened (the blocked users changed). */
fun unnamed.Conversation.copy(hasNewActivity: Boolean): unnamed.Conversation = if (hasNewActivity) this else copy(isLoaded = false)
