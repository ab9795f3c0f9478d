/*
 * Marks the session busy, launches RetryDelay as a child coroutine and waits for the first
 * logged-in state. It then signs the WEB image session in for that username, without forcing,
 * unless the user is missing, the username is missing or the WAP session has since switched user.
 */
package com.renvolix.smth

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.ObserveSessionLoop(
    viewModel: AppViewModel,
) {
    viewModel.setSessionBusy()
    launch { RetryDelay() }
    val state = viewModel.sessionFlow.first { state -> AccountLookup(state) }.sessionState
    val user = state.user() ?: return
    val username = user.username() ?: return
    if (viewModel.wapRepository.session.current().userId() != state.userId()) return
    try {
        viewModel.webImageSessionStore.signInAfterWap(username, force = false)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // Sign-in failures are ignored here.
    }
}
