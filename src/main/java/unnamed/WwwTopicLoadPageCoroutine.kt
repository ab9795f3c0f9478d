/*
 * A suspend function object that reads the current requested page, append flag, scroll offset,
 * anchor flag and anchor id, then calls loadTopicPage with every stored state holder plus those
 * five values. The holders are shared by reference with the screen, so loadTopicPage's updates to
 * loading, posts, paging and error states reach it directly. Unlike the jump variant, it forwards
 * the current offset and anchor settings instead of leaving them at their defaults. Each
 * invocation reads the paging states again.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the paging states once and loads the topic page with those values.
 */
class WwwTopicLoadPageCoroutine(
    val requestedPage: MutableIntState,
    val append: MutableState<Boolean>,
    val scrollOffset: MutableIntState,
    val scrollToAnchor: MutableState<Boolean>,
    val anchorPostId: MutableState<String>,
    val screenState: TopicScreenState,
    val loader: TopicLoader,
    val listState: ListState,
    val readingSnapshot: TopicSnapshot,
    val appState: AppState,
    val loading: MutableState<Boolean>,
    val refreshing: MutableState<Boolean>,
    val screenContext: TopicScreenContext,
    val loadFailed: MutableState<Boolean>,
    val jumpPage: MutableIntState,
    val reachedEnd: MutableState<Boolean>,
    val errorText: MutableState<String>,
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
    override suspend fun invoke(scope: CoroutineScope) {
        // All five values are captured before the call, so the load uses them as they stood when
        // invoked, even though the same holders are also passed in and may change during the load.
        val page = requestedPage.intValue
        val appendValue = append.value
        val offset = scrollOffset.intValue
        val scroll = scrollToAnchor.value
        val anchor = anchorPostId.value
        // The 38 state arguments follow loadTopicPage's parameter order, where the paging holders
        // sit in the middle, unlike this constructor, which lists them first. The five captured
        // values come last.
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
            appendValue,
            offset,
            scroll,
            anchor,
        )
    }
}
