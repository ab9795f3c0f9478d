/*
 * Loads page 1 of a topic without refresh, then stores the given page state. On failure it clears
 * the topic's loading mark and toasts the error message. The loading flag is cleared in every
 * case.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent.TopicItem
import java.util.concurrent.CancellationException

internal suspend fun detailReload(
    viewModel: AppViewModel,
    topic: TopicItem,
    page: PageState,
    context: Context,
    pageHolder: MutableStateHolder<PageState?>,
    loadingHolder: MutableStateHolder<Boolean>,
) {
    try {
        viewModel.loadTopics(
            topic.id(),
            1,
            false,
        )
        setPage(pageHolder, page)
    } catch (reloadError: CancellationException) {
        // Rethrown so that cancellation is not reported as an error.
        throw reloadError
    } catch (error: Exception) {
        viewModel.markTopicLoading(topic.id(), false)
        Toast.makeText(context, error.localizedMessage, Toast.LENGTH_SHORT).show()
    } finally {
        setLoading(loadingHolder, false)
    }
}
