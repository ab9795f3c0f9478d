/*
 * Shows the signed-in user's article lists as one swipeable page per ArticleKind, or only a login
 * button when signed out. The pager's page index is also the kind's ordinal, so the order of
 * ArticleKind.entries sets the page order. The segmented control scrolls the pager, and the
 * pager's current page is passed back to the view model. Each page reads its TabState from
 * state.myArticlesMap, asks the view model to load it, and appends more rows as the list nears its
 * end. It then picks the spinner, error, empty, item and footer rows from that tab's flags.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import com.renvolix.smth.showLogin
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

@Composable
fun MyArticlesScreen(viewModel: AppViewModel, state: AppState) {
    PageHeader(title = "我的文章", onBack = { viewModel.back() })
    // Signed-out users get only the header and a login button; the early return keeps the pager
    // and its load effects from running without a session.
    if (!state.sessionState.isSignedIn) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Button(onClick = { viewModel.showLogin() }) {
                Text("登录")
            }
        }
        return
    }
    // The page count is the number of ArticleKind entries and the start page is the stored kind's
    // ordinal, so page i always means ArticleKind.entries[i].
    val pagerState = rememberPagerState(initialPage = state.myArticlesKind.ordinal) { ArticleKind.entries.size }
    val coroutineScope = rememberCoroutineScope()
    // Keep the view model's selected kind in sync with the visible page.
    LaunchedEffect(pagerState.currentPage) {
        viewModel.selectMyArticlesKind(ArticleKind.entries[pagerState.currentPage])
    }
    // settledPage changes only when scrolling stops, while currentPage above changes mid-swipe. On
    // a jump from page 0 to page 2 the highlight stays on the first segment until the animation
    // ends, and the view model may also receive page 1's kind on the way.
    val selectedKind = ArticleKind.entries[pagerState.settledPage]
    // animateScrollToPage suspends, so taps launch it in the remembered scope; the new selection
    // reaches the view model only through the pager's currentPage effect.
    SegmentedControl(
        options = ArticleKind.entries,
        selected = selectedKind,
        onSelect = { kind -> coroutineScope.launch { pagerState.animateScrollToPage(kind.ordinal) } },
        modifier = Modifier.padding(horizontal = AppDimens.pageHorizontalPadding).padding(top = 12.dp, bottom = 8.dp),
        labelOf = { kind -> kind.title() }
    )
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        val kind = ArticleKind.entries[page]
        // A kind with no entry in the map is drawn from a fresh TabState, so missing data looks
        // like an untouched tab.
        val tab = state.myArticlesMap[kind] ?: TabState()
        val listState = rememberLazyListState()
        val sessionKey = state.sessionState.userKey

        // Runs when the page first composes and again whenever the user key or the tab's page
        // number changes.
        LaunchedEffect(sessionKey, tab.page) {
            viewModel.loadTab(kind)
        }

        // derivedStateOf makes readers react only when the last visible index changes, not on
        // every scroll frame.
        val lastVisibleIndex = remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 } }
        // Load the next page once the list is scrolled close to its end.
        LaunchedEffect(lastVisibleIndex.value, tab.items.size, tab.isLoading, pagerState.currentPage) {
            val visibleItems = tab.items
            val filter = state.blockedContentFilter
            val hasVisibleItems = visibleItems.any { !filter.isBlocked(it) }
            // Appends only for the visible page, after a first page exists, with no load running,
            // no error and more to fetch. The filter check stops paging on a tab whose rows are
            // all blocked. Because isLoading and items.size are keys, the check repeats when a
            // load ends, so a list too short to scroll keeps appending until it passes the
            // threshold or hasMore turns false.
            if (hasVisibleItems && pagerState.currentPage == page && tab.page > 0 && !tab.isLoading && tab.errorMessage == null && tab.hasMore) {
                val totalItems = listState.layoutInfo.totalItemsCount
                // This compares the last visible index against totalItemsCount, which counts
                // every lazy row, including the footer. For example, with 20 rows, an append fires
                // once row 17 is the last one visible.
                if (lastVisibleIndex.value >= totalItems - 3) {
                    viewModel.loadTab(kind, append = true)
                }
            }
        }

        PullToRefreshBox(
            isRefreshing = tab.isRefreshing,
            onRefresh = { viewModel.loadTab(kind, reset = true) },
            modifier = Modifier.testTag("my-articles-page-${kind.name}")
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().testTag("my-articles-list-${kind.name}"),
                state = listState,
                contentPadding = PaddingValues(top = 14.dp, bottom = 88.dp)
            ) {
                // The spinner appears only while a load runs and there is nothing to show yet.
                if (tab.items.isEmpty() && tab.isLoading) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(top = 80.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp).testTag("my-articles-initial-loading-${kind.name}"))
                        }
                    }
                }
                // A load error replaces the list only when no items exist; with items, the footer
                // shows the error instead.
                if (tab.items.isEmpty() && !tab.isLoading && tab.errorMessage != null) {
                    item {
                        Column(modifier = Modifier.fillMaxWidth().padding(top = 80.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            EmptyState(
                                icon = AppIcons.Default.loadFailed,
                                title = "我的帖子加载失败",
                                message = tab.errorMessage
                            )
                            Button(onClick = { viewModel.loadTab(kind, reset = true) }) {
                                Text("重试")
                            }
                        }
                    }
                }
                // Shown once a page has loaded and nothing survives filtering, for example three
                // items that are all blocked; the loading and error guards keep it apart from the
                // two rows above.
                if (tab.page > 0 && (tab.items.isEmpty() || tab.items.all { state.blockedContentFilter.isBlocked(it) }) && !tab.isLoading && tab.errorMessage == null) {
                    item {
                        Box(modifier = Modifier.fillMaxWidth().padding(top = 80.dp), contentAlignment = Alignment.Center) {
                            EmptyState(
                                icon = AppIcons.Default.articlesEmpty,
                                title = kind.emptyTitle(),
                                message = kind.emptyMessage()
                            )
                        }
                    }
                }
                val visibleItems = tab.items.filter { !state.blockedContentFilter.isBlocked(it) }
                // Rows are keyed by topicId, so LazyColumn needs it to be unique among the visible
                // items; the keys let rows keep their state when filtering or appending shifts
                // positions.
                items(visibleItems.size, key = { index -> visibleItems[index].topicId }) { index ->
                    val topic = visibleItems[index]
                    topicCard(
                        topic,
                        false,
                        false,
                        onClick = { viewModel.openTopic(HomeEvent.TopicItem(topic.topicId, topic.boardName), topic) }
                    )
                }
                if (tab.items.isNotEmpty() && (tab.isLoading || tab.errorMessage != null || tab.hasMore)) {
                    item {
                        // Retry does not call loadTab; it passes one indicator to updateFlags.
                        // With page 2, an error and isAppending false, showLoading is true and
                        // showRefreshing false; with isAppending true it is the reverse.
                        LoadMoreFooter(
                            isLoading = tab.isLoading,
                            error = tab.errorMessage,
                            hasMore = tab.hasMore,
                            onRetry = {
                                viewModel.updateFlags(kind, showLoading = !tab.isAppending && (tab.page == 0 || tab.errorMessage != null), showRefreshing = tab.isAppending || (tab.page > 0 && tab.errorMessage == null))
                            }
                        )
                    }
                }
            }
        }
    }
}
