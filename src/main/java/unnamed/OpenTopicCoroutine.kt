/*
 * Opens a topic through the view model and puts the returned page into pageState, or clears
 * pageState if loading fails.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

suspend fun openTopicCoroutine(
    topic: FeedTopic?,
    appViewModel: AppViewModel,
    pageState: MutableState<FeedTopic?>
) {
    // A null topic or a topic without topicId returns early and leaves pageState unchanged.
    val t = topic ?: return
    if (t.topicId == null) {
        return
    }

    try {
        val resultPage = appViewModel.openTopic(t)
        pageState.value = resultPage
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling scope can stop normally.
        throw e
    } catch (e: Exception) {
        // Any other failure clears the page.
        pageState.value = null
    }
}
