/*
 * Bridges a flow of nullable integer signals to loadTopicScreen. Each non-null value starts one
 * full topic screen load using the state holders, cache, loader and session snapshot captured at
 * construction, and null values are ignored. The collector keeps no state of its own: every field
 * is handed on by name, so the holders it was built with are the ones the load sees every time.
 * The integer itself is never forwarded; only whether it is null matters.
 */
package unnamed

import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TopicScreenCollector(
    private val pageIndex: MutableIntState,
    private val screenState: ScreenState,
    private val topicLoader: TopicLoader,
    private val feed: ListState,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val appState: AppState,
    private val loading: MutableStateHolder<Boolean>,
    private val refreshing: MutableStateHolder<Boolean>,
    private val listScrollState: ListScrollState,
    private val hasMore: MutableStateHolder<Boolean>,
    private val showEmpty: MutableStateHolder<Boolean>,
    private val errorMessage: MutableStateHolder<String>,
    private val emptyMessage: MutableStateHolder<String>,
    private val moreLoading: MutableStateHolder<Boolean>,
    private val startPage: MutableIntState,
    private val endPage: MutableIntState,
    private val isRefreshingBoard: MutableStateHolder<Boolean>,
    private val showTitle: MutableStateHolder<Boolean>,
    private val fontSize: MutableStateHolder<Int>,
    private val lastVisible: MutableStateHolder<Int>,
    private val focusedIndex: MutableIntState,
    private val cache: TopicReadingCache,
    private val url: String,
    private val phase: MutableStateHolder<TopicLoader.Phase>,
    private val viewModel: AppViewModel,
    private val topicTitle: String,
    private val topItem: MutableStateHolder<TopicItem>,
    private val headers: MutableStateHolder<Map<String, String>>,
    private val selectedKeys: MutableStateHolder<Set<String>>,
    private val items: MutableStateHolder<List<TopicItem>>,
    private val counts: MutableStateHolder<Map<String, Int>>,
    private val firstIndex: MutableStateHolder<Int>,
    private val lastIndex: MutableStateHolder<Int>,
    private val isSticky: MutableStateHolder<Boolean>,
    private val scrollOffset: MutableIntState,
    private val shareSheet: MutableStateHolder<ShareSheetState?>,
    private val shareContent: MutableStateHolder<ShareSheetContent?>,
    private val shareText: MutableStateHolder<String?>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Identical non-null signals in a row each start a new load, so any removal of duplicates
        // has to happen upstream.
        if (value != null) {
            // The call runs inline, so emit returns only after loadTopicScreen does, and upstream
            // cannot deliver the next signal before then. triggerKey is computed from pageIndex at
            // the moment of each call, not at construction.
            loadTopicScreen(
                screenState = screenState,
                topicLoader = topicLoader,
                feed = feed,
                snapshot = snapshot,
                appState = appState,
                loading = loading,
                refreshing = refreshing,
                listScrollState = listScrollState,
                hasMore = hasMore,
                pageIndex = pageIndex,
                showEmpty = showEmpty,
                errorMessage = errorMessage,
                emptyMessage = emptyMessage,
                moreLoading = moreLoading,
                startPage = startPage,
                endPage = endPage,
                isRefreshingBoard = isRefreshingBoard,
                showTitle = showTitle,
                fontSize = fontSize,
                lastVisible = lastVisible,
                focusedIndex = focusedIndex,
                cache = cache,
                url = url,
                phase = phase,
                viewModel = viewModel,
                topicTitle = topicTitle,
                topItem = topItem,
                headers = headers,
                selectedKeys = selectedKeys,
                items = items,
                counts = counts,
                firstIndex = firstIndex,
                lastIndex = lastIndex,
                isSticky = isSticky,
                scrollOffset = scrollOffset,
                shareSheet = shareSheet,
                shareContent = shareContent,
                shareText = shareText,
                triggerKey = pageKey(pageIndex),
                true,
            )
        }
    }
}
