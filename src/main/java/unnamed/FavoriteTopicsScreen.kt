/*
 * Shows the user's favorite topics as a paged, pull-to-refresh list with a swipe-to-unfavorite
 * flow, reading its data from appState.favorites. Topics in appState.removedTopics are hidden from
 * the rows and also count as absent for the paging check and the empty state. Unfavoriting moves
 * through three pieces of state: revealedTopicId when a row's action is shown,
 * confirmUnfavoriteTopic while the dialog is open, and pendingUnfavoriteTopic after confirming.
 * updateFavorite is then called either from the last lambda given to SwipeActionCard or, if the
 * screen leaves first, from the dispose effect.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.Route

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoriteTopicsScreen(viewModel: AppViewModel, appState: AppState) {
    val uiState: TopicsUiState = appState.favorites
    val sessionId = appState.sessionState.sessionId
    // All three holders are keyed on sessionId, so a new session starts with nothing revealed,
    // confirming or pending.
    var revealedTopicId by remember(sessionId) { mutableStateOf<String?>(null) }
    var confirmUnfavoriteTopic by remember(sessionId) { mutableStateOf<FeedTopic?>(null) }
    var pendingUnfavoriteTopic by remember(sessionId) { mutableStateOf<FeedTopic?>(null) }
    // onDispose captures its values when the effect starts; reading through this holder gives it
    // the pending topic current at disposal instead of the null seen at start.
    val latestPendingTopic = rememberUpdatedState(pendingUnfavoriteTopic)

    // Commit a still pending unfavorite when the screen leaves the composition.
    DisposableEffect(viewModel, sessionId) {
        onDispose {
            // The sessionId used here is the one captured when this effect started.
            latestPendingTopic.value?.let { topic ->
                viewModel.updateFavorite(topic, false, sessionId)
            }
        }
    }

    val listState = rememberLazyListState()
    // Initial, non-refresh load, run again whenever sessionId changes.
    LaunchedEffect(sessionId) {
        viewModel.loadFavorites(refresh = false)
    }
    // derivedStateOf limits reads to changes of the last visible index rather than every scroll
    // frame; it is 0 while nothing is laid out.
    val lastVisibleIndex by remember {
        derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
    }
    // Load the next page once the end of the list comes near.
    LaunchedEffect(lastVisibleIndex, uiState.topics.size, uiState.isLoading, sessionId) {
        // Example: 19 visible topics plus the footer give totalItemsCount 20, so a load starts
        // once index 17 is visible, provided a visible topic exists and the first load finished
        // without error with more pages left.
        if (uiState.topics.any { !appState.removedTopics.contains(it) } &&
            uiState.hasLoaded && !uiState.isLoading && uiState.errorMessage == null && uiState.hasMore &&
            lastVisibleIndex >= listState.layoutInfo.totalItemsCount - 3
        ) {
            viewModel.loadFavorites(loadMore = true)
        }
    }

    // When totalCount is known, it is shown in the title after conversion with toInt.
    val title = uiState.totalCount?.let { "我的收藏（${it.toInt()}）" } ?: "我的收藏"
    AppTopBar(title, viewModel::back)

    PullToRefreshBox(
        isRefreshing = uiState.isRefreshing,
        onRefresh = {
            revealedTopicId = null
            viewModel.loadFavorites(refresh = true)
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("favorite-list")
                .collapseOnTap(
                    revealedTopicId != null && confirmUnfavoriteTopic == null && pendingUnfavoriteTopic == null
                ) {
                    revealedTopicId = null
                },
            state = listState,
            contentPadding = PaddingValues(top = 14.dp, bottom = 16.dp),
        ) {
            // Rows are keyed by topic id, so ids must be unique; LazyColumn rejects duplicate
            // keys.
            val visibleTopics = uiState.topics.filterNot { appState.removedTopics.contains(it) }
            items(visibleTopics, key = { it.id }) { topic ->
                val swipeEnabled = !uiState.isLoading &&
                    appState.favoriteMutations.isEmpty() &&
                    pendingUnfavoriteTopic == null
                val isRevealed = revealedTopicId == topic.id
                val isPendingRemoval = pendingUnfavoriteTopic?.id == topic.id
                SwipeActionCard(
                    isRevealed,
                    isPendingRemoval,
                    swipeEnabled,
                    Icons.Outlined.StarBorder,
                    "取消收藏",
                    { revealedTopicId = topic.id },
                    { revealedTopicId = null },
                    { confirmUnfavoriteTopic = topic },
                    {
                        // Pending is cleared before the call so the dispose effect cannot send the
                        // same unfavorite again.
                        pendingUnfavoriteTopic = null
                        viewModel.updateFavorite(topic, false, sessionId)
                    },
                ) {
                    FavoriteFeedTopicCard(topic, false) {
                        // Taps do nothing while swiping is disabled; if any row is revealed, a tap
                        // collapses it instead of opening the topic.
                        if (swipeEnabled) {
                            if (revealedTopicId != null) {
                                revealedTopicId = null
                            } else {
                                viewModel.openTopic(Route.TopicDetail(topic.id, topic.title), topic)
                            }
                        }
                    }
                }
            }
            // The footer appears while loading, on any error, or when at least one topic is loaded
            // and more pages remain.
            if (uiState.isLoading || uiState.errorMessage != null || (uiState.topics.isNotEmpty() && uiState.hasMore)) {
                item {
                    LoadMoreFooter(uiState.isLoading, uiState.errorMessage, uiState.hasMore) {
                        // The first argument is true before the first load or after a
                        // non-load-more error; the second is true after loading when there is no
                        // error or a load-more error. Example: hasLoaded true with a failed
                        // refresh gives (true, false).
                        viewModel.loadFavorites(
                            !uiState.hasLoaded || (uiState.errorMessage != null && !uiState.isLoadMoreError),
                            uiState.hasLoaded && (uiState.errorMessage == null || uiState.isLoadMoreError),
                        )
                    }
                }
            }
        }
        // all() is true for an empty list, so an empty result and a list whose topics were all
        // removed both show this state.
        if (uiState.hasLoaded &&
            uiState.topics.all { appState.removedTopics.contains(it) } &&
            !uiState.isLoading && uiState.errorMessage == null
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 80.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                EmptyState(
                    Icons.Rounded.StarBorder,
                    "暂无收藏",
                    "收藏感兴趣的帖子，方便以后查看。",
                )
            }
        }
    }

    // Confirming only moves the topic to pending; the dialog itself never calls updateFavorite,
    // and both closing paths also collapse the revealed row.
    confirmUnfavoriteTopic?.let { topic ->
        AlertDialog(
            onDismissRequest = {
                confirmUnfavoriteTopic = null
                revealedTopicId = null
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        confirmUnfavoriteTopic = null
                        pendingUnfavoriteTopic = topic
                        revealedTopicId = null
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                ) {
                    Text("取消收藏")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    confirmUnfavoriteTopic = null
                    revealedTopicId = null
                }) {
                    Text("关闭")
                }
            },
            title = { Text("取消收藏") },
            text = { Text("确定要取消收藏这个帖子吗？") },
        )
    }
}
