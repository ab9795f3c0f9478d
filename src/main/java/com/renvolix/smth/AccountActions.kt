package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AccountProfile
import unnamed.Board
import unnamed.ChangeReason
import unnamed.EventLog
import unnamed.LoginState

// Login, the login form and the WEB login dialog, saved accounts, logout.

/** A login queued to run once the current one is through. */
data class LoginDraft(val userName: String, val password: String, val useWap: Boolean)

/** The login's own services: the epochs of the logins. */
class LoginRepositories {
    val sessions = LoginEpochs()
}

/** Each login takes the next epoch; a step of a login that a newer one replaced stops at commit. */
class LoginEpochs {
    private val last = AtomicLong()
    val counter get() = this

    fun next(): Long = last.incrementAndGet()

    fun commit(epoch: Long) {
        if (last.get() != epoch) throw CancellationException("会话已变化")
    }
}

/**
 * The user asked to log in (我的 → 点击登录, a login-gated action). Signed in to WAP only, this is
 * the WEB login of that account; otherwise the login form opens.
 */
fun AppViewModel.startLogin() {
    val state = appState.value
    val user = state.session.account
    if (user != null && state.loginState == LoginState.HALF_LOGGED_IN) {
        if (state.loginBusy) return
        appState.update { it.copy(loginBusy = true, loginError = null) }
        viewModelScope.launch { runLogin(user.name, "", false) { currentLoginUser() } }
    } else {
        appState.update { it.copy(loginVisible = true, loginError = null) }
    }
}

fun AppViewModel.showLogin() = startLogin()

fun AppViewModel.requireLogin() = startLogin()

/** Runs action once a login is through. */
fun AppViewModel.loginThen(action: () -> Unit) {
    onLoginDone = action
    startLogin()
}

/** Closes the login form; a login already sent finishes on its own. */
fun AppViewModel.closeLogin() {
    onLoginDone = null
    appState.update { it.copy(loginVisible = false, loginError = null) }
}

/**
 * The login form's 登录: signs in to WAP (POST /wap/authorize/sign-in, form username and password,
 * the cookies kept by the account's jar) and makes the account the WEB store's, then the WEB login.
 * With useWap false the WAP session is kept and only the WEB login runs.
 */
fun AppViewModel.login(userName: String, password: String, useWap: Boolean = true) {
    val name = userName.trim()
    appState.update { it.copy(loginBusy = true, loginError = null) }
    viewModelScope.launch {
        runLogin(name, password, useWap) {
            if (useWap) {
                val revision = wapSessionStore.beginLogin()
                val data = apiClient.postForm(
                    "/wap/authorize/sign-in", mapOf("username" to name, "password" to password),
                    expectedRevision = revision, includesTimestamp = false,
                )
                wapSessionStore.authenticate(revision, name, data as? JSONObject)
            } else {
                currentLoginUser()
            }.also { webImageSessionStore.selectAccount(it.name) }
        }
    }
}

/** The WEB login dialog is done: verified, or closed by the user (the WAP login stays). */
fun AppViewModel.finishWebLogin(verified: Boolean) {
    if (!verified) loginOutcome = AppViewModel.LoginOutcome.LoginDismissed
    loginCompletion?.complete(Unit) ?: appState.update { it.copy(mWebLoginVisible = false, mWebLogin = null) }
}

/** Drops what the previous account left in the state, for the login of epoch. */
fun AppViewModel.clearAccountData(epoch: Long) {
    repositories.sessions.commit(epoch)
    appState.update {
        it.copy(
            users = emptyMap(), connections = emptyMap(), ownProfile = null, ownProfileError = null,
            ownProfileLoadedAt = 0L, blockedContentKeys = emptySet(),
        )
    }
}

/** Keeps profile as the signed-in account's (nick, avatar, level). */
fun AppViewModel.applyAccountProfile(profile: AccountProfile) {
    viewModelScope.launch {
        runCatching { wapSessionStore.updateAccount(profile, wapSessionStore.currentState.revision) }
    }
}

fun AppViewModel.selectBoard(board: Board, tab: Int) = navigate(HomeEvent.OpenBoard(board), tab)

fun AppViewModel.applyTopics(list: Pair<String, TopicPage>) = appState.update { it.copy(lists = it.lists + list) }

/** Runs the login queued behind the one of epoch. */
fun AppViewModel.restoreDraft(userName: String, password: String, epoch: Long, useWap: Boolean) {
    repositories.sessions.commit(epoch)
    login(userName, password, useWap)
}

/** The state once the favorite boards are no longer loading (or another account signed in), for the login of epoch. */
suspend fun AppViewModel.awaitFavoriteBoards(epoch: Long): AppState {
    repositories.sessions.commit(epoch)
    val accountId = appState.value.sessionState.id
    return appState.first { it.favoriteBoardsSettled(accountId) }
}

fun AppViewModel.onLoginDismissed() = EventLog.record("login.web_dismissed")

fun AppViewModel.onLoginSucceeded(result: AccountProfile) = applyAccountProfile(result)

/** A login that failed after the form closed shows the form again with the error. */
fun AppViewModel.onLoginFailed(message: String) = appState.update { it.copy(loginVisible = true, loginError = message) }

/** 退出登录: both sessions of the account end here; the saved accounts stay for switching. */
fun AppViewModel.logout() {
    viewModelScope.launch {
        webImageSessionStore.clear()
        wapSessionStore.clear(ChangeReason.LOGOUT)
    }
}

fun AppViewModel.openAccountSwitcher() = appState.update { it.copy(accountSwitcherVisible = true, accountActionError = null) }

fun AppViewModel.closeAccountSwitcher() = appState.update { it.copy(accountSwitcherVisible = false) }

/** 添加账号: the login form over the current account. */
fun AppViewModel.addAccount() {
    closeAccountSwitcher()
    appState.update { it.copy(loginVisible = true, loginError = null) }
}

/** Makes the saved account name the signed-in one, WAP and WEB; an error shows in the switcher. */
fun AppViewModel.switchAccount(name: String) = accountAction(close = true) {
    wapSessionStore.switchAccount(name)
    webImageSessionStore.selectAccount(name)
}

/** Deletes what is saved for the account name (not the current one). */
fun AppViewModel.removeAccount(name: String) = accountAction(close = false) {
    wapSessionStore.removeAccount(name)
    webImageSessionStore.removeAccount(name)
}

private fun AppViewModel.accountAction(close: Boolean, action: suspend () -> Unit) {
    appState.update { it.copy(accountActionBusy = true, accountActionError = null) }
    viewModelScope.launch {
        val error = try {
            action()
            null
        } catch (e: CancellationException) {
            null
        } catch (e: Exception) {
            e.message ?: "切换失败"
        }
        appState.update {
            it.copy(accountActionBusy = false, accountActionError = error, accountSwitcherVisible = it.accountSwitcherVisible && (error != null || !close))
        }
    }
}
