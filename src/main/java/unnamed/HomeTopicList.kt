/*
 * Shows a home group's topics and the home header helpers. TopicList reads the group's page from
 * the state, keeps the first topic of each key, drops topics in hidden top-10 partitions and mixes
 * in remote placements through RemoteNoticeService. It drives loading through the view model: a
 * first load when the page is current, more when the end nears, and a refresh on pull, retry or
 * menu. HotSectionPickerDialog holds no state and reports each toggle through onChange. The header
 * helpers measure tab labels with an Android Paint, convert indicator widths to pixels and report
 * scroll direction so the header can hide or show.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import kotlinx.coroutines.launch

/**
 * A home group's topic list ([param] is the state with the group selected): pull to refresh, the
 * next page near the end, a tap opens a topic, read topics are dimmed. Remote feed placements are
 * put in among the topics, and topics of a hidden top-10 partition are left out. [showMenu] opens
 * the group's menu: back to top, refresh, the group order.
 */
@Composable
fun TopicList(
    viewModel: AppViewModel,
    param: AppState,
    showMenu: Boolean,
    onDismissMenu: () -> Unit,
    item: HomeGroup,
    isCurrent: Boolean,
) {
    // page is null when topicStates has nothing under param.groupKey(). The footer reads null as a
    // first load, and paging treats it as having no more pages.
    val page = param.topicStates[param.groupKey()]
    // This restarts when the group, isCurrent or the session key changes, so a session change
    // reloads the visible group. Pages that are not current load nothing.
    LaunchedEffect(item, isCurrent, param.session.sessionKey) { if (isCurrent) viewModel.loadHomeTopics(item) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // distinctBy keeps the first topic of each key, so a topic repeated across appended pages
    // shows once. Topics with no partition or in 十大热门 pass; any other topic passes only when its
    // partition is not hidden.
    val topics = page?.items.orEmpty().distinctBy { it.key }.filter {
        it.homeHotSection == null || it.homeHotSection == HomeGroups.TOP_SECTION || it.homeHotSection !in param.hiddenHomeHotSections
    }
    // The order of checks decides the scope. A channel group uses its channel even when it has
    // boards, a group with no boards uses its name as "hot", and any other group uses its first
    // board's name.
    val scopes = setOf(
        when {
            item.channel.isNotBlank() -> NoticeScope("channel", item.channel)
            item.boards.isEmpty() -> NoticeScope("hot", item.name)
            else -> NoticeScope("board", item.boards.first().name)
        }
    )
    // Each feed row carries a topic or a placement, and buildFeedItems decides where placements
    // go.
    val feed = RemoteNoticeService.buildFeedItems(topics, param.remoteConfiguration.placements, param.remotePromotedTopics, scopes)
    // The next page loads once the last rows come into view.
    LaunchedEffect(listState, page?.hasMore, feed.size) {
        // snapshotFlow emits when the last visible index changes. For example, with 40 rows an
        // index of 37 or more asks for more. With an empty feed the index falls back to 0 and the
        // threshold is -3, so a page with hasMore asks at once.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
            .collect { last -> if (page?.hasMore == true && last >= feed.size - 3) viewModel.loadHomeTopics(item, loadMore = true) }
    }
    // The value is read during composition because the click lambdas below are not composable and
    // cannot read a CompositionLocal.
    val uriHandler = LocalUriHandler.current
    Box(Modifier.fillMaxSize()) {
        // The pull indicator follows page.isRefreshing, and a pull asks for a refresh rather than
        // the next page.
        PullToRefreshBox(page?.isRefreshing == true, { viewModel.loadHomeTopics(item, refresh = true) }, Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize().testTag("home-topic-list"), state = listState) {
                // Rows are keyed by feed id, so the scroll position stays with its item when pages
                // append or placements shift.
                items(feed.size, key = { feed[it].id }) { index ->
                    val row = feed[index]
                    val topic = row.topic
                    // A row with a topic always shows the topic card, dimmed when the topic id is
                    // in readTopicIds. Only a row without a topic falls through to its placement,
                    // and a row with neither draws nothing.
                    if (topic != null) {
                        topicCard(topic, read = topic.id in param.readTopicIds) {
                            viewModel.openTopic(HomeEvent.TopicItem(topic.boardId(), topic.topicId()), topic)
                        }
                    } else row.placement?.let { placement ->
                        SmthCard({ placement.destinationUrl?.let(uriHandler::openUri) }) {
                            Text(placement.title, fontSize = 16.sp)
                            placement.subtitle?.let { Text(it, color = LocalColors.current.secondary, fontSize = 13.sp) }
                            Text(placement.provider, color = LocalColors.current.muted, fontSize = 12.sp)
                        }
                    }
                }
                // Unkeyed: a keyed footer, first while loading, would keep the list scrolled to it.
                item {
                    // The first matching branch wins. A null page or a first load with no items
                    // shows a spinner, an error comes before appending, and an empty filtered list
                    // shows 暂无帖子, including a page whose topics are all in hidden partitions.
                    // Otherwise no footer is drawn.
                    when {
                        page == null || page.isLoading && page.items.isEmpty() -> LoadMoreFooter(true, null, false)
                        // Retry asks for a refresh, which reloads the group from its first page.
                        page.errorMessage != null -> SectionMessage(page.errorMessage) { viewModel.loadHomeTopics(item, refresh = true) }
                        page.isAppending -> LoadMoreFooter(true, null, true)
                        topics.isEmpty() -> SectionMessage("暂无帖子")
                    }
                }
            }
        }
        // The menu is anchored to the top end of the box over the list. Each item closes the menu
        // before it acts.
        Box(Modifier.align(Alignment.TopEnd)) {
            DropdownMenu(expanded = showMenu, onDismissRequest = onDismissMenu) {
                // animateScrollToItem suspends, so it runs in the scope remembered by this
                // composable.
                DropdownMenuItem(text = { Text("回到顶部") }, onClick = {
                    onDismissMenu()
                    scope.launch { listState.animateScrollToItem(0) }
                })
                DropdownMenuItem(text = { Text("刷新") }, onClick = {
                    onDismissMenu()
                    viewModel.loadHomeTopics(item, refresh = true)
                })
                DropdownMenuItem(text = { Text("首页板块排序") }, onClick = {
                    onDismissMenu()
                    viewModel.showHomeGroupOrder()
                })
            }
        }
    }
}

/**
 * 十大分区显示: a check for each partition of the WEB top 10 ([sections], with whether each shows);
 * 十大热门 always shows.
 */
@Composable
fun HotSectionPickerDialog(sections: List<Pair<String, Boolean>>, onChange: (String, Boolean) -> Unit, onDismiss: () -> Unit) {
    // The checks show the values in sections, so they move only when the caller passes updated
    // sections back after onChange.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("完成") } },
        title = { Text("十大分区显示") },
        text = {
            Column {
                (listOf(HomeGroups.TOP_SECTION to true) + sections).forEach { (name, shown) ->
                    val enabled = name != HomeGroups.TOP_SECTION
                    // The whole row is the toggle target. For 十大热门, which is put first as shown,
                    // enabled is false, so its row cannot be toggled.
                    Row(
                        Modifier.fillMaxWidth().toggleable(shown, enabled = enabled, role = Role.Checkbox) { onChange(name, it) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A null onCheckedChange leaves clicks to the row's toggleable, so a tap
                        // is reported once.
                        Checkbox(shown, null, enabled = enabled)
                        Text(name)
                    }
                }
            }
        },
    )
}

/** The width of a header tab's label in pixels, in the header tab font. */
fun Density.tabTextWidth(title: String): Float =
    Paint().apply { textSize = HeaderTabDefaults.fontSize.toPx(); typeface = Typeface.DEFAULT_BOLD }.measureText(title)

/** The pager indicator under a header tab spans its label. */
fun Density.headerTabIndicatorWidth(label: String): Dp = tabTextWidth(label).toDp()

/** [tabIndicator] with the widths in Dp. */
@JvmName("tabIndicatorDp")
fun Modifier.tabIndicator(pagerState: PagerState, widths: List<Dp>, color: Color, tabBounds: (Int) -> Rect?): Modifier = composed {
    // tabIndicator takes pixels, so each Dp width is converted with the current density. For
    // example, 24.dp at density 2.0 becomes 48f.
    val density = LocalDensity.current
    tabIndicator(pagerState, widths.map { with(density) { it.toPx() } }, color, tabBounds)
}

/** Reports false when the content under it scrolls up (the header may hide) and true when it scrolls down. */
fun Modifier.onHeaderVisibilityChange(onChange: (Boolean) -> Unit): Modifier = composed {
    // The remembered connection calls the latest onChange through this state without being rebuilt
    // on recomposition.
    val callback by rememberUpdatedState(onChange)
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Movement of one pixel or less reports nothing, so small jitter does not flip the
                // header. A y of -5 reports false and a y of 5 reports true.
                if (available.y < -1f) callback(false) else if (available.y > 1f) callback(true)
                // Returning Offset.Zero consumes none of the scroll, so the content below scrolls
                // as usual.
                return Offset.Zero
            }
        }
    }
    // The connection sees the scrolls of descendant scrollables, such as the topic list.
    nestedScroll(connection)
}
