/*
 * Loads the board directory for one session and publishes it into homeState.
 * startBoardDirectoryLoad sets the loading flag, cancels the job held in boardJob and launches the
 * loader in viewModelScope with a snapshot of the current session. The loader reads the cache for
 * cacheable sessions unless the refresh is explicit. Uncacheable sessions use
 * loadVisibleBoardDirectory. Other sessions fetch through wapRepository and save the result to the
 * cache. On success it marks the boards loaded, clears the flag and calls onBoardDirectoryLoaded.
 */
package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.SessionState

private suspend fun CoroutineScope.LoadBoardDirectory(
    state: SessionState,
    explicitRefresh: Boolean,
    viewModel: AppViewModel,
) {
    try {
        // An explicit refresh skips the cache read, so a fresh fetch follows and is saved back.
        val cached = if (state.isBoardDirectoryCacheable() && !explicitRefresh) {
            viewModel.boardDirectoryCache.load()
        } else {
            null
        }
        val directory = when {
            // Uncacheable sessions never touch the cache, neither read here nor saved below.
            !state.isBoardDirectoryCacheable() -> viewModel.loadVisibleBoardDirectory(allowWebVpn = false)
            cached != null -> cached
            else -> viewModel.wapRepository.getBoardDirectory(state.userId())
        }
        // Only a freshly fetched directory is saved; a cache hit is not rewritten.
        if (state.isBoardDirectoryCacheable() && cached == null) {
            viewModel.boardDirectoryCache.save(directory)
        }
        viewModel.wapRepository.session.markBoardsLoaded(state.userId())
        viewModel.homeState.update {
            it.copy(
                boardDirectory = directory,
                boardDirectoryLoading = false,
                postMessage = if (explicitRefresh) "版面目录已刷新" else it.postMessage,
            )
        }
        viewModel.onBoardDirectoryLoaded()
    } catch (e: CancellationException) {
        // Rethrown so that a load cancelled by a newer startBoardDirectoryLoad is not reported as
        // a failure.
        throw e
    } catch (e: Exception) {
        // Only report the failure while the same user is still signed in.
        if (viewModel.wapRepository.session.current().userId() == state.userId()) {
            viewModel.homeState.update {
                it.copy(
                    boardDirectoryLoading = false,
                    postMessage = "版面目录加载失败：${viewModel.describeError(e)}",
                )
            }
        }
    }
}

/** Starts a directory load for the current session in the view model's scope, in place of one still running. */
internal fun AppViewModel.startBoardDirectoryLoad(explicitRefresh: Boolean) {
    // The flag is set before cancelling, and a cancelled load rethrows without clearing it, so it
    // stays true while the replacement runs.
    homeState.update { it.copy(boardDirectoryLoading = true) }
    boardJob?.cancel()
    boardJob = viewModelScope.launch { LoadBoardDirectory(wapRepository.session.current(), explicitRefresh, this@startBoardDirectoryLoad) }
}
