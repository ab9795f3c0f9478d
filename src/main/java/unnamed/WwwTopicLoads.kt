/*
 * Loads topic pages for the reading screens and writes each result into Compose state holders the
 * caller passes in. Most loaders raise a loading or refreshing flag, await TopicLoader.loadPage or
 * WWWTopics through loadWwwPage, then replace or merge the post list and rebuild its id-to-index
 * map with indexesOf. They also update page counts and status, and clear the flags in finally.
 * Each catch rethrows CancellationException, so a cancelled load never shows as an error, and
 * turns any other exception into text through messageOf. applyReadingPositionToggle is the one
 * non-suspending entry; it launches its scrolling in the scope it is given.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.topicCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The WEB reading screen's loads: every continuation of the screen hands its state holders
// to one of these; each loads a page through the TopicLoader (or WWWTopics) and writes the result,
// the page counts and the error into the holders it was given.

typealias MutableIntState = androidx.compose.runtime.MutableIntState

/** The reading screen's list, scrolled to an anchor post or an offset once a page is shown. */
class TopicScreenContext(val listState: LazyListState)

/** The reading screen's host: the list its deletions and reloads scroll. */
class TopicScreenHost(val listState: LazyListState)

/**
 * The WEB reading screen's state, handed to its collectors (RefreshOnChange,
 * AutoLoadGuard) and the ↑ task: the posts shown and each one's index, the last page shown and
 * the page count, the reloads asked for (each one reloads the topic), loading and error flags.
 */
class WwwReading(val viewModel: AppViewModel, val topic: Topic, val listState: LazyListState, val scope: CoroutineScope) {
    /**
     * The cache, loader and session snapshot are read once at construction, so every load from
     * this instance uses the same snapshot; once the session changes, loadWwwPage returns null and
     * load stops without changing the list.
     */
    val cache = viewModel.topicCache
    val loader = WWWTopics(viewModel.webImageSessionStore)
    val snapshot = viewModel.webImageSessionStore.currentSession
    val topics = mutableStateOf(emptyList<TopicItem>())
    val offsets = mutableStateOf(emptyMap<String, Int>())
    /**
     * Highest page number loaded so far; load only raises it, so loading page 2 after page 5
     * leaves it at 5.
     */
    val page = mutableIntStateOf(0)
    val pageCount = mutableStateOf(0)
    val reloads = mutableIntStateOf(0)
    val refreshing = mutableStateOf(false)
    val loading = mutableStateOf(false)
    val failed = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val pageResult = mutableStateOf<WWWTopics.Page?>(null)
    val readingPosition = mutableStateOf<ReadingPosition?>(null)

    /** Page [number] is read again: its posts replace those shown, the new ones go after them ("加载更多"). */
    fun load(number: Int) = scope.launch {
        // The flag is cleared in finally, so it also drops when the load returns early, fails or
        // is cancelled.
        loading.value = true
        error.value = null
        try {
            // A null result means the session changed during the load; the list is left as it is.
            val next = loadWwwPage(cache, topic.id, topic, loader, snapshot, pageResult, viewModel, topic.boardKey, number) ?: return@launch
            val byId = next.posts.associateBy { it.id }
            // Posts already shown are swapped in place for their reloaded copies, then the page's
            // posts are appended and distinctBy keeps the first copy of each id. For example,
            // shown [a, b] and page [b', c] give [a, b', b', c], which reduces to [a, b', c].
            topics.value = (topics.value.map { byId[it.id] ?: it } + next.posts).distinctBy { it.id }
            // The index map is rebuilt from the merged list, so an id maps to its position in
            // topics after the merge.
            offsets.value = indexesOf(topics.value)
            page.intValue = maxOf(page.intValue, number)
            pageCount.value = next.pageCount
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = messageOf(e)
        } finally {
            loading.value = false
        }
    }
}

/** The error text of a failed load. */
private fun messageOf(e: Exception): String = e.localizedMessage ?: "加载失败"

/** The posts of [page] in order, and each post's index in them. */
private fun indexesOf(posts: List<TopicItem?>): Map<String, Int> =
    posts.withIndex().mapNotNull { (i, p) -> p?.let { it.id to i } }.toMap()

/**
 * Loads [page] of [topicId] and shows it: [append] adds it after the posts shown, else it replaces
 * them. With [scroll] the list then goes to [anchor] (a post id) or, without one, to [offset].
 */
suspend fun loadTopicPage(
    screenState: TopicScreenState, loader: TopicLoader, listState: ListState, readingSnapshot: TopicSnapshot, appState: AppState,
    loading: MutableState<Boolean>, refreshing: MutableState<Boolean>, screenContext: TopicScreenContext, loadFailed: MutableState<Boolean>,
    jumpPage: MutableIntState, reachedEnd: MutableState<Boolean>, errorText: MutableState<String>, anchorPostId: MutableState<String>,
    scrollToAnchor: MutableState<Boolean>, requestedPage: MutableIntState, scrollOffset: MutableIntState, appendState: MutableState<Boolean>,
    showJumpDialog: MutableState<Boolean>, totalPages: MutableState<Int>, totalPosts: MutableState<Int>, loadedPage: MutableIntState,
    historyStore: TopicHistoryStore, topicId: String, loadStatus: MutableState<TopicLoader.LoadStatus>, viewModel: AppViewModel,
    boardName: String, selectedPost: MutableState<Post?>, boardSummaries: MutableState<Map<String, String>>,
    translatedIds: MutableState<Set<String>>, posts: MutableState<List<Post>>, postIndexes: MutableState<Map<String, Int>>,
    firstPage: MutableState<Int>, lastPage: MutableState<Int>, hasMore: MutableState<Boolean>, revision: MutableIntState,
    displayOptions: MutableState<DisplayOptions>, displayConfig: MutableState<DisplayConfig>, lastError: MutableState<String?>,
    page: Int, append: Boolean = false, offset: Int = 0, scroll: Boolean = false, anchor: String = "",
) {
    // Append shows the footer progress through loading, while a replacing load shows refreshing;
    // finally clears both either way.
    if (append) loading.value = true else refreshing.value = true
    loadStatus.value = TopicLoader.LoadStatus.LOADING
    loadFailed.value = false
    try {
        val result = loader.loadPage(topicId, page)
        // When appending, posts whose id is already shown are dropped from the page. Shown [a, b]
        // with page [b, c] gives [a, b, c]. Without append the page replaces the list.
        posts.value = if (append) posts.value + result.articles.filter { p -> posts.value.none { it.id == p.id } } else result.articles
        postIndexes.value = indexesOf(posts.value)
        loadedPage.intValue = page
        jumpPage.intValue = page
        if (!append) firstPage.value = page
        // After an append the last page only grows: pages 3 then 2 leave it at 3. A replacing load
        // sets both first and last page to this page.
        lastPage.value = if (append) maxOf(lastPage.value, page) else page
        // A null page count or post count from the loader keeps the previous value instead of
        // clearing it.
        result.pageCount?.let { totalPages.value = it }
        result.availables?.let { totalPosts.value = it }
        hasMore.value = result.hasMore
        reachedEnd.value = !result.hasMore
        showJumpDialog.value = false
        // The revision goes up only on success, so a collector keyed on it reacts once per shown
        // page.
        revision.intValue++
        lastError.value = null
        loadStatus.value = TopicLoader.LoadStatus.LOADED
        // The scroll happens only after posts and indexes are set. An anchor found at index 7
        // gives scrollToItem(7, 0). An empty anchor gives scrollToItem(0, offset). An anchor that
        // is not in the list goes to item 0 with offset 0.
        if (scroll) screenContext.listState.scrollToItem(postIndexes.value[anchor] ?: 0, if (anchor.isEmpty()) offset else 0)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        loadFailed.value = true
        // The same message goes to both the visible error text and lastError.
        errorText.value = messageOf(e)
        lastError.value = messageOf(e)
        loadStatus.value = TopicLoader.LoadStatus.FAILED
    } finally {
        loading.value = false
        refreshing.value = false
    }
}

/**
 * Loads [page] of [topicId] for the WEB screen's continuations: it replaces the posts shown and sets
 * the page index and count. [isInitialLoad] shows the full-screen progress instead of the
 * pull-to-refresh one; [restoreScroll] goes back to the first visible post remembered.
 */
suspend fun loadTopicPage(
    listState: cvc, topicLoader: TopicLoader, topic: FeedTopic, snapshot: PostDetail.Entry, screenState: AppState,
    isLoading: MutableState<Boolean?>, hasMore: MutableState<Boolean?>, pagerState: hcf, isRefreshing: MutableState<Boolean?>,
    pageIndex: MutableIntState, isError: MutableState<Boolean?>, errorMessage: MutableState<String?>, url: MutableState<String?>,
    isReady: MutableState<Boolean?>, currentIndex: MutableIntState, lastIndex: MutableIntState, showHeader: MutableState<Boolean?>,
    showFooter: MutableState<Boolean?>, firstVisible: MutableState<Int?>, lastVisible: MutableState<Int?>, scrollTarget: MutableIntState,
    cache: TopicReadingCache, boardName: String, loadState: MutableState<TopicLoader.LoadResult?>, actions: AppViewModel, topicId: String,
    selectedPost: MutableState<Post?>, headers: MutableState<Map<String?, String?>?>, selectedIds: MutableState<Set<String?>?>,
    posts: MutableState<List<Post?>?>, counts: MutableState<Map<String?, Int?>?>, firstCount: MutableState<Int?>,
    secondCount: MutableState<Int?>, hasBottomRemoveAll: MutableState<Boolean?>, pageCount: MutableIntState,
    pickerState: MutableState<PickerState?>, sheetState: MutableState<tvq?>, title: MutableState<String?>, page: Int,
    isInitialLoad: Boolean = false, restoreScroll: Boolean = false,
) {
    // The first load shows isLoading and later ones show isRefreshing; both are cleared in
    // finally.
    if (isInitialLoad) isLoading.value = true else isRefreshing.value = true
    isError.value = false
    try {
        // The page index here counts from 0 and the loader's page from 1, so index 0 asks for page
        // 1.
        val result = topicLoader.loadPage(topicId, page + 1)
        posts.value = result.articles
        // The map is widened to nullable key and value types to fit the counts holder.
        counts.value = indexesOf(result.articles).toMap<String?, Int?>()
        pageIndex.intValue = page
        result.pageCount?.let { pageCount.intValue = it }
        hasMore.value = result.hasMore
        title.value = topic.subject
        url.value = "https://www.newsmth.net/nForum/#!article/" + boardName + "/" + topicId
        // The picker gets the page count just written, or the previous count when the result has
        // none.
        pickerState.value = PickerState(page, pageCount.intValue)
        // The loaded state records the 1-based page actually requested.
        loadState.value = TopicLoader.Loaded(result, page + 1)
        isReady.value = true
        // Scrolls back only when a first visible index is remembered; a null value leaves the list
        // where it is.
        if (restoreScroll) firstVisible.value?.let { (listState.u() as LazyListState).scrollToItem(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        isError.value = true
        errorMessage.value = messageOf(e)
        loadState.value = TopicLoader.Failed(messageOf(e))
    } finally {
        isLoading.value = false
        isRefreshing.value = false
    }
}

/** Pull-to-refresh of the WEB screen: reloads the page shown; [keepPosition] keeps the scroll. */
suspend fun refreshTopic(
    listState: cvc, screenState: AppState, errorMessage: MutableState<String?>, pageIndex: MutableIntState,
    isLoading: MutableState<Boolean?>, hasMore: MutableState<Boolean?>, pageCount: MutableIntState, firstVisible: MutableState<Int?>,
    pagerState: hcf, isRefreshing: MutableState<Boolean?>, isError: MutableState<Boolean?>, cache: TopicReadingCache, boardName: String,
    topic: FeedTopic, topicLoader: TopicLoader, snapshot: PostDetail.Entry, loadState: MutableState<TopicLoader.LoadResult?>,
    actions: AppViewModel, topicId: String, headers: MutableState<Map<String?, String?>?>, selectedIds: MutableState<Set<String?>?>,
    posts: MutableState<List<Post?>?>, selectedPost: MutableState<Post?>, counts: MutableState<Map<String?, Int?>?>, keepPosition: Boolean,
) {
    // Only isRefreshing is raised here, since the page shown stays visible during a
    // pull-to-refresh.
    isRefreshing.value = true
    isError.value = false
    try {
        // Reloads the current 0-based page index as the loader's 1-based page.
        val result = topicLoader.loadPage(topicId, pageIndex.intValue + 1)
        posts.value = result.articles
        counts.value = indexesOf(result.articles).toMap<String?, Int?>()
        result.pageCount?.let { pageCount.intValue = it }
        hasMore.value = result.hasMore
        // The selected post is cleared because the list it came from has been replaced.
        selectedPost.value = null
        loadState.value = TopicLoader.Loaded(result, pageIndex.intValue + 1)
        // Without keepPosition the remembered first visible item resets to the top.
        if (!keepPosition) firstVisible.value = 0
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        isError.value = true
        errorMessage.value = messageOf(e)
        loadState.value = TopicLoader.Failed(messageOf(e))
    } finally {
        isRefreshing.value = false
    }
}

/**
 * Reads the current page index from the state holder.
 */
fun pageIndexOf(pageIndex: MutableIntState): Int = pageIndex.intValue

/**
 * Reads the current page count from the state holder.
 */
fun pageCountOf(pageCount: MutableIntState): Int = pageCount.intValue

/** The key a load of the screen is made for: the page index it asked for. */
fun pageKey(pageIndex: MutableIntState): Int = pageIndex.intValue

/**
 * The WEB screen's load when its page index changes: page [triggerKey] (from 0) of [feed] replaces
 * the items shown; [showProgress] shows the loading state meanwhile.
 */
suspend fun loadTopicScreen(
    screenState: ScreenState, topicLoader: TopicLoader, feed: ListState, snapshot: WebImageSessionStore.Snapshot, appState: AppState,
    loading: MutableState<Boolean>, refreshing: MutableState<Boolean>, listScrollState: ListScrollState, hasMore: MutableState<Boolean>,
    pageIndex: MutableIntState, showEmpty: MutableState<Boolean>, errorMessage: MutableState<String>, emptyMessage: MutableState<String>,
    moreLoading: MutableState<Boolean>, startPage: MutableIntState, endPage: MutableIntState, isRefreshingBoard: MutableState<Boolean>,
    showTitle: MutableState<Boolean>, fontSize: MutableState<Int>, lastVisible: MutableState<Int>, focusedIndex: MutableIntState,
    cache: TopicReadingCache, url: String, phase: MutableState<TopicLoader.Phase>, viewModel: AppViewModel, topicTitle: String,
    topItem: MutableState<TopicItem>, headers: MutableState<Map<String, String>>, selectedKeys: MutableState<Set<String>>,
    items: MutableState<List<TopicItem>>, counts: MutableState<Map<String, Int>>, firstIndex: MutableState<Int>,
    lastIndex: MutableState<Int>, isSticky: MutableState<Boolean>, scrollOffset: MutableIntState,
    shareSheet: MutableState<ShareSheetState?>, shareContent: MutableState<ShareSheetContent?>, shareText: MutableState<String?>,
    triggerKey: Int, showProgress: Boolean,
) {
    // Without showProgress the loading flag is not raised, though finally still clears it and
    // refreshing.
    if (showProgress) loading.value = true
    phase.value = TopicLoader.LoadStatus.LOADING
    // The error text is emptied up front, so a failure of this load is the only one shown.
    errorMessage.value = ""
    try {
        // triggerKey counts from 0, so 0 loads the loader's page 1.
        val result = topicLoader.loadPage(feed.id, triggerKey + 1)
        items.value = result.articles
        counts.value = indexesOf(result.articles)
        // Only the first page sets the top item, from its first article; an empty first page
        // leaves the top item unchanged.
        if (triggerKey == 0) result.articles.firstOrNull()?.let { topItem.value = it }
        startPage.intValue = triggerKey
        // The last 0-based page index: a page count of 5 gives 4; with no count and triggerKey 2
        // it gives 2, the current page.
        endPage.intValue = (result.pageCount ?: (triggerKey + 1)) - 1
        hasMore.value = result.hasMore
        showEmpty.value = result.articles.isEmpty()
        // The empty text is set only when the page has no articles, and cleared otherwise.
        emptyMessage.value = if (result.articles.isEmpty()) "暂无回复" else ""
        shareContent.value = ShareSheetContent(topicTitle, url, topicTitle + "\n" + url)
        phase.value = TopicLoader.LoadStatus.LOADED
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorMessage.value = messageOf(e)
        phase.value = TopicLoader.LoadStatus.FAILED
    } finally {
        loading.value = false
        refreshing.value = false
    }
}

/**
 * Reloads the list after a deletion: page [intCounter] (from 1) of [listState] replaces the posts;
 * a failure shows in [errorState].
 */
internal suspend fun screenUpdate(
    host: TopicScreenHost, loader: TopicLoader, listState: ListState, snapshot: WebImageSessionStore.Snapshot, appState: AppState,
    flagA: MutableState<Boolean>, flagB: MutableState<Boolean>, screenState: TopicScreenState, flagC: MutableState<Boolean>,
    intCounterB: IntStateHolder, flagD: MutableState<Boolean>, stringA: MutableState<String>, stringB: MutableState<String>,
    flagE: MutableState<Boolean>, intCounterC: IntStateHolder, intCounterD: IntStateHolder, flagF: MutableState<Boolean>,
    flagG: MutableState<Boolean>, intState2: MutableState<Int>, intState: MutableState<Int>, intCounterE: IntStateHolder,
    cache: TopicReadingCache, boardKey: String, topicLoaderState: MutableState<TopicLoader.LoadState?>, viewModel: AppViewModel,
    extraString: String?, topicState2: MutableState<TopicItem?>, mapState: MutableState<Map<String, String>>,
    setState: MutableState<Set<String>>, topicsState: MutableState<List<TopicItem>>, countMapState: MutableState<Map<String, Int>>,
    intState3: MutableState<Int>, intState4: MutableState<Int>, flagH: MutableState<Boolean>, intCounter: IntStateHolder,
    secondState: MutableState<SecondarySelection?>, firstState: MutableState<PrimarySelection?>, errorState: MutableState<String>,
    mode: Int, pageSize: Int, extra: String?,
) {
    // This load raises no loading flags and has no finally; only the result or the error text
    // changes.
    try {
        // The counter is clamped to at least 1, so a counter of 0 or below loads page 1.
        val page = maxOf(1, intCounter.intValue)
        val result = loader.loadPage(listState.id, page)
        topicsState.value = result.articles
        countMapState.value = indexesOf(result.articles)
        topicLoaderState.value = TopicLoader.Loaded(result, page)
        errorState.value = ""
        // Mode 2 keeps the scroll position; any other mode returns the list to its first item.
        if (mode != 2) host.listState.scrollToItem(0)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = messageOf(e)
        topicLoaderState.value = TopicLoader.Failed(messageOf(e))
    }
}

internal fun clearTopic(state: MutableState<TopicItem?>, value: TopicItem?) {
    state.value = value
}

internal fun clearFirstState(state: MutableState<PrimarySelection?>, value: PrimarySelection?) {
    state.value = value
}

internal fun clearSecondState(state: MutableState<SecondarySelection?>, value: SecondarySelection?) {
    state.value = value
}

internal fun readTopics(state: MutableState<List<TopicItem>>): List<TopicItem> = state.value

internal fun writeTopics(state: MutableState<List<TopicItem>>, value: List<TopicItem>) {
    state.value = value
}

/** Clears a count: none reads as 0. */
internal fun clearIntState(state: MutableState<Int>, value: Int?) {
    // A null value is stored as 0.
    state.value = value ?: 0
}

internal fun setIntCounter(state: IntStateHolder, value: Int) {
    state.intValue = value
}

/**
 * The in-projection lets a holder of Boolean? be passed as well as one of Boolean.
 */
internal fun setLoadingFlag(state: MutableState<in Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Page [page] (from 1) of the WEB topic [articleId] on [boardName], read under [snapshot] and shown
 * through [pageResult]; null when the session changed meanwhile.
 */
suspend fun loadWwwPage(
    cache: TopicReadingCache, articleId: String, topic: Topic, loader: WWWTopics, snapshot: WebImageSessionStore.Snapshot,
    pageResult: MutableState<WWWTopics.Page?>, viewModel: AppViewModel, boardName: String, page: Int,
): WWWTopics.Page? {
    // An empty boardName falls back to the topic's own board key.
    val result = loader.load(boardName.ifEmpty { topic.boardKey }, articleId, page, snapshot)
    // The session is checked after the load returns, so a page read under an older session is
    // dropped without touching pageResult.
    if (!viewModel.webImageSessionStore.isCurrent(snapshot)) return null
    pageResult.value = result
    return result
}

/**
 * Loads the WEB topic where it was last read: the page of the reading position [cache] holds and
 * the page before it, in parallel (a position on page 1, or none, loads page 1), then scrolls to
 * that post.
 */
suspend fun reloadTopic(
    listState: LazyListState, appState: AppState, topicTitle: MutableState<String>, loadingFlag: MutableIntState,
    isRefreshing: MutableState<Boolean>, isLoading: MutableState<Boolean>, pageIndex: MutableIntState, pageCount: MutableState<Int>,
    floorHolder: MutableLongState, hasError: MutableState<Boolean>, wasAtTop: MutableState<Boolean>, cache: TopicReadingCache,
    articleId: String, topic: Topic, loader: WWWTopics, snapshot: WebImageSessionStore.Snapshot,
    pageResult: MutableState<WWWTopics.Page?>, viewModel: AppViewModel, boardName: String,
    originalOffsets: MutableState<Map<String, String>>, readTopicIds: MutableState<Set<String>>, topics: MutableState<List<TopicItem>>,
    currentTopic: MutableState<TopicItem?>, replyOffsets: MutableState<Map<String, Int>>,
) {
    // Both isRefreshing and isLoading are cleared in finally, including on the early returns
    // below.
    isRefreshing.value = true
    hasError.value = false
    try {
        // With no saved position, or one on page 1, only page 1 loads and there is no previous
        // page.
        val saved = cache.loadWWWPosition(articleId, topic.currentKey(), System.currentTimeMillis())
        // The else branch runs only when a saved page other than 1 exists, so saved is non-null
        // there. pagesAround's pair gives the page placed before and the page shown.
        val (previous, shown) = if ((saved?.page ?: 1) == 1) null to loadWwwPage(cache, articleId, topic, loader, snapshot, pageResult, viewModel, boardName, 1)
            else coroutineScope { pagesAround(saved!!.page, cache, articleId, topic, loader, snapshot, pageResult, viewModel, boardName) }
        // A null shown page means the session changed during loading; the list is left unchanged.
        if (shown == null) return
        // The previous page's posts come first, and a post present on both pages is kept once.
        topics.value = listOfNotNull(previous, shown).flatMap { it.posts }.distinctBy { it.id }
        replyOffsets.value = indexesOf(topics.value)
        pageCount.value = shown.pageCount
        pageIndex.intValue = shown.page
        topicTitle.value = topic.subject
        // Without a saved position, or when its post is not in the loaded list, the list is not
        // scrolled.
        val index = saved?.let { replyOffsets.value[it.articleID] } ?: return
        // Suspends until the list's layout holds more items than the target index, so scrollToItem
        // is not run before the new items are laid out.
        snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it > index }
        listState.scrollToItem(index, saved.replyOffset)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        hasError.value = true
    } finally {
        isRefreshing.value = false
        isLoading.value = false
    }
}

/**
 * The ↑ button: at a reading position it saves it in [readingPosition] and goes to the top; at the
 * top with a saved position it goes back there.
 */
fun applyReadingPositionToggle(
    listState: LazyListState, scope: CoroutineScope, appState: AppState, isLoading: MutableState<Boolean>,
    isRefreshing: MutableState<Boolean>, pendingLoad: MutableState<PageRequest?>, pendingCount: MutableIntState,
    pageIndex: MutableIntState, items: MutableState<List<TopicItem>>, offsets: MutableState<Map<String, Int>>,
    replyIndex: MutableIntState, floor: MutableState<Int>, cache: TopicReadingCache, articleId: String, topic: Topic,
    page: MutableState<Int>, loader: WWWTopics, snapshot: WebImageSessionStore.Snapshot, pageResult: MutableState<WWWTopics.Page?>,
    viewModel: AppViewModel, boardName: String, currentTopic: MutableState<TopicItem?>, canToggle: MutableState<Boolean>,
    readingFloor: MutableState<Int>, wasAtTop: MutableState<Boolean>, readingPosition: MutableState<ReadingPosition?>,
    originalOffsets: MutableState<Map<String, String>>, readTopicIds: MutableState<Set<String>>, lastArticleId: MutableState<String?>,
    boardKey: MutableState<String?>, scrollTarget: MutableLongState,
) {
    // The toggle does nothing while the screen is loading or refreshing, or when toggling is not
    // allowed.
    if (!canToggle.value || isLoading.value || isRefreshing.value) return
    // The saved position is read before launching, so the branch depends on the position present
    // at the tap.
    val saved = readingPosition.value
    scope.launch {
        // Returning is chosen only at the top with a saved position. The position is cleared
        // first, then the list scrolls to its anchor's index, or to 0 when the anchor is not in
        // the list.
        if (listState.firstVisibleItemIndex == 0 && saved != null) {
            readingPosition.value = null
            listState.scrollToItem(offsets.value[saved.anchor()] ?: 0)
            wasAtTop.value = false
        } else {
            // Otherwise the first visible item is saved. For example, index 12 stores that item's
            // id with the current list size, sets readingFloor to 12, and scrolls to item 0. At
            // the top with nothing saved, index 0 is stored.
            val index = listState.firstVisibleItemIndex
            readingPosition.value = ReadingPosition(items.value.getOrNull(index)?.id, items.value.size)
            readingFloor.value = index
            listState.scrollToItem(0)
            wasAtTop.value = true
        }
    }
}
