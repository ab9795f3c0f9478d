/*
 * Shows a board's pinned topics in a modal bottom sheet, fetched a page at a time through the view
 * model's repository. Six remembered states drive it: the topic list, an error text, a request
 * marker holding the page to fetch (null when idle), the next page from the last reply, the page
 * that last failed, and a flag raised after the first success. Writing a page number into the
 * marker restarts the LaunchedEffect, which fetches, merges and then clears the marker.
 * Pull-to-refresh, retry and load-more all work only by writing that marker.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Raises the flag that marks a first successful fetch; it is only ever called with true, so
 * nothing here lowers the flag again.
 */
private fun setLoadingFlag(mdf1: MutableState<Boolean>, z: Boolean) = setLoadingMore(mdf1, z)

private fun setTopics(mdf1: MutableState<List<ListState>>, list: List<ListState>) = setTopicList(mdf1, list)

/**
 * Stores the second value of the fetch result; the footer button shows while this or an error is
 * non-null, so a null here ends paging.
 */
private fun setPageCount(mdf1: MutableState<Int?>, integer: Int?) = setNextPage(mdf1, integer)

/**
 * Reads the request marker; null means no fetch is wanted.
 */
private fun getPageCountValue(mdf1: MutableState<Int?>): Int? = getTotalPages(mdf1)

/**
 * Writes the request marker; only the effect's finally block uses it, to clear the marker to null.
 */
private fun setPageIndex(mdf1: MutableState<Int?>, integer: Int?) = setTotalPages(mdf1, integer)

/**
 * Retry and load-more share one button. With an error pending, the marker gets the page that
 * failed, otherwise the next page from the last reply. Example: page 2 failed, so the failed-page
 * state holds 2 and the click requests page 2 again; with no error and next page 3 it requests 3.
 * The error is cleared second because the choice reads it.
 */
private fun resetPinnedState(
    mdf1: MutableState<String?>,
    mdf2: MutableState<Int?>,
    mdf3: MutableState<Int?>,
    mdf4: MutableState<Int?>
) {
    setTotalPages(mdf4, if (getErrorMessage(mdf1) != null) getCurrentPage(mdf2) else getNextPage(mdf3))
    setErrorMessage(mdf1, null)
}

/**
 * Topic ids serve as LazyColumn keys, which must be unique; the merge in the effect removes
 * duplicate ids, which keeps them unique.
 */
private fun topicKey(topic: ListState): Any = topic.getId()

/**
 * Pull-to-refresh restarts from page 0 by writing 0 to the marker and dropping any error; page 0
 * replaces the list instead of appending. A refresh while a request is pending does nothing.
 */
private fun clearErrorAndPage(requestPending: Boolean, mdf1: MutableState<String?>, mdf2: MutableState<Int?>) {
    if (!requestPending) {
        setErrorMessage(mdf1, null)
        setTotalPages(mdf2, 0)
    }
}

/**
 * The error text takes precedence and gets a retry suffix; without an error the label shows
 * loading while a request is pending, else load more.
 */
@Composable
private fun PinnedTopicsFooter(
    requestPending: Boolean,
    mdf1: MutableState<String?>,
) {
    Text(
        text = getErrorMessage(mdf1)?.let { "$it · 重试" }
            ?: when {
                requestPending -> "加载中…"
                else -> "加载更多置顶帖"
            },
    )
}

/**
 * Close action shown in the sheet's top bar.
 */
@Composable
private fun PinnedTopicsHeader(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        Text(text = "关闭")
    }
}

/**
 * Draws the topic rows and the footer in a LazyColumn, with the spinner box stacked above it
 * inside the pull-to-refresh box.
 */
@Composable
private fun PinnedTopicsList(
    topics: List<ListState>,
    appState: AppState,
    onDismiss: () -> Unit,
    viewModel: AppViewModel,
    requestPending: Boolean,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    currentPage: MutableState<Int?>,
    totalPages: MutableState<Int?>,
    pageIndex: MutableState<Int?>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = 14.dp),
    ) {
        PinnedTopicsItems(
            list = topics,
            requestPending = requestPending,
            appState = appState,
            onDismiss = onDismiss,
            viewModel = viewModel,
            loading = loading,
            errorMessage = errorMessage,
            currentPage = currentPage,
            totalPages = totalPages,
            pageIndex = pageIndex,
            ouc1 = this,
        )
    }
    // First page still loading: show a spinner over the empty list
    if (!isLoadingMore(loading) && requestPending) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Limits the sheet to half the screen height under a fixed top bar and wraps the list in
 * pull-to-refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PinnedTopicsSheetContent(
    page: Color,
    requestPending: Boolean,
    onDismiss: () -> Unit,
    loading: MutableState<Boolean>,
    pageIndex: MutableState<Int?>,
    errorMessage: MutableState<String?>,
    topics: List<ListState>,
    appState: AppState,
    viewModel: AppViewModel,
    currentPage: MutableState<Int?>,
    totalPages: MutableState<Int?>,
) {
    Column(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.5f)) {
        SheetTopBar(
            title = "本版置顶",
            titleFontSize = 17,
            containerColor = page,
            height = 48.dp,
            actions = { PinnedTopicsHeader(onDismiss) },
        )
        // The refresh indicator shows only after a first successful load and only while page 0 is
        // requested, so the very first load shows the centered spinner instead.
        val refreshing = isLoadingMore(loading) && getTotalPages(pageIndex) == 0
        PullToRefreshBox(
            isRefreshing = refreshing,
            onRefresh = { clearErrorAndPage(requestPending, errorMessage, pageIndex) },
            modifier = Modifier.fillMaxSize(),
        ) {
            PinnedTopicsList(
                topics,
                appState,
                onDismiss,
                viewModel,
                requestPending,
                loading,
                errorMessage,
                currentPage,
                totalPages,
                pageIndex,
            )
        }
    }
}


/**
 * Footer button that either retries a failed page or loads the next one; it is disabled while a
 * request is pending, so a second click cannot overwrite the marker during a fetch.
 */
@Composable
private fun PinnedTopicsSheetBody(
    requestPending: Boolean,
    errorMessage: MutableState<String?>,
    totalPages: MutableState<Int?>,
    currentPage: MutableState<Int?>,
    pageIndex: MutableState<Int?>,
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TextButton(
            onClick = { resetPinnedState(errorMessage, totalPages, currentPage, pageIndex) },
            enabled = !requestPending,
        ) {
            PinnedTopicsFooter(requestPending, errorMessage)
        }
    }
}

/**
 * Adds the rows, then an empty notice, then the footer. The list here is already stripped of
 * blocked topics, so a board whose pinned topics are all blocked also shows the notice.
 */
private fun PinnedTopicsItems(
    list: List<ListState>,
    requestPending: Boolean,
    appState: AppState,
    onDismiss: () -> Unit,
    viewModel: AppViewModel,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    currentPage: MutableState<Int?>,
    totalPages: MutableState<Int?>,
    pageIndex: MutableState<Int?>,
    ouc1: LazyListScope,
) {
    // Keys come from topic ids and every row gets a null content type.
    ouc1.items(
        list.size,
        key = ItemKeyFn(
            ::topicKey,
            list
        ),
        contentType = ItemTypeFn(
            NullKeyFactory,
            list
        ),
        itemContent = { index -> PinnedTopicItemContent(list, appState, onDismiss, viewModel, index) },
    )
    // The empty notice needs a finished first load, no pending request, no error and no next page,
    // so it never shows together with the footer.
    if (isLoadingMore(loading) && list.isEmpty() && !requestPending && getErrorMessage(errorMessage) == null && getNextPage(currentPage) == null) {
        ouc1.item {
            Text(text = "暂无置顶帖")
        }
    }
    // The footer stays while an error awaits retry or the last reply named a next page.
    if (getErrorMessage(errorMessage) != null || getNextPage(currentPage) != null) {
        ouc1.item {
            PinnedTopicsSheetBody(
                requestPending = requestPending,
                errorMessage = errorMessage,
                totalPages = totalPages,
                currentPage = currentPage,
                pageIndex = pageIndex,
            )
        }
    }
}

/**
 * Owns all paging state and hands it down as MutableState objects that the children read and write
 * directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardPinnedTopicsSheet(
    viewModel: AppViewModel,
    appState: AppState,
    board: Board,
    onDismiss: () -> Unit,
) {
    val topicsState = remember { mutableStateOf<List<ListState>>(emptyList()) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // The request marker starts at 0, so the first composition fetches page 0 at once.
    val pageCountState = remember { mutableStateOf<Int?>(0) }
    val nextPageState = remember { mutableStateOf<Int?>(null) }
    val totalPagesState = remember { mutableStateOf<Int?>(null) }
    val loadingState = remember { mutableStateOf(false) }

    val session = appState.getSessionState()
    val sessionId = session.getUserId()
    // Loads the requested page; the request marker is cleared when done
    LaunchedEffect(getTotalPages(pageCountState), sessionId) {
        val page = getPageCountValue(pageCountState) ?: return@LaunchedEffect
        try {
            val result = viewModel.getRepository().fetchPinnedTopics(board, page, sessionId)
            val fetched = result.first
            val totalPages = result.second
            // Page 0 replaces the list; later pages append, and distinctBy keeps the first copy of
            // each id. Example: stored [a, b] plus fetched [b, c] gives [a, b, c].
            val combined = if (page == 0) fetched else readTopics(topicsState) + fetched
            setTopics(topicsState, combined.distinctBy { it.getId() })
            setPageCount(nextPageState, totalPages)
            setLoadingFlag(loadingState, true)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Exception) {
            // The failed page is saved so the footer button can request that same page again.
            writeCurrentPage(totalPagesState, page)
            writeErrorText(errorState, e.localizedMessage ?: "置顶列表加载失败")
        } finally {
            // The marker is cleared on success, failure and cancellation alike, so
            // requestPending falls back to false and the footer button re-enables.
            setPageIndex(pageCountState, null)
        }
    }

    // requestPending is true while a page request is pending.
    val requestPending = getTotalPages(pageCountState) != null
    // Blocked topics are hidden only at display time; the stored list keeps them, so appending and
    // duplicate removal still see every fetched topic.
    val blockedFilter = appState.getBlockedContentFilter()
    val filtered = getTopics(topicsState).filter {
        !blockedFilter.isBlocked(it)
    }
    val background = MaterialTheme.colorScheme.K()

    // skipPartiallyExpanded opens the sheet straight to its full expanded state.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = background,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        PinnedTopicsSheetContent(
            background,
            requestPending,
            onDismiss,
            loadingState,
            pageCountState,
            errorState,
            filtered,
            appState,
            viewModel,
            nextPageState,
            totalPagesState
        )
    }
}

/**
 * Plain reads and writes of MutableState.value; the wrappers above delegate here.
 */
private fun getTopics(mdf1: MutableState<List<ListState>>): List<ListState> = mdf1.value

private fun getCurrentPage(mdf1: MutableState<Int?>): Int? = mdf1.value

private fun setCurrentPage(mdf1: MutableState<Int?>, integer: Int?) {
    mdf1.value = integer
}

private fun getErrorMessage(mdf1: MutableState<String?>): String? = mdf1.value

private fun setErrorMessage(mdf1: MutableState<String?>, s: String?) {
    mdf1.value = s
}

private fun isLoadingMore(mdf1: MutableState<Boolean>): Boolean = mdf1.value

private fun setLoadingMore(mdf1: MutableState<Boolean>, z: Boolean) {
    mdf1.value = z
}

private fun setTopicList(mdf1: MutableState<List<ListState>>, list: List<ListState>) {
    mdf1.value = list
}

private fun getNextPage(mdf1: MutableState<Int?>): Int? = mdf1.value

private fun setNextPage(mdf1: MutableState<Int?>, integer: Int?) {
    mdf1.value = integer
}

/**
 * These two take any Int? state: they also read and write the request marker, as in the retry and
 * refresh handlers.
 */
private fun getTotalPages(mdf1: MutableState<Int?>): Int? = mdf1.value

private fun setTotalPages(mdf1: MutableState<Int?>, integer: Int?) {
    mdf1.value = integer
}

private fun readTopics(mdf1: MutableState<List<ListState>>): List<ListState> = getTopics(mdf1)

private fun writeCurrentPage(mdf1: MutableState<Int?>, integer: Int?) {
    setCurrentPage(mdf1, integer)
}

private fun writeErrorText(mdf1: MutableState<String?>, s: String) {
    setErrorMessage(mdf1, s)
}
