package unnamed

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import com.renvolix.smth.route.TopicRoute
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.runningFold
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The topic reader: the posts of [route]'s topic as far as they are loaded, pull to
 * refresh, "加载更多" (the next page), the topic bar (首页, Like, 回复, "<n>页") and its page-jump
 * sheet. The first page loads when the topic opens; a failed load shows as a toast. A long press on
 * a post opens its menu; blocked users' posts and, by the settings, places are left out.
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
    val controller = remember(listState) { ListController(listState) }
    val reload = {
        loading.value = true
        // Toasts need the main thread, whatever the composition's own dispatcher (a test's) resumes on.
        scope.launch(Dispatchers.Main) {
            detailReload(viewModel, route, PageState(1, false), context, pageHolder, loading)
            detailRefresh(controller)
        }
    }
    LaunchedEffect(route.id) { if (detail == null) reload() }
    // A reply opened as a topic loads no posts; 定位原帖 finds the topic it belongs to and opens it.
    val located = remember { mutableStateOf<ListState?>(null) }
    val locating = remember { mutableStateOf(false) }
    LaunchedEffect(located.value) { located.value?.let { viewModel.openTopic(TopicRoute(it.id, route.title)) } }
    val feed = detail?.feed
    // Blocked users' posts are left out (when the setting says so); without "显示发帖位置信息" no post shows its place.
    val posts = detail?.pages.orEmpty().flatMap { it.posts }.filterNot(state.contentFilter::isHidden)
        .let { all -> if (state.showsPostLocation) all else all.map { it.copy(city = "", country = "") } }
    // The first post in view is the topic's reading position (kept once an earlier one was restored).
    val shown by rememberUpdatedState(posts)
    LaunchedEffect(route.id) {
        val saver = StateUpdateListener<String>(viewModel, route, controller)
        snapshotFlow { shown.getOrNull(listState.firstVisibleItemIndex)?.id }.collect { if (viewModel.restoringArticleKey != route.id) saver.onValue(it) }
    }
    LaunchedEffect(route.id) {
        viewModel.scrollRestore.filterNotNull().collect { (key, at) -> viewModel.scrollRestore.value = null; if (key == route.id) controller.reload(at.index) }
    }
    var menuPost by remember { mutableStateOf<Post?>(null) }
    val page = detail?.pages?.lastOrNull()?.page ?: 1
    // As later posts come in (加载更多), the images of the first of them are fetched ahead, under the WEB session of then.
    val shownPage by rememberUpdatedState(page)
    LaunchedEffect(route.id) {
        val moves = snapshotFlow { PostPosition(shownPage, listState.firstVisibleItemIndex) to shown }
            .runningFold(Triple(PostPosition(0, 0), emptyList<TopicItem>(), emptyList<TopicItem>())) { last, (at, now) -> Triple(at, last.third, now) }
        NewPostsFlow(moves, Ref.ObjectRef<PostPosition>().apply { element = PostPosition(0, 0) }, Ref.BooleanRef())
            .collect { urls -> ImageDownloadJob(context, viewModel.webImageSessionStore.currentSession, viewModel, "").run(urls) }
    }
    // 20 posts a page; the first post counts among the topic's articles (availables are its replies).
    val totalPages = feed?.let { maxOf(1, (it.availables + 20) / 20) }
    val colors = LocalSmthColors.current
    val item = TopicListItem(
        posts, state, detail?.originalPost, false, { _, _ -> }, {}, {}, { menuPost = it }, { scope.launch(Dispatchers.Main) { runCatching { viewModel.loadTopics(route.id, page + 1, false) }.onFailure { if (it !is CancellationException) Toast.makeText(context, it.message ?: it.toString(), Toast.LENGTH_SHORT).show() } } }, {},
        { post -> feed?.let { viewModel.navigate(TopicRoute(it.board, it.topicId, post.postId, true)) } },
        remember { mutableStateOf(emptySet()) }, remember { mutableStateOf(false) }, remember { mutableStateOf(emptySet()) },
        onLike = viewModel::likePost,
    )
    // A topic switched to (or by default read in) WEB mode shows its nForum pages instead.
    if (feed != null && state.readsTopicOnWeb(route.id)) return WWWTopicScreen(viewModel, state, feed)
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                feed?.subject ?: route.title, Modifier.weight(1f).padding(16.dp), color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
            )
            if (feed != null) TopicModeMenu(viewModel, state, feed)
        }
        if (posts.isEmpty() && detail?.error != null && !loading.value) {
            Text(detail.error, Modifier.padding(horizontal = 16.dp), color = colors.muted)
            TextButton(onClick = {
                locating.value = true
                val reply = FeedTopic(route.id, route.title, Board("", ""), null, 0, 0L, null, null)
                scope.launch(Dispatchers.Main) { detailLocate(viewModel, reply, state, context, located, locating) }
            }, Modifier.padding(horizontal = 8.dp), enabled = !locating.value) { Text("定位原帖") }
        }
        PullToRefreshBox(loading.value || detail?.isLoading == true && posts.isEmpty(), { reload() }, Modifier.weight(1f).fillMaxWidth()) {
            TopicReadingList(listState, tapToAdvance = state.tapToPage, compactMode = state.isCompactMode()) {
                // The posts' images are recovered from this topic's WEB page.
                items(posts.size) { index -> CompositionLocalProvider(LocalReadTopic provides feed) { with(item) { Content(index) } } }
                // While later pages exist, 加载更多 (the next page) stands once, at the list's end.
                if (posts.isNotEmpty() && page < (totalPages ?: 1)) item { TextButton(onClick = item.onLoadMore, Modifier.fillMaxWidth()) { Text("加载更多") } }
            }
            menuPost?.let { PostMenu(viewModel, feed, it, { menuPost = null }) { post -> feed?.let { f -> viewModel.editPost(f, post) } } }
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
