package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.copy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Whether topic [topicId] is read in WEB mode: as switched for it, else as 默认数据模式 says. */
fun AppState.readsTopicOnWeb(topicId: String): Boolean = modes[topicId]?.let { it == 1 } ?: prefersWWW

/** 切换到WEB模式 / 切换到WAP模式: topic [topicId] is read in the other mode from now on. */
fun AppViewModel.switchTopicMode(topicId: String, web: Boolean) = appState.update { it.copy(modes = it.modes + (topicId to if (web) 1 else 0)) }

/**
 * The topic ⋮ of both readers: the switch to the other mode and "打开www网页", the topic's
 * page on nForum in a WebView signed in with the WEB session; 转载; 收藏帖子 / 取消收藏帖子.
 */
@Composable
fun TopicModeMenu(viewModel: AppViewModel, state: AppState, topic: FeedTopic) {
    var open by remember { mutableStateOf(false) }
    val web = remember { mutableStateOf(false) }
    val forwarding = remember { mutableStateOf(false) }
    val onWeb = state.readsTopicOnWeb(topic.id)
    Box {
        IconButton(onClick = { open = true }) { Icon(Icons.Filled.MoreVert, "帖子更多操作") }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            DropdownMenuItem(text = { Text(if (onWeb) "切换到WAP模式" else "切换到WEB模式") }, onClick = {
                open = false
                viewModel.switchTopicMode(topic.id, !onWeb)
            })
            DropdownMenuItem(text = { Text("打开www网页") }, onClick = { open = false; web.value = true })
            // 转载 to a board chosen in the board sheet.
            DropdownMenuItem(text = { Text("转载") }, onClick = { open = false; forwarding.value = true })
            // The topic among the favorites (我的收藏) or out.
            DropdownMenuItem(text = { Text(if (topic.favorite == true) "取消收藏帖子" else "收藏帖子") }, onClick = { open = false; viewModel.toggleTopicFavorite(topic) })
        }
    }
    TopicDialogs(viewModel, state, topic, forwarding, web)
}

/** 转载's board sheet ([forwarding]) and [topic]'s page on nForum ([web], "打开www网页"), while asked for. */
@Composable
private fun TopicDialogs(viewModel: AppViewModel, state: AppState, topic: FeedTopic, forwarding: MutableState<Boolean>, web: MutableState<Boolean>) {
    if (forwarding.value) ForwardBoardSheet(viewModel, state, topic) { forwarding.value = false }
    if (web.value) {
        val store = viewModel.webImageSessionStore
        TopicWebDialog(topic, store, store.snapshots.collectAsState().value.isReady, state.session.loggedIn,
            "https://www.newsmth.net/nForum/#!article/" + topic.boardKey + "/" + topic.id) { web.value = false }
    }
}

/**
 * The topic reader in WEB mode: [topic]'s pages from the nForum site ([WWWTopics], with the
 * WEB session's cookies), each post a reply card, the topic ⋮. The topic opens where it was
 * last read (each reading position is kept in the topic cache); "加载更多" reads the next page
 * while there is one; a failed load shows its error with "重试". The ↑ goes to the top and,
 * tapped again, back. A post's place comes from the "FROM: a.b.c.*" its body ends with, looked up
 * in the bundled IP table.
 */
@Composable
fun WWWTopicScreen(viewModel: AppViewModel, state: AppState, topic: FeedTopic) {
    val colors = LocalSmthColors.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val session = viewModel.webImageSessionStore.snapshots.collectAsState().value
    val reading = remember(topic.id, session.revision) { WwwReading(viewModel, topic, listState, scope) }
    // A reload scrolls the list: on the main thread, whatever the composition's own dispatcher (a test's) resumes on.
    LaunchedEffect(reading) { withContext(Dispatchers.Main) { snapshotFlow { reading.reloads.intValue }.collect(reading.refreshOnChange()) } }
    LaunchedEffect(reading) {
        snapshotFlow {
            reading.topics.value.getOrNull(listState.firstVisibleItemIndex)?.takeIf { !reading.refreshing.value }
                ?.let { true to TopicReadingCache.WWWReadingPosition(it.replyPage ?: 1, it.id, replyOffset = listState.firstVisibleItemScrollOffset) }
        }.collect(reading.autoLoadGuard())
    }
    val toggle = remember(reading) { reading.toggleReadingPosition() }
    val context = LocalContext.current
    val places = remember { runCatching { IpLocationDatabase(context) }.getOrNull() }
    // Blocked users' posts keep their (empty) place in the list, so the indexes the cache and ↑ use stay those of the posts.
    val posts = reading.topics.value.map { it.located(places) }
    val error = reading.error.value ?: "加载失败".takeIf { reading.failed.value }
    // a long press on a post opens its menu, whose entries run what the WAP reader's do. 编辑帖子 on the
    // WEB login's own post opens "编辑帖子/编辑回复"; 保存 sends it and reads its page again.
    var menuPost by remember { mutableStateOf<TopicItem?>(null) }
    var editing by remember { mutableStateOf<TopicItem?>(null) }
    var saving by remember { mutableStateOf(false) }
    val me = session.userID
    val forwarding = remember { mutableStateOf(false) }
    val web = remember { mutableStateOf(false) }
    // once a deletion is done (or cancelled), or a reply sent, the pages are read again.
    val deleting = state.deletion != null
    LaunchedEffect(deleting, state.postSuccessFeedback) { if (!deleting && reading.page.intValue > 0) reading.reloads.intValue++ }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp)) {
            Text(topic.subject, Modifier.weight(1f).padding(vertical = 16.dp), color = colors.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            TopicModeMenu(viewModel, state, topic)
        }
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState) {
            items(posts.size) { index ->
                val post = posts[index]
                if (!state.contentFilter.isHidden(post)) ReplyCard(
                    post, onClick = null, onLongClick = { menuPost = post }, topic = topic, onAuthorClick = { viewModel.selectPost(post) },
                    showsLocation = state.showsPostLocation, opAuthorId = posts.first().authorId,
                    onReply = { viewModel.replyPost(ReplyRequest(topic.boardName(), topic.id, post.title, post.id), "") }, onQuote = { PostReplyAction(topic, viewModel, post).invoke() },
                )
            }
            item {
                when {
                    error != null -> Text("$error · 重试", Modifier.fillMaxWidth().clickable {
                        if (posts.isEmpty()) reading.reloads.intValue++ else reading.load(reading.page.intValue + 1)
                    }.padding(16.dp), color = colors.muted)
                    reading.page.intValue < reading.pageCount.value ->
                        TextButton(onClick = { reading.load(reading.page.intValue + 1) }, Modifier.fillMaxWidth(), enabled = !reading.loading.value) { Text("加载更多") }
                }
            }
        }
        menuPost?.let { post ->
            val own = me != null && post.authorId.equals(me, true)
            MenuEntries(buildList<Pair<Any, () -> Unit>> {
                add(WwwTopicScreenSingletons.shareLabel to { sharePost(context, topic, post) })
                add(WwwTopicScreenSingletons.forwardLabel to { forwarding.value = true })
                add(WwwTopicScreenSingletons.reviewPostLabel to { viewModel.likePost(post) })
                add(WwwTopicScreenSingletons.switchWapLabel to { viewModel.switchTopicMode(topic.id, false) })
                add(WwwTopicScreenSingletons.openWwwLabel to { web.value = true })
                if (own) add(WwwTopicScreenSingletons.editPostLabel to { editing = post })
                if (own) add(WwwTopicScreenSingletons.deletePostLabel to { RemovePostAction(topic, viewModel, post).invoke() })
                else add(WwwTopicScreenSingletons.reportLabel to { ReportPostAction(topic, viewModel, post).invoke() })
            }) { menuPost = null }
        }
        // The ↑ of the topic bar, as its buttons are drawn.
        TopicBottomBarKt.topicActionButton(
            "回顶", "回到帖子顶部", zfb(Icons.Outlined.KeyboardArrowUp), colors.accentValue.value.toLong(), qxe(Modifier.fillMaxWidth().height(62.dp)), true, 0L,
            j1a { toggle(); oyp.a }, im4.w(currentComposer), 0, 64,
        )
    }
    TopicDialogs(viewModel, state, topic, forwarding, web)
    editing?.let { post ->
        val first = post.topicOrder == 0
        WWWEditComposeDialog(TopicLoader.Builder(post.id, if (first) topic.subject else "Re: " + topic.subject, post.contentText, post.attachments, false), first, saving, { editing = null }) { subject, body, _, _, _ ->
            saving = true
            scope.launch {
                try {
                    reading.loader.edit(topic.boardKey, post.id, subject, body)
                    editing = null
                    reading.load(post.replyPage ?: 1)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    viewModel.appState.update { it.copy(postMessage = e.localizedMessage ?: "保存失败") }
                } finally {
                    saving = false
                }
            }
        }
    }
}

private val FROM_IP = Regex("""FROM:?\s*(\d+\.\d+\.\d+\.[\d*]+)""")

/** The post with the place of the address in its last "FROM:" line; as it was when there is none or it is unknown. */
private fun TopicItem.located(places: IpLocationDatabase?): TopicItem {
    val ip = FROM_IP.findAll(body).lastOrNull()?.groupValues?.get(1) ?: return this
    return places?.lookup(ip)?.let { copy(country = it) } ?: this
}
