/*
 * Builds the home screen from a collapsible top bar, a scrolling row of group tabs with an
 * indicator, and a horizontal pager that holds one topic list per group. The tabs and the pager
 * share one PagerState. That state is recreated whenever the list of group names changes, and it
 * starts at the selected group's index. Tapping a tab scrolls the pager. Changes to the pager's
 * current page go back to the view model as a topic selection, and the selected name then drives
 * which tab is highlighted and which page counts as current. Each page keeps its saveable state in
 * one shared SaveableStateHolder.
 */
package unnamed

import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.copy
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Renders one pager page: either the group's topic list or an error placeholder showing the group
 * title.
 */
@Composable
private fun TopicPage(
    topicItems: List<HomeGroup>,
    appState: AppState,
    pagerState: PagerState,
    stateHolder: SaveableStateHolder,
    viewModel: AppViewModel,
    menuExpand: MutableState<Boolean>,
    page: Int
) {
    // The page index is always in range, because the pager's page count is topicItems.size.
    val name = topicItems[page].name
    // param 是切换到该分组后的状态，用于计算 topicState 的 key
    val param = remember(appState, name) { appState.copy(selectedName = topicItems[page].name) }
    // key 用于查找 topicState 以及保存页面状态
    val key = param.groupKey()
    // 当前页并且是选中的分组
    val isCurrent = pagerState.currentPage == page && appState.selectedName == topicItems[page].name
    // topicState 是该分组的话题列表状态
    val topicState = appState.topicStates[key]
    // Because && binds tighter than ||, the current page always gets the list. Another page gets
    // it only if it already has a state with a nonzero count or loaded topics; a page with no
    // state, or with count 0 and null topics, shows TopicErrorContent.
    if (isCurrent ||
        topicState != null &&
        (topicState.count != 0 || topicState.topics != null)
    ) {
        // Providing under the group key lets the list's rememberSaveable state survive while the
        // page is out of composition and come back when the same key returns.
        stateHolder.SaveableStateProvider(key) {
            // 话题列表容器
            TopicList(
                viewModel,
                param,
                showMenu = isCurrent && menuExpand.value,
                onDismissMenu = { menuExpand.value = false },
                item = topicItems[page],
                isCurrent = isCurrent // 是否选中了
            )
        }
    } else {
        TopicErrorContent(topicItems[page].title)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(viewModel: AppViewModel, appState: AppState) {

    // Runs on first composition and again whenever the user id changes, reloading the groups for
    // that user.
    LaunchedEffect(appState.userInfo.id) {
        viewModel.loadHomeGroups()
    }

    val stateHolder = rememberSaveableStateHolder()
    val topicItems = appState.homeGroups
    // This is -1 when the selected name is not in the list; the pager then starts at page 0 and
    // the sync effect below does nothing.
    val initIndex = topicItems.indexOfFirst { it.name == appState.selectedName }
    val names = topicItems.map { it.name }
    // Keying on the names throws away the old pager state when groups are added, removed or
    // reordered, so page indices never refer to a stale list. The pageCount lambda reads
    // topicItems each time it is called.
    val pagerState = key(names) {
        rememberPagerState(
            initialPage = initIndex.coerceAtLeast(0),
            pageCount = { topicItems.size })
    }

    val scope = rememberCoroutineScope()
    // The same spec drives indicator animation, tab-click scrolling, selection sync and fling
    // snapping, so they all move at the same speed.
    val spec = tabAnimationSpec()
    // 每个标签的位置，用于绘制指示器
    val bounds = remember(pagerState) { mutableStateMapOf<String, Rect>() }
    val color = LocalContentColor.current
    val density = LocalDensity.current
    // Tab text widths are measured once per group list and density, and passed to the indicator.
    val widths = remember(topicItems, density) {
        topicItems.map { with(density) { tabTextWidth(it.title).toDp() } }
    }

    // Moves the pager when the selection changes from elsewhere. For example, if the selected
    // group sits at index 2 while page 0 is shown, it animates to page 2; nothing happens when the
    // index is -1 or already current.
    LaunchedEffect(pagerState, initIndex) {
        if (initIndex >= 0 && pagerState.currentPage != initIndex) {
            pagerState.animateScrollToPage(initIndex, animationSpec = spec)
        }
    }
    // 翻页后选中对应的分组，忽略初始值
    LaunchedEffect(pagerState) {
        // topicItems is captured when the effect starts. The effect restarts whenever pagerState
        // is recreated on a name change, so the captured names always match the pager's indices.
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .collect(TopicSelectCollector(topicItems, viewModel))
    }

    // The menu closes whenever the group key of appState changes, for example after another group
    // is selected.
    val menuExpanded = remember(appState.groupKey()) { mutableStateOf(false) }
    // Survives recreation through rememberSaveable; it is only written while the header is not
    // pinned.
    val headerVisible = rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .headerBackground()
            .testTag("home-header-background")
    ) {
        // A pinned header stays shown no matter which way the content scrolls.
        AnimatedVisibility(
            visible = appState.isHeaderPinned || headerVisible.value,
            enter = expandVertically(tween(180), expandFrom = Alignment.Top) + fadeIn(tween(180)),
            exit = shrinkVertically(tween(180), shrinkTowards = Alignment.Top) + fadeOut(tween(180))
        ) {
            TopBar(
                { viewModel.navigate(HomeEvent.Menu) },
                { viewModel.navigate(HomeEvent.Search()) }
            )
        }
        HomeHeader(Modifier.testTag("home-header"), false) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = TabDimens.startPadding)
                    .horizontalScroll(rememberScrollState())
                    .padding(start = 6.dp, end = 12.dp)
                    .tabIndicator(pagerState, widths, color) { index ->
                        topicItems.getOrNull(index)?.let { bounds[it.name] }
                    },
                horizontalArrangement = Arrangement.spacedBy(22.dp)
            ) {
                topicItems.forEachIndexed { index, item ->
                    val requester = remember(item.name) { BringIntoViewRequester() }
                    // 目标页是该标签时把标签滚动到可见区域
                    LaunchedEffect(pagerState, index) {
                        // This emits true when a swipe or a tap makes this tab's page the target.
                        snapshotFlow { pagerState.targetPage == index }
                            .collect(ScrollAnimateCollector(requester))
                    }
                    HomeTab(
                        item.title,
                        appState.selectedName == item.name,
                        Modifier
                            .widthIn(min = 34.dp)
                            .bringIntoViewRequester(requester)
                            .onGloballyPositioned { coordinates ->
                                bounds[item.name] = Rect(coordinates.positionInParent(), coordinates.size.toSize())
                            }
                            .clickable {
                                // 再次点击已选中的标签时打开菜单，否则翻到对应页
                                if (appState.selectedName == item.name && !pagerState.isScrollInProgress) {
                                    menuExpanded.value = true
                                } else {
                                    scope.launch {
                                        pagerState.animateScrollToPage(index, animationSpec = spec)
                                    }
                                }
                            },
                        false
                    )
                }
            }
            IconButton(
                onClick = viewModel::showHomeGroupOrder,
                modifier = Modifier
                    .width(HeaderDimens.buttonWidth)
                    .fillMaxHeight()
            ) {
                // The icon has no content description, so accessibility services do not announce
                // it.
                Icon(Icons.Default.Menu, contentDescription = null)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onHeaderVisibilityChange { visible ->
                if (!appState.isHeaderPinned) {
                    headerVisible.value = visible
                }
            }
    ) {
        // Uses the same key as the pager state, so the pager and its state are always recreated
        // together.
        key(names) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("home-topic-pager"),
                flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapAnimationSpec = spec),
                key = { topicItems[it].name }
            ) { page ->

                TopicPage(
                    topicItems,
                    appState,
                    pagerState,
                    stateHolder,
                    viewModel,
                    menuExpanded,
                    page
                )
            }
        }
    }
}
