@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

/*
 * The parts of the boards tab and a board's screen: the board row, the boards page's fixed items,
 * the directory page, a board's topic list, and the names the decompiled board files call them by.
 */

private fun unitFn(f: () -> Unit): j1a<oyp> = j1a { f(); oyp.a }

/** A board row: [SharedViews.boardCard], compact, without the board icon. */
@Composable
fun BoardListItem(board: Board, showIcon: Boolean, compact: Boolean, marked: Boolean, onClick: () -> Unit) =
    SharedViews.boardCard(board, showIcon, compact, marked, 0, unitFn(onClick), im4.w(currentComposer), 0, 0x10)

/** The same row for the boards page, which hands in its composer. */
fun BoardListItem(
    board: Board, showIcon: Boolean, compact: Boolean, marked: Boolean, titleSize: Int, onClick: () -> Unit,
    composer: im4, changed: Int, defaults: Int,
) = SharedViews.boardCard(board, showIcon, compact, marked, titleSize, SharedViews.callback(onClick), composer, changed, defaults)

/** The fixed list items and button label of the boards page. */
object ComposableSingletonsBoardsScreen {
    private fun message(text: String, loading: Boolean): @Composable LazyItemScope.() -> Unit =
        { BoardPageMessage(text, loading, null, im4.w(currentComposer), 0, if (loading) 4 else 6) }

    private val searchEmpty = message("没有找到相关版面", false)
    private val recentEmpty = message("暂无最近访问的版面", false)
    private val popularLoading = message("正在加载人气版面…", true)
    private val popularEmpty = message("暂无人气版面", false)
    private val retryLabel: @Composable RowScope.() -> Unit = { Text("重试") }

    @JvmStatic fun searchEmptyItem(): c54 = c54(searchEmpty as ComposableLambda)
    @JvmStatic fun recentEmptyItem(): c54 = c54(recentEmpty as ComposableLambda)
    @JvmStatic fun popularLoadingItem(): c54 = c54(popularLoading as ComposableLambda)
    @JvmStatic fun popularEmptyItem(): c54 = c54(popularEmpty as ComposableLambda)
    @JvmStatic fun retryButtonContent(): c54 = c54(retryLabel as ComposableLambda)
}

/**
 * The 全部 page of the boards tab: each directory section with its folders (expanded on tap) and
 * boards. Pulling down reloads the directory; [scrollEnabled] is false while search is open.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BoardDirectory(appViewModel: AppViewModel, appState: AppState, scrollEnabled: Boolean, onBoardClick: (Board) -> Unit) {
    val sections: List<BoardSection> = appState.boardDirectory
    var expanded by rememberSaveable { mutableStateOf(setOf<String>()) }
    fun toggle(key: String) {
        expanded = if (key in expanded) expanded - key else expanded + key
    }
    PullToRefreshBox(
        isRefreshing = appState.boardDirectoryLoading && sections.isNotEmpty(),
        onRefresh = { appViewModel.refreshBoardDirectory(true) },
        modifier = Modifier.fillMaxSize(),
    ) {
        LazyColumn(Modifier.fillMaxSize().testTag("boards-page-DIRECTORY"), userScrollEnabled = scrollEnabled) {
            if (sections.isEmpty()) {
                item {
                    if (appState.boardDirectoryLoading) SectionMessage("正在加载版面目录…")
                    else SectionMessage("暂无版面目录", onRetry = { appViewModel.refreshBoardDirectory(true) })
                }
            }
            sections.forEach { section ->
                item(key = "section:" + section.id) {
                    BoardDirectoryFolderRow(
                        section.title + (section.subtitle?.let { " · $it" } ?: ""),
                        "section:" + section.id in expanded,
                        count = section.boards.size,
                        onClick = { toggle("section:" + section.id) },
                    )
                }
                if ("section:" + section.id in expanded) {
                    val byId = section.boards.associateBy { it.id }
                    val filed = section.folders.flatMap { it.boardIds }.toSet()
                    fun addFolder(folder: BoardFolder, depth: Int) {
                        val key = "folder:" + section.id + ":" + folder.id
                        item(key = key) {
                            Box(Modifier.padding(start = (16 * depth).dp)) {
                                BoardDirectoryFolderRow(folder.title, key in expanded, count = folder.boardIds.size, onClick = { toggle(key) })
                            }
                        }
                        if (key in expanded) {
                            section.folders.filter { it.parentId == folder.id }.forEach { addFolder(it, depth + 1) }
                            folder.boardIds.mapNotNull { byId[it] }.forEach { board ->
                                item(key = key + ":" + board.id) {
                                    Box(Modifier.padding(start = (16 * depth).dp)) {
                                        BoardListItem(board, false, true, false, onClick = { onBoardClick(board) })
                                    }
                                }
                            }
                        }
                    }
                    section.folders.filter { it.parentId == null }.forEach { addFolder(it, 1) }
                    section.boards.filter { it.id !in filed }.forEach { board ->
                        item(key = "board:" + section.id + ":" + board.id) {
                            BoardListItem(board, false, true, false, onClick = { onBoardClick(board) })
                        }
                    }
                }
            }
        }
    }
}

/** The directory page for the boards page, which hands in its composer. */
fun BoardDirectory(
    appViewModel: AppViewModel, appState: AppState, scrollEnabled: Boolean, onBoardClick: (Board) -> Unit,
    composer: im4, changed: Int,
) = (directoryPage(appViewModel, appState, scrollEnabled, onBoardClick) as Function2<Composer, Int, Unit>)(composer, 1)

private fun directoryPage(appViewModel: AppViewModel, appState: AppState, scrollEnabled: Boolean, onBoardClick: (Board) -> Unit): @Composable () -> Unit =
    { BoardDirectory(appViewModel, appState, scrollEnabled, onBoardClick) }

/**
 * A board's topic list (listKey(board) in AppState.lists): it loads when the board, its order,
 * its mode or the session changes, pull to refresh, the next page near the end, a tap opens the
 * topic. A new [updateKey] (a tap on the board title) loads the first page again, shown from the top.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopicList(viewModel: AppViewModel, state: AppState, board: Board, updateKey: Int) {
    val key = state.listKey(board)
    val page = state.lists[key]
    val listState = rememberLazyListState()
    LaunchedEffect(key, state.session.sessionKey) { viewModel.loadBoardTopics(board) }
    LaunchedEffect(updateKey) {
        if (updateKey != 0) viewModel.loadBoardTopics(board, refresh = true)
    }
    // A first page newly in (a reload: the title, ⋮ 刷新版面, a pull) shows from its top: scrolled there before
    // it is in, the list would stay anchored on the old first topic. One there already when the list comes back keeps its place.
    val firstPageAt = page?.takeIf { it.page == 1 && !it.isLoading }?.cachedAt
    var shownAt by remember { mutableStateOf(firstPageAt) }
    LaunchedEffect(firstPageAt) {
        if (firstPageAt != null && firstPageAt != shownAt) listState.scrollToItem(0)
        if (firstPageAt != null) shownAt = firstPageAt
    }
    val topics = page?.items.orEmpty()
    LaunchedEffect(listState, page?.hasMore, topics.size) {
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { last -> if (page?.hasMore == true && last >= topics.size - 3) viewModel.loadBoardTopics(board, loadMore = true) }
    }
    PullToRefreshBox(page?.isRefreshing == true, { viewModel.loadBoardTopics(board, refresh = true) }, Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize().testTag("board-topic-list"), state = listState) {
            items(topics.size, key = { topics[it].key }) { index ->
                val topic = topics[index]
                topicCard(topic, read = topic.id in state.readTopicIds, showBoard = false) {
                    viewModel.openTopic(HomeEvent.TopicItem(topic.id, topic.subject), topic)
                }
            }
            // Unkeyed: a keyed footer, first while loading, would keep the list scrolled to it.
            item {
                when {
                    page == null || page.isLoading && topics.isEmpty() -> LoadMoreFooter(true, null, false)
                    page.errorMessage != null -> SectionMessage(page.errorMessage) { viewModel.loadBoardTopics(board, refresh = true) }
                    page.isAppending -> LoadMoreFooter(true, null, true)
                    topics.isEmpty() -> SectionMessage("暂无帖子")
                }
            }
        }
    }
}

/** The boards page's 收藏 list: [favoriteBoardItems] in its list scope and list state. */
fun favoriteBoardItems(
    scope: ouc,
    appViewModel: AppViewModel,
    appState: AppState,
    listState: cvc,
    expandedIds: Set<String>,
    onToggleFolder: (String) -> Unit,
    onBoardClick: (Board) -> Unit,
    onOrderChanged: () -> Unit,
) = scope.favoriteBoardItems(appViewModel, appState, uw(listState) as LazyListState, expandedIds, onToggleFolder, onBoardClick, onOrderChanged)

/** A pinned topic's row: its card, dimmed when [read], taking taps only when [enabled], its text scaled by [textScale]. */
@Composable
fun topicCardRecomposed(topic: FeedTopic, read: Boolean, enabled: Boolean, textScale: Float, onClick: () -> Unit) {
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * textScale)) {
        topicCard(topic, read, showBoard = false, onClick = { if (enabled) onClick() })
    }
}

/** The size in sp the reading text set gives a topic title (15 at the default level). */
fun TextStyleSet.getTextSize(): Float = size(15f, 12f)

/** The scale of a title [size] against the 15 sp the topic cards are drawn at. */
fun channelIndexOf(size: Float): Float = size / 15f
