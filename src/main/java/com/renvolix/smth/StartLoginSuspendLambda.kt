/*
 * Runs a login: it calls the supplied block, takes a new session epoch, clears account data on the
 * IO dispatcher, then signs in through the session store. If sign-in returns false, it shows a web
 * login and suspends until other code completes the deferred kept in vm.loginCompletion. It then
 * hides the login UI, consumes the one-shot pending fields on the view model and dispatches the
 * stored login outcome last. Any failure other than cancellation becomes an error message, and
 * runLogin resets isLoggingIn on every exit.
 */
package com.renvolix.smth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AccountProfile
import unnamed.LoginWebLoginState

private suspend fun startLoginBody(
    vm: AppViewModel,
    block: suspend () -> AccountProfile,
    useWapLogin: Boolean,
    userName: String,
    password: String
) {
    try {
        // The returned profile is discarded; only a throw matters, and it skips straight to the
        // error handler.
        block()
        val sessionEpoch = vm.repositories.sessions.counter.next()
        withContext(vm.ioDispatcher) {
            vm.clearAccountData(sessionEpoch)
        }
        vm.repositories.sessions.commit(sessionEpoch)
        val shouldNavigate = if (useWapLogin) {
            vm.sessionStore.signInAfterWap(userName, password)
        } else {
            vm.sessionStore.signIn(userName)
        }
        if (!shouldNavigate) {
            vm.repositories.sessions.commit(sessionEpoch)
            // Show the web login and wait until it completes.
            val completion = CompletableDeferred<Unit>()
            // Stored on the view model so whichever code finishes the web login can complete it;
            // the await below suspends until then.
            vm.loginCompletion = completion
            vm.stateFlow.update {
                it.copy(
                    isLoggingIn = false,
                    webLoginState = LoginWebLoginState(
                        userName = userName,
                        password = password,
                        sessionEpoch = sessionEpoch
                    ),
                    showLoginScreen = true
                )
            }
            completion.await()
            vm.repositories.sessions.commit(sessionEpoch)
            vm.loginCompletion = null
        }
        vm.repositories.sessions.commit(sessionEpoch)
        vm.stateFlow.update {
            it.copy(
                showLoginDialog = false,
                isLoggingIn = false,
                webLoginState = null,
                showLoginScreen = false
            )
        }
        val onLoginDone = vm.onLoginDone
        // Each pending field is copied to a local and nulled before use, so it runs at most once
        // per login, and a value set again by the callback survives.
        vm.onLoginDone = null
        onLoginDone?.invoke()
        val loginOutcome = vm.loginOutcome
        vm.loginOutcome = null
        val pendingProfile = vm.accountProfile
        if (pendingProfile != null) {
            vm.applyAccountProfile(pendingProfile)
        }
        vm.accountProfile = null
        val pendingDefault = vm.boardSelection
        vm.boardSelection = null
        if (pendingDefault != null) {
            // The pair's first and second values become the two arguments of selectBoard.
            vm.selectBoard(pendingDefault.first, pendingDefault.second)
        }
        val pendingTopics = vm.topicList
        vm.topicList = null
        if (pendingTopics != null) {
            vm.applyTopics(pendingTopics)
        }
        val loginDraft = vm.loginDraft
        vm.loginDraft = null
        if (loginDraft != null) {
            vm.restoreDraft(loginDraft.userName, loginDraft.password, sessionEpoch, loginDraft.useWap)
        }
        val nextBoard = vm.board
        vm.board = null
        if (nextBoard != null) {
            vm.loadFavoriteBoards()
            val nextState = withContext(vm.ioDispatcher) {
                vm.awaitFavoriteBoards(sessionEpoch)
            }
            vm.repositories.sessions.commit(sessionEpoch)
            // The board opens only if favorites loaded with no error; otherwise it is dropped,
            // since vm.board was already cleared.
            if (nextState.favoriteBoardsState.isLoaded &&
                nextState.favoriteBoardsState.error == null
            ) {
                vm.openBoard(nextBoard)
            }
        }
        // Captured before the pending work above, so it is handled last; null means no outcome was
        // recorded.
        when (loginOutcome) {
            AppViewModel.LoginOutcome.LoginDismissed -> {
                vm.onLoginDismissed()
            }

            is AppViewModel.LoginOutcome.LoginSuccess -> {
                vm.onLoginSucceeded(loginOutcome.result)
            }

            is AppViewModel.LoginOutcome.LoginFailure -> {
                vm.onLoginFailed(loginOutcome.message)
            }

            null -> Unit
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of being caught by the generic
        // handler and shown as a login error.
        throw e
    } catch (e: Exception) {
        // Fallback text for an exception with no message.
        val message = e.message ?: "登录失败，请重试"
        vm.stateFlow.update {
            it.copy(
                isLoggingIn = false,
                errorMessage = message
            )
        }
    }
}

/** Runs a login as startLoginBody does; a login cut short by a newer session leaves the form usable. */
internal suspend fun AppViewModel.runLogin(
    userName: String,
    password: String,
    useWapLogin: Boolean,
    block: suspend () -> AccountProfile,
) {
    try {
        startLoginBody(this, block, useWapLogin, userName, password)
    } finally {
        // Runs even on cancellation, which startLoginBody rethrows without resetting the flag.
        stateFlow.update { it.copy(isLoggingIn = false) }
    }
}
