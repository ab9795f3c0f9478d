/*
 * Fetches the two pages of a web topic that end at a given page at the same time, and returns them
 * as a (previous, target) pair.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Loads the previous page and the target page in parallel, then waits for each in turn.
private suspend fun CoroutineScope.loadPagesConcurrently(
    pageCount: Int, cache: TopicReadingCache, articleId: String,
    topic: Topic, loader: WWWTopics, snapshot: WebImageSessionStore.Snapshot,
    pageResult: MutableState<WWWTopics.Page?>, viewModel: AppViewModel,
    boardName: String, initialPage: WWWTopics.Page?,
): Pair<WWWTopics.Page?, WWWTopics.Page?> {
    val previous = async {
        // Page 1 or below has no previous page, so this half is null. For page 3, it loads page 2.
        if (pageCount <= 1) null
        else loadWwwPage(
            cache, articleId, topic, loader, snapshot, pageResult,
            viewModel, boardName, pageCount - 1,
        )
    }
    val target = async {
        // Only page 1 is taken from initialPage instead of being loaded. pagesAround passes null
        // here, so page 1 gives (null, null).
        if (pageCount == 1) initialPage
        else loadWwwPage(
            cache, articleId, topic, loader, snapshot, pageResult,
            viewModel, boardName, pageCount,
        )
    }
    // Both loads are already running, so awaiting previous first does not delay target. Both loads
    // are given the same pageResult holder.
    return Pair(previous.await(), target.await())
}

/** Pages [page] - 1 and [page] (above 1) of the WEB topic, loaded in parallel. */
internal suspend fun CoroutineScope.pagesAround(
    page: Int, cache: TopicReadingCache, articleId: String, topic: Topic, loader: WWWTopics, snapshot: WebImageSessionStore.Snapshot,
    pageResult: MutableState<WWWTopics.Page?>, viewModel: AppViewModel, boardName: String,
) = loadPagesConcurrently(page, cache, articleId, topic, loader, snapshot, pageResult, viewModel, boardName, null)
