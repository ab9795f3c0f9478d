/*
 * A suspend function object that, when invoked, reads jumpPage once and passes that page with
 * every stored state holder to loadTopicPage. The holders are handed on as the same MutableState
 * objects, not copies of their values, so whatever loadTopicPage writes to them is what the screen
 * sees. The instance keeps no state of its own, and each invocation reads jumpPage again at that
 * moment.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the page held in [jumpPage], leaving the remaining paging arguments at their defaults.
 */
class WwwTopicJumpCoroutine(
    val jumpPage: MutableIntState,
    val screenState: TopicScreenState,
    val loader: TopicLoader,
    val listState: ListState,
    val readingSnapshot: TopicSnapshot,
    val appState: AppState,
    val loading: MutableState<Boolean>,
    val refreshing: MutableState<Boolean>,
    val screenContext: TopicScreenContext,
    val loadFailed: MutableState<Boolean>,
    val reachedEnd: MutableState<Boolean>,
    val errorText: MutableState<String>,
    val anchorPostId: MutableState<String>,
    val scrollToAnchor: MutableState<Boolean>,
    val requestedPage: MutableIntState,
    val scrollOffset: MutableIntState,
    val append: MutableState<Boolean>,
    val showJumpDialog: MutableState<Boolean>,
    val totalPages: MutableState<Int>,
    val totalPosts: MutableState<Int>,
    val loadedPage: MutableIntState,
    val historyStore: TopicHistoryStore,
    val topicId: String,
    val loadStatus: MutableState<TopicLoader.LoadStatus>,
    val viewModel: AppViewModel,
    val boardName: String,
    val selectedPost: MutableState<Post?>,
    val boardSummaries: MutableState<Map<String, String>>,
    val translatedIds: MutableState<Set<String>>,
    val posts: MutableState<List<Post>>,
    val postIndexes: MutableState<Map<String, Int>>,
    val firstPage: MutableState<Int>,
    val lastPage: MutableState<Int>,
    val hasMore: MutableState<Boolean>,
    val revision: MutableIntState,
    val displayOptions: MutableState<DisplayOptions>,
    val displayConfig: MutableState<DisplayConfig>,
    val lastError: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    // Arguments are positional, so their order must match loadTopicPage's parameters, not this
    // constructor's order. Any exception from loadTopicPage propagates to whoever invokes this.
    override suspend fun invoke(scope: CoroutineScope) {
        // The page is taken as a plain int before the call. This load keeps that page even if
        // jumpPage, which is also passed in, changes while loadTopicPage suspends.
        val page = this.jumpPage.intValue
        // Only the page and a true flag follow the state holders. true fills the slot where
        // WwwTopicLoadPageCoroutine passes its append value. Every later parameter takes
        // loadTopicPage's default rather than the current offset or anchor states.
        loadTopicPage(
            this.screenState,
            this.loader,
            this.listState,
            this.readingSnapshot,
            this.appState,
            this.loading,
            this.refreshing,
            this.screenContext,
            this.loadFailed,
            this.jumpPage,
            this.reachedEnd,
            this.errorText,
            this.anchorPostId,
            this.scrollToAnchor,
            this.requestedPage,
            this.scrollOffset,
            this.append,
            this.showJumpDialog,
            this.totalPages,
            this.totalPosts,
            this.loadedPage,
            this.historyStore,
            this.topicId,
            this.loadStatus,
            this.viewModel,
            this.boardName,
            this.selectedPost,
            this.boardSummaries,
            this.translatedIds,
            this.posts,
            this.postIndexes,
            this.firstPage,
            this.lastPage,
            this.hasMore,
            this.revision,
            this.displayOptions,
            this.displayConfig,
            this.lastError,
            page,
            true,
        )
    }
}
