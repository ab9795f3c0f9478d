package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.route.TopicRoute
import kotlinx.coroutines.launch

/**
 * The topic reader (J13/J14/J17): the posts of [route]'s topic as far as they are loaded, pull to
 * refresh, "加载更多" (the next page), the topic bar (首页, Like, 回复, "<n>页") and its page-jump
 * sheet. The first page loads when the topic opens; a failed load shows as a toast.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(viewModel: AppViewModel, state: AppState, route: HomeEvent.TopicItem) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val detail = state.details[route.id]
    val loading = remember { mutableStateOf(false) }
    val pageHolder = remember { mutableStateOf<PageState?>(null) }
    var jumpOpen by remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    val reload = {
        loading.value = true
        scope.launch { detailReload(viewModel, route, PageState(1, false), context, pageHolder, loading) }
    }
    LaunchedEffect(route.id) { if (detail == null) reload() }
    val feed = detail?.feed
    val posts = detail?.pages.orEmpty().flatMap { it.posts }
    val page = detail?.pages?.lastOrNull()?.page ?: 1
    // 20 posts a page; the first post counts among the topic's articles.
    val totalPages = feed?.let { maxOf(1, (it.availables + 19) / 20) }
    val colors = LocalSmthColors.current
    val item = TopicListItem(
        posts, state, detail?.originalPost, false, { _, _ -> }, {}, {}, {}, { scope.launch { runCatching { viewModel.loadTopics(route.id, page + 1, false) } } }, {},
        { post -> feed?.let { viewModel.navigate(TopicRoute(it.board, it.topicId, post.postId, true)) } },
        remember { mutableStateOf(emptySet()) }, remember { mutableStateOf(false) }, remember { mutableStateOf(emptySet()) },
    )
    Column(Modifier.fillMaxSize()) {
        Text(
            feed?.subject ?: route.title, Modifier.padding(16.dp), color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
        )
        PullToRefreshBox(loading.value, { reload() }, Modifier.weight(1f).fillMaxWidth()) {
            TopicReadingList(listState, tapToAdvance = state.tapToPage, compactMode = state.isCompactMode()) {
                items(posts.size) { index -> with(item) { Content(index) } }
            }
        }
        TopicBottomBarKt.topicBottomBar(
            viewModel, state, route, page.toString(), !loading.value, j1a { jumpOpen = true; oyp.a }, z1a<im4, Int, oyp> { _, _ -> oyp.a },
            im4.w(currentComposer), 0,
        )
    }
    if (jumpOpen) {
        TopicPageJumpSheet(page, totalPages, { jumpOpen = false }) { target -> invokeWithPage(viewModel, route, loading, pageHolder, target) }
    }
}
