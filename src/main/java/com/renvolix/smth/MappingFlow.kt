/*
 * Maps each AppState from the upstream flow, in order and without buffering, to a pair of article
 * key and scroll position computed by the view model, and emits it downstream.
 */
package com.renvolix.smth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ArticleScrollPosition

class MappingFlow(private val upstream: Flow<AppState>, private val viewModel: AppViewModel) : Flow<Pair<String?, ArticleScrollPosition>> {
    override suspend fun collect(downstream: FlowCollector<Pair<String?, ArticleScrollPosition>>) {
        upstream.collect(object : FlowCollector<AppState> {
            override suspend fun emit(it: AppState) {
                downstream.emit(viewModel.articleKeyOf(it.topicId()) to viewModel.scrollPositionOf(it))
            }
        })

    }
}
