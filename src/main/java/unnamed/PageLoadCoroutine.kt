/*
 * Sets the loading flag, clears the topic's loading mark, loads the given page with refresh and
 * resets the stored page. The flag is reset even when loading throws.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent.TopicItem

internal suspend fun invokeWithPage(
    viewModel: AppViewModel,
    topic: TopicItem,
    loadingHolder: MutableStateHolder<Boolean>,
    pageHolder: MutableStateHolder<PageState?>,
    page: Int,
) {
    setLoading(loadingHolder, true)
    try {
        viewModel.markTopicLoading(topic.id(), false)
        viewModel.loadTopics(topic.id(), page, refresh = true)
        setPage(pageHolder, null)
    } finally {
        setLoading(loadingHolder, false)
    }
}
