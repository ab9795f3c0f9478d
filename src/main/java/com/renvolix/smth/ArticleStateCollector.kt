/*
 * Turns each emitted article key and scroll position into a delayed scroll restore, replacing any
 * restore still pending on the view model.
 */
package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ArticleScrollPosition

class ArticleStateCollector(private val viewModel: AppViewModel) : FlowCollector<Pair<String?, ArticleScrollPosition>> {
    override suspend fun emit(value: Pair<String?, ArticleScrollPosition>) {
        val (at, scrollPosition) = value
        viewModel.restoreJob?.cancel()
        // A null key or one other than restoringArticleKey starts no job, so the cancel above just
        // drops the pending restore.
        if (at != null && at == viewModel.restoringArticleKey) {
            // Debounce: restore only after the state has settled for 500 ms
            viewModel.restoreJob = viewModel.viewModelScope.launch {
                delay(500L)
                viewModel.restoreScroll(at, scrollPosition)
            }
        }
    }
}
