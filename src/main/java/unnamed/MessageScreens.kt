/*
 * Draws the private-message screens in Compose: a paged list with one page per message category,
 * and a detail screen for a single entry. MessageListsScreen reads each page from AppState and
 * sends every user action and load request through AppViewModel. It keeps the pager page and the
 * selected category in step in both directions and loads more entries as the last row scrolls into
 * view. MessageDetailScreen picks one of two layouts from the route. Inbox items that have a
 * conversation id get a chat thread with history paging, delete and a reply box; every other item
 * gets a single notice card with its attachments and a link to the topic. MessageDetailHeader and
 * ConversationMessageRow draw the sender card and each chat bubble for both layouts, and state
 * kept with remember only covers dialogs, scroll flags and the open preview.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Login
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.outlined.AlternateEmail
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.MailOutline
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.route.MessageDetailRoute
import com.renvolix.smth.route.TopicRoute
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renvolix.smth.showLogin
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState

/**
 * Shows one HorizontalPager page per MessageCategory, with page index equal to the category's
 * ordinal. Tab taps and swipes both change the selected category through the view model, and each
 * page loads, retries and pages its own list through refreshTab.
 */
@Composable
fun MessageListsScreen(
    viewModel: AppViewModel,
    state: AppState
) {
    val readingScale = LocalReadingScale.current
    val colors = LocalAppColors.current
    val listContext = LocalContext.current
    val view = LocalView.current
    val saveableStateHolder = rememberSaveableStateHolder()
    val selectedCategory = state.messageCategory
    // A category with no map entry yet is treated as an empty MessageTabState, whose totalCount of
    // 0 hides the unread summary row below.
    val currentState = state.messages[selectedCategory] ?: MessageTabState()

    // The early return means the pager, its effects and the refresh call only exist while logged
    // in. After login they are composed fresh, and the pager starts on the category selected at
    // that moment.
    if (!state.session.isLoggedIn) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                StatusPlaceholder(
                    icon = Icons.AutoMirrored.Outlined.Login,
                    title = "",
                    detail = "登录后查看站内消息"
                )
                PrimaryActionButton(text = "登录水木", onClick = viewModel::showLogin)
            }
        }
        return
    }

    // The page count is tied to the number of enum entries, so adding a category also adds a page,
    // a tab and a required branch in the icon `when` further down.
    val pagerState = rememberPagerState(initialPage = selectedCategory.ordinal) { MessageCategory.entries.size }

    // Keep the pager on the selected category
    LaunchedEffect(selectedCategory) {
        // Without this guard a tab change caused by a swipe would start a second animation. After
        // a swipe settles and the category is updated, the pager is already on that ordinal, so
        // nothing is animated.
        if (pagerState.currentPage != selectedCategory.ordinal) {
            pagerState.animateScrollToPage(selectedCategory.ordinal, animationSpec = pagerAnimationSpec())
        }
    }

    // A page settled by swiping becomes the selected category
    LaunchedEffect(pagerState) {
        // drop(1) skips the page that is already settled when collection starts, so only later
        // settles reach the collector, not the initial page.
        snapshotFlow { pagerState.settledPage }
            .drop(1)
            .collect(TabSelectionCollector(viewModel))
    }

    TopBarRow(modifier = Modifier.testTag("messages-header")) {
        // Only the newest 20 entries of a category count toward its unread dot
        val unreadFlags = MessageCategory.entries.map { category ->
            state.messages[category]?.items?.take(20)?.any { it.isUnread } == true
        }
        // Titles are built in enum order, so a tab index passed to onSelect, tabModifier,
        // hasUnread or badge is always a category ordinal.
        val titles = MessageCategory.entries.map { it.label }
        CategoryTabRow(
            titles = titles,
            selectedIndex = selectedCategory.ordinal,
            onSelect = { index -> viewModel.selectMessageCategory(MessageCategory.entries[index]) },
            modifier = Modifier.weight(1f),
            tabModifier = { index ->
                Modifier.semantics {
                    // inboxFull is compared with true, so a null value counts as not full. The
                    // full notice takes precedence over the unread notice: an inbox that is both
                    // full and unread gets only "，收件箱已满" appended to its label.
                    contentDescription = MessageCategory.entries[index].label +
                        if (index == MessageCategory.INBOX.ordinal && state.inboxFull == true) {
                            "，收件箱已满"
                        } else if (unreadFlags[index]) {
                            "，有未读消息"
                        } else {
                            ""
                        }
                }
            },
            hasUnread = { index -> unreadFlags[index] },
            badge = { index ->
                if (index == MessageCategory.INBOX.ordinal && state.inboxFull == true) "满" else null
            },
            pagerState = pagerState
        )
    }

    // Keyed on category and session, this refresh runs on first composition, on every category
    // change and again after a new session starts, for example after a re-login.
    LaunchedEffect(selectedCategory, state.session.sessionId) {
        viewModel.refreshTab(selectedCategory)
    }

    // The summary row is shown only when the server total is above zero. The unread number counts
    // loaded items only: with totalCount 50 and 20 loaded rows of which 3 are unread, it reads "未读
    // 3 条".
    if (currentState.totalCount > 0) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val unreadCount = currentState.items.count { it.isUnread }
            Text("未读 $unreadCount 条", modifier = Modifier.weight(1f), fontSize = 12.sp)
            // Turning off the minimum interactive size lets the info button stay 32dp high instead
            // of being padded up to the touch-target minimum.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                TextButton(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                        Toast.makeText(
                            listContext,
                            viewModel.messageTitle(selectedCategory),
                            Toast.LENGTH_SHORT
                        ).show()
                    },
                    modifier = Modifier.height(32.dp),
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                ) {
                    Icon(Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
    }

    // The fling snap uses the same animation spec as the programmatic scroll above, so a swipe and
    // a tab tap move the pager in the same way.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .testTag("message-category-pager"),
        flingBehavior = PagerDefaults.flingBehavior(state = pagerState, snapAnimationSpec = pagerAnimationSpec())
    ) { page ->
        val category = MessageCategory.entries[page]
        // Each page reads its own category from the map rather than using currentState, which only
        // describes the selected category.
        val tabState = state.messages[category] ?: MessageTabState()
        // The key joins session id and category name. Each page's saveable state, such as the
        // LazyColumn scroll position, therefore survives the page leaving the pager, and it starts
        // fresh when the session id changes.
        saveableStateHolder.SaveableStateProvider("${state.session.sessionId}:${category.name}") {
            val listState = rememberLazyListState()
            // derivedStateOf recomputes on scroll but only notifies readers when the boolean
            // flips, so the load-more effect below is not relaunched on every scrolled frame.
            val lastItemVisible by remember(tabState.items, listState) {
                derivedStateOf {
                    val lastId = tabState.items.lastOrNull()?.id
                    // Visibility is matched by item key, so only a real message row counts. With
                    // no items lastId is null and the result is false, which keeps an empty page
                    // from asking for more.
                    lastId != null && listState.layoutInfo.visibleItemsInfo.any { it.key == lastId }
                }
            }
            // currentPage is a key so that a page that becomes current while its last row is
            // already visible still triggers loading. isLoading and error are keys so that a load
            // can start again once the previous one has ended.
            LaunchedEffect(
                category,
                tabState.totalCount,
                tabState.isLoading,
                tabState.error,
                lastItemVisible,
                pagerState.currentPage
            ) {
                // Only the page on screen loads more, and only while the server reports more,
                // nothing is in flight and no error is shown. An error stops automatic paging
                // until the footer or a pull-to-refresh retries.
                if (pagerState.currentPage == page && lastItemVisible && tabState.hasMore &&
                    !tabState.isLoading && tabState.error == null
                ) {
                    viewModel.refreshTab(category, loadMore = true)
                }
            }
            // Back on the list (from a message read, or into the app), the page shown is loaded again.
            val resumed = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
            // The derived value only changes when the lifecycle crosses RESUMED, so the effect
            // below restarts on leaving or coming back to the screen and not on every lifecycle
            // event.
            val shown = remember { derivedStateOf { resumed.value.isAtLeast(Lifecycle.State.RESUMED) } }
            // MarkInboxReadEffect is built with the current page values and the shown state, then
            // invoked with the effect's coroutine scope; relaunching on each change of shown.value
            // creates a fresh one each time.
            LaunchedEffect(shown.value) { MarkInboxReadEffect(pagerState, page, state, category, tabState, viewModel, shown)(this) }
            // A pull always passes force = true, so the page reloads even when it already has
            // data.
            PullToRefreshBox(
                isRefreshing = tabState.isRefreshing,
                onRefresh = { viewModel.refreshTab(category, force = true) }
            ) {
                // The list can show four kinds of row: a spinner, an error placeholder, an empty
                // placeholder or the message rows with a footer. The branches below pick among
                // them from items, isLoading, totalCount and error.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("message-list-" + category.name),
                    state = listState,
                    contentPadding = PaddingValues(top = 2.dp)
                ) {
                    // && binds tighter than ||, so the spinner shows when nothing is loaded and
                    // either a load is running or the total is 0 with no error. An untouched tab
                    // with totalCount 0, isLoading false and error null therefore shows a spinner
                    // rather than the empty text.
                    if (tabState.items.isEmpty() &&
                        (tabState.isLoading || tabState.totalCount == 0 && tabState.error == null)
                    ) {
                        item {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 80.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                            }
                        }
                    }
                    // A full-page error only shows when no rows are loaded. Once rows exist,
                    // errors move to the footer so loaded rows stay visible.
                    if (tabState.items.isEmpty() && tabState.error != null && !tabState.isLoading) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 80.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                StatusPlaceholder(
                                    icon = Icons.Outlined.ErrorOutline,
                                    title = "消息加载失败",
                                    detail = tabState.error
                                )
                                TextButton(onClick = { viewModel.refreshTab(category, force = true) }) {
                                    Text("重试")
                                }
                            }
                        }
                    }
                    // This empty state needs totalCount above 0 with no rows loaded, no error and
                    // no load running; a total of 0 falls into the spinner branch above instead.
                    if (tabState.items.isEmpty() && tabState.totalCount > 0 && tabState.error == null &&
                        !tabState.isLoading
                    ) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 28.dp)
                                    .heightIn(min = 420.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The `when` has no else branch, so it must list every category;
                                // adding an enum entry makes this fail to compile until an icon is
                                // chosen.
                                val icon = when (category) {
                                    MessageCategory.INBOX -> Icons.Outlined.MailOutline
                                    MessageCategory.REPLIES -> Icons.Outlined.ChatBubbleOutline
                                    MessageCategory.LIKES -> Icons.Outlined.ThumbUp
                                    MessageCategory.MENTIONS -> Icons.Outlined.AlternateEmail
                                }
                                Icon(
                                    icon,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(width = 64.dp, height = 56.dp)
                                        .padding(7.dp),
                                    tint = colors.onSurfaceVariant
                                )
                                Spacer(Modifier.height(12.dp))
                                // The inbox gets its own wording; other categories build the text
                                // from their label, for example "暂无" plus the label of REPLIES.
                                val message = if (category == MessageCategory.INBOX) {
                                    "暂无收件箱消息"
                                } else {
                                    "暂无" + category.label
                                }
                                Text(message, color = colors.onSurfaceVariant, fontSize = 14.sp)
                            }
                        }
                    }
                    // Rows are keyed by message id; LazyColumn rejects duplicate keys, so ids
                    // within one tab must be unique. The same key is what lastItemVisible looks
                    // for.
                    items(tabState.items, key = { it.id }) { item ->
                        MessageListItem(
                            item = item,
                            category = category,
                            readingScale = readingScale,
                            colors = colors,
                            viewModel = viewModel
                        )
                    }
                    // The footer is shown only under loaded rows, while more pages exist or an
                    // error is pending.
                    if (tabState.items.isNotEmpty() && (tabState.hasMore || tabState.error != null)) {
                        item {
                            // The retry mode is chosen from the state. With totalCount 0 it forces
                            // a full reload. With an error where loadMoreFailed is false, for
                            // example a failed refresh, it forces a full reload (force true,
                            // loadMore false). With loadMoreFailed true, or with no error and
                            // totalCount above 0, it asks for the next page (force false, loadMore
                            // true).
                            LoadMoreFooter(
                                isLoading = tabState.isLoading,
                                error = tabState.error,
                                hasMore = tabState.hasMore,
                                onLoadMore = {
                                    viewModel.refreshTab(
                                        category,
                                        force = tabState.totalCount == 0 ||
                                            tabState.error != null && !tabState.loadMoreFailed,
                                        loadMore = tabState.totalCount > 0 &&
                                            (tabState.error == null || tabState.loadMoreFailed)
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows one entry from the route. An inbox item with a conversation id gets the chat thread with
 * delete and reply; every other item gets a notice card built from the item itself. Loading,
 * deleting and sending all go through the view model and come back through state.
 */
@Composable
fun MessageDetailScreen(
    viewModel: AppViewModel,
    state: AppState,
    route: MessageDetailRoute
) {
    val readingScale = LocalReadingScale.current
    val messageItem = route.item
    // A conversation is looked up only when the item carries a conversation id; otherwise it stays
    // null and peerName falls back to the sender.
    val conversation = messageItem.conversationId?.let { state.conversations[it] }
    // Prefers the conversation's peer over the item's sender. Each name is normalized, and empty
    // results or the "未知用户" placeholder are skipped. peerName is null when neither name qualifies.
    val peerName = listOf(conversation?.peer?.name, messageItem.sender.name).firstNotNullOfOrNull { raw ->
        raw?.let { TextNormalizer.normalize(it) }?.takeIf { it.isNotEmpty() && it != "未知用户" }
    }
    // Keyed on conversation and session, so the dialog closes by itself when either changes.
    var showDeleteDialog by remember(messageItem.conversationId, state.session.sessionId) {
        mutableStateOf(false)
    }
    // Deleting only counts when the conversation being deleted is this item's; deleting another
    // conversation does not lock this screen.
    val isDeleting = messageItem.conversationId != null &&
        state.deletingConversationId == messageItem.conversationId
    // Back is swallowed while the conversation is being deleted
    BackHandler(enabled = isDeleting) { }
    // Only inbox items use the peer's name as title, falling back to "站内信" when peerName is null;
    // every other category gets the fixed "消息详情".
    val title = if (route.category == MessageCategory.INBOX) peerName ?: "站内信" else "消息详情"
    ScreenTopBar(
        title = title,
        onBack = {
            if (!isDeleting) {
                // The top-bar back button follows the same rule as the system back handler, so
                // neither can leave the screen in the middle of a delete.
                viewModel.navigateBack()
            }
        },
        actions = {
            if (route.category == MessageCategory.INBOX && messageItem.conversationId != null) {
                // Deleting is blocked while any reply draft is sending, not only the one for this
                // peer.
                val canDelete = !isDeleting && state.replyDrafts.values.none { it.isSending }
                // The previous delete error is cleared before the dialog opens, so a failure from
                // an earlier attempt is not shown again.
                IconButton(
                    onClick = {
                        viewModel.clearDeleteError()
                        showDeleteDialog = true
                    },
                    enabled = canDelete
                ) {
                    Icon(Icons.Outlined.Delete, contentDescription = "删除对话")
                }
            }
        }
    )

    // While deleting, outside taps and the cancel button cannot close the dialog, and the confirm
    // button shows progress text instead.
    if (showDeleteDialog) {
        AlertDialog(
            onDismissRequest = {
                if (!isDeleting) {
                    showDeleteDialog = false
                }
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        messageItem.conversationId?.let {
                            // The session id is passed along with the conversation id, so the
                            // delete is tied to the session that started it.
                            viewModel.deleteConversation(it, state.session.sessionId)
                        }
                    },
                    enabled = !isDeleting
                ) {
                    Text(if (isDeleting) "正在删除…" else "删除")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }, enabled = !isDeleting) {
                    Text("取消")
                }
            },
            title = { Text("删除对话") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("删除与" + (peerName ?: "对方") + "的全部历史私信对话，删除后将无法恢复。")
                    // A failed delete leaves the dialog open and shows the error from AppState
                    // under the warning text.
                    state.deleteError?.let {
                        Text(it, color = MaterialTheme.colorScheme.outline)
                    }
                }
            }
        )
    }

    // The chat branch. The peer id keys the reply draft and the conversation id keys loading,
    // scrolling and delete.
    if (route.category == MessageCategory.INBOX && messageItem.conversationId != null) {
        // Until the view model stores a state, an empty ConversationState stands in, so the list
        // shows its loading row and sending stays disabled.
        val conversationState = conversation ?: ConversationState()
        // The sender's id, not the normalized name, is used as the key into replyDrafts and for
        // every reply call below.
        val peerId = messageItem.sender.id
        LaunchedEffect(peerId, peerName, state.session.sessionId) {
            // Runs again when the resolved peer name changes, for example when the loaded
            // conversation supplies a better name than the list item.
            viewModel.prepareConversation(peerId, peerName, state.session.sessionId)
        }
        // Without a stored draft an empty ReplyDraftState is used, so the text field starts empty
        // and nothing is sending.
        val draft = state.replyDrafts[peerId] ?: ReplyDraftState()
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val listState = rememberLazyListState()
        // Set once after the first jump to the bottom. It drives the list alpha and the overlay
        // spinner, and resets with a new conversation or session.
        var initialScrollDone by remember(messageItem.conversationId, state.session.sessionId) {
            mutableStateOf(false)
        }
        LaunchedEffect(
            messageItem.conversationId,
            state.session.sessionId,
            conversationState.isLoaded,
            conversationState.isLoading,
            conversationState.error,
            conversationState.messages.size
        ) {
            // The first jump waits for a settled result. It skips when it is already done, while
            // loading, when nothing is loaded and there is no error, or when there are no messages
            // to show.
            if (initialScrollDone || conversationState.isLoading ||
                !conversationState.isLoaded && conversationState.error == null ||
                conversationState.messages.isEmpty()
            ) {
                return@LaunchedEffect
            }
            // The header, history control and bottom items surround the messages
            val itemCount = conversationState.messages.size + 3
            // Waits until the list has composed at least every item. For 5 messages itemCount is
            // 8: header, history control, five messages and the bottom spacer.
            snapshotFlow { listState.layoutInfo.totalItemsCount }.first { it >= itemCount }
            // One frame before the jump lets layout finish, and one frame after it lets the
            // scrolled position draw before initialScrollDone reveals the list. Without the second
            // frame the top of the list could flash for a frame.
            withFrameNanos { }
            // For 5 messages this scrolls to index 7, the bottom spacer, so the newest message
            // sits fully above the reply bar.
            listState.scrollToItem(itemCount - 1)
            withFrameNanos { }
            initialScrollDone = true
        }

        // Requests one scroll to the newest message after a send; the effect further down clears
        // it once done.
        var scrollToLatest by remember(messageItem.conversationId, state.session.sessionId) {
            mutableStateOf(false)
        }
        // Keyed on isSent, the effect runs on every change but only acts when it becomes true. The
        // send is acknowledged through the view model right after setting the scroll request, and
        // an empty server message falls back to "回信已发送".
        LaunchedEffect(draft.isSent) {
            if (draft.isSent) {
                focusManager.clearFocus(force = true)
                keyboardController?.hide()
                scrollToLatest = true
                viewModel.acknowledgeReplySent(peerId)
                val sentMessage = draft.sentMessage
                Toast.makeText(
                    context,
                    if (sentMessage.isBlank()) "回信已发送" else sentMessage,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // The IME insets and density are read here so the scroll effect can check the keyboard
        // height from inside its coroutine.
        val imeInsets = WindowInsets.ime
        val density = LocalDensity.current
        // Keyed on the message count as well, so a send that adds a message restarts the wait with
        // the new expected item count.
        LaunchedEffect(scrollToLatest, conversationState.messages.size) {
            if (!scrollToLatest) {
                return@LaunchedEffect
            }
            // With no messages there is nothing to scroll to, so the request is dropped rather
            // than left waiting.
            if (conversationState.messages.isEmpty()) {
                scrollToLatest = false
                return@LaunchedEffect
            }
            // Wait until the keyboard is gone and the list holds every message
            snapshotFlow {
                imeInsets.getBottom(density) == 0 &&
                    listState.layoutInfo.totalItemsCount == conversationState.messages.size + 3
            }.first(MessageDetailToggleContinuation())
            withFrameNanos { }
            // Index size + 2 is the bottom spacer. With 4 messages the header is 0, the history
            // control 1, the messages 2 to 5 and the spacer 6.
            listState.scrollToItem(conversationState.messages.size + 2)
            scrollToLatest = false
        }

        // Opening runs once per conversation and session; the error placeholder's retry calls the
        // same method.
        LaunchedEffect(messageItem.conversationId, state.session.sessionId) {
            viewModel.openConversation(messageItem.conversationId)
        }

        // imePadding shrinks the box above the keyboard, so maxHeight is the space left for both
        // list and input while typing.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
        ) {
            // The reply column may grow to the whole visible height minus 8dp. If less than 8dp is
            // left, the limit is clamped to 0 instead of going negative.
            val maxInputHeight = (maxHeight - 8.dp).coerceAtLeast(0.dp)
            Column(modifier = Modifier.fillMaxSize()) {
                Box(modifier = Modifier.weight(1f)) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .alpha(if (conversationState.messages.isNotEmpty() && !initialScrollDone) 0f else 1f)
                            .testTag("conversation-message-list"),
                        state = listState,
                        contentPadding = PaddingValues(top = 14.dp)
                    ) {
                        item(key = "conversation-header") {
                            // A peer whose id is blank or the "未知用户" placeholder is ignored, and
                            // the header falls back to the list item's own sender. Otherwise the
                            // item is copied with that peer as sender and peer.id as senderName.
                            val peer = conversationState.peer
                                ?.takeUnless { it.id.isBlank() || it.id == "未知用户" }
                            MessageDetailHeader(
                                viewModel,
                                if (peer == null) {
                                    messageItem
                                } else {
                                    messageItem.copy(sender = peer, senderName = peer.id)
                                }
                            )
                        }
                        // The history control appears once a page has loaded or messages exist, so
                        // a first load shows only the placeholder spinner below.
                        if (conversationState.messages.isNotEmpty() || conversationState.isLoaded) {
                            item(key = "conversation-history") {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .testTag("conversation-history-control"),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Only one state shows at a time, in this order: loading,
                                    // error with retry, more history available, or no older
                                    // messages.
                                    if (conversationState.isLoading) {
                                        CircularProgressIndicator(
                                            modifier = Modifier
                                                .padding(12.dp)
                                                .size(22.dp),
                                            strokeWidth = 2.dp
                                        )
                                    } else if (conversationState.error != null) {
                                        Text(
                                            conversationState.error,
                                            color = LocalAppColors.current.error,
                                            fontSize = 12.sp
                                        )
                                        // Retrying asks for older messages only when a page was
                                        // already loaded and there is more than one page.
                                        // loadedPage 0 gives loadOlder false, and loadedPage 2
                                        // with pageCount 3 gives true.
                                        TextButton(
                                            onClick = {
                                                val loadOlder = conversationState.loadedPage > 0 &&
                                                    conversationState.pageCount != 1
                                                viewModel.loadConversationPage(
                                                    messageItem.conversationId,
                                                    loadOlder
                                                )
                                            }
                                        ) {
                                            Text("重试")
                                        }
                                    } else if (conversationState.hasOlder) {
                                        TextButton(
                                            onClick = {
                                                viewModel.loadConversationPage(messageItem.conversationId, true)
                                            }
                                        ) {
                                            Text("加载更早的消息")
                                        }
                                    } else {
                                        Text(
                                            "没有更早的消息",
                                            modifier = Modifier.padding(vertical = 12.dp),
                                            color = LocalAppColors.current.outline,
                                            fontSize = 12.sp
                                        )
                                    }
                                }
                            }
                        }
                        // This row fills the list while there are no messages; the header and
                        // history rows above still show.
                        if (conversationState.messages.isEmpty()) {
                            item {
                                // Before any page is loaded (loadedPage 0) and without an error,
                                // the row shows a spinner. Only after a finished load or a failure
                                // does it show the empty text or the error.
                                if (!conversationState.isLoading &&
                                    (conversationState.loadedPage != 0 || conversationState.error != null)
                                ) {
                                    if (conversationState.error != null) {
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 60.dp),
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            StatusPlaceholder(
                                                icon = Icons.Outlined.ErrorOutline,
                                                title = "站内信加载失败",
                                                detail = conversationState.error
                                            )
                                            // Retry here starts the conversation from scratch
                                            // through openConversation rather than loading a
                                            // single page.
                                            TextButton(
                                                onClick = {
                                                    viewModel.openConversation(messageItem.conversationId)
                                                }
                                            ) {
                                                Text("重试")
                                            }
                                        }
                                    } else {
                                        Box(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = 60.dp),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            StatusPlaceholder(
                                                icon = Icons.Outlined.MailOutline,
                                                title = "暂无站内信内容"
                                            )
                                        }
                                    }
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = 80.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        CircularProgressIndicator(
                                            modifier = Modifier.size(24.dp),
                                            strokeWidth = 2.dp
                                        )
                                    }
                                }
                            }
                            // When loading failed, the list item's own text is shown as a fallback
                            // so the latest message can still be read.
                            if (conversationState.error != null && !conversationState.isLoading) {
                                val content = messageItem.content
                                // The card is added only when content, or the summary if content
                                // is blank, has text; the same choice is made again for the text
                                // inside.
                                if (!(if (content.isBlank()) messageItem.summary else content).isBlank()) {
                                    item {
                                        SectionCard {
                                            Text(
                                                "最近一条",
                                                color = LocalAppColors.current.onSurface,
                                                fontSize = readingScale.scaledSize(14f).sp
                                            )
                                            SelectionContainer {
                                                val latest = messageItem.content
                                                Text(
                                                    if (latest.isBlank()) messageItem.summary else latest,
                                                    fontSize = LocalTextRoleScale.current
                                                        .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)).sp
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Message rows are keyed by id, and avatar taps open that row's sender
                        // profile.
                        items(conversationState.messages, key = { it.id }) { message ->
                            ConversationMessageRow(
                                message = message,
                                onAvatarClick = { viewModel.openUserProfile(message.sender) }
                            )
                        }
                        // The bottom spacer only exists with messages, which keeps the "+ 3" item
                        // counts used by both scroll effects exact.
                        if (conversationState.messages.isNotEmpty()) {
                            item(key = "conversation-bottom") {
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                    }
                    // Same condition as the list alpha above: the spinner covers the hidden list
                    // until the first scroll is done.
                    if (conversationState.messages.isNotEmpty() && !initialScrollDone) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }
                }
                HorizontalDivider()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The column caps its height at maxInputHeight and scrolls, so a long draft or
                    // error cannot push the send button off screen.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .heightIn(max = maxInputHeight)
                            .verticalScroll(rememberScrollState())
                    ) {
                        draft.error?.let {
                            Text(
                                it,
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = LocalAppColors.current.error,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        // Each keystroke goes to the view model with the peer name and
                        // conversation id, and the field shows draft.text from state, so what is
                        // shown is always the stored draft.
                        OutlinedTextField(
                            value = draft.text,
                            onValueChange = { text ->
                                viewModel.updateReplyDraft(
                                    peerId,
                                    text,
                                    peerName,
                                    conversationId = messageItem.conversationId
                                )
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 56.dp, max = maxInputHeight)
                                .testTag("conversation-reply-input"),
                            enabled = !draft.isSending,
                            textStyle = LocalTextStyle.current.copy(fontSize = readingScale.bodyTextSize(15f).sp),
                            placeholder = {
                                Text("回信", fontSize = readingScale.bodyTextSize(15f).sp)
                            },
                            maxLines = 8
                        )
                    }
                    // Sending needs a loaded conversation, a known peer name, text that is
                    // non-empty after normalizing and no draft sending for any peer.
                    val canSend = conversationState.isLoaded && peerName != null &&
                        TextNormalizer.normalize(draft.text).length > 0 &&
                        state.replyDrafts.values.none { it.isSending }
                    Button(
                        onClick = {
                            if (peerName != null) {
                                viewModel.sendConversationReply(
                                    peerId,
                                    state.session.sessionId,
                                    messageItem.conversationId,
                                    peerName
                                )
                            }
                        },
                        modifier = Modifier
                            .width(64.dp)
                            .height(56.dp)
                            .testTag("conversation-reply-send"),
                        enabled = canSend,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LocalAppColors.current.primary,
                            contentColor = Color.White,
                            disabledContainerColor = LocalAppColors.current.outline.copy(alpha = 0.35f),
                            disabledContentColor = Color.White
                        ),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // While sending, the button swaps its label for a white spinner; being
                        // disabled, it uses the disabled colors.
                        if (draft.isSending) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                "回信",
                                fontSize = LocalTextRoleScale.current.sizeFor(
                                    TextRole.METADATA,
                                    LocalReadingScale.current.scaledSize(12f)
                                ).sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                }
            }
        }
    } else {
        // The item open in the preview, reset when a different message is shown.
        var previewAttachment by remember(messageItem.id) { mutableStateOf<Attachment?>(null) }
        val imageAttachments = messageItem.attachments.filter { it.isImage }
        previewAttachment?.let { attachment ->
            val index = imageAttachments.indexOf(attachment)
            if (index >= 0) {
                ImageViewer(
                    images = imageAttachments.map { ViewerImage(it.url, it.thumbnailUrl, it.name) },
                    initialIndex = index,
                    onDismiss = { previewAttachment = null }
                )
            } else {
                AttachmentPreviewDialog(attachment = attachment, onDismiss = { previewAttachment = null })
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = 14.dp)
        ) {
            item {
                MessageDetailHeader(viewModel, messageItem)
            }
            // Blank content falls back to the summary, so a notice that only has a summary still
            // shows a body.
            val content = messageItem.content
            val body = if (content.isBlank()) messageItem.summary else content
            // The card is skipped only when there is neither text nor an attachment.
            if (!body.isBlank() || messageItem.attachments.isNotEmpty()) {
                item {
                    SectionCard {
                        // The generic heading is used when the content is blank and there are no
                        // attachments, that is when the body shown is the summary. Otherwise the
                        // heading names the category.
                        val heading = if (messageItem.content.isBlank() && messageItem.attachments.isEmpty()) {
                            "内容"
                        } else {
                            when (route.category) {
                                MessageCategory.INBOX -> "站内信"
                                MessageCategory.REPLIES -> "回复内容"
                                MessageCategory.LIKES -> "Like内容"
                                MessageCategory.MENTIONS -> "@内容"
                            }
                        }
                        Text(
                            heading,
                            color = LocalAppColors.current.onSurface,
                            fontSize = readingScale.scaledSize(14f).sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        if (!body.isBlank()) {
                            SelectionContainer {
                                Text(
                                    body,
                                    fontSize = LocalTextRoleScale.current
                                        .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)).sp,
                                    lineHeight = (
                                        LocalTextRoleScale.current
                                            .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)) +
                                            readingScale.lineSpacing * 5f
                                        ).sp
                                )
                            }
                        }
                        // Images and files are split from the same list, and both kinds open the
                        // shared previewAttachment above.
                        if (messageItem.attachments.isNotEmpty()) {
                            Text("附件", fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                            AttachmentImages(
                                attachments = imageAttachments,
                                showAll = true,
                                onClick = { previewAttachment = it }
                            )
                            AttachmentFiles(
                                attachments = messageItem.attachments.filter { !it.isImage },
                                onClick = { previewAttachment = it }
                            )
                        }
                        // `?.isBlank() == false` is false for null, so the reply button needs
                        // replies or mentions plus both a non-blank topic id and a non-blank reply
                        // target id.
                        if (setOf(MessageCategory.REPLIES, MessageCategory.MENTIONS).contains(route.category) &&
                            messageItem.topicId?.isBlank() == false &&
                            messageItem.replyTargetId?.isBlank() == false
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.End,
                                verticalAlignment = Alignment.Top
                            ) {
                                TextButton(
                                    onClick = { viewModel.replyToNotice(route) },
                                    enabled = state.loadingReplyItemId == null
                                ) {
                                    Icon(
                                        Icons.AutoMirrored.Outlined.Reply,
                                        contentDescription = null,
                                        modifier = Modifier.size(18.dp)
                                    )
                                    Spacer(Modifier.width(5.dp))
                                    val label = if (state.loadingReplyItemId == messageItem.id) "加载中" else "回复"
                                    val fontSize = if (state.loadingReplyItemId == messageItem.id) {
                                        14.sp
                                    } else {
                                        LocalTextRoleScale.current.sizeFor(
                                            TextRole.METADATA,
                                            LocalReadingScale.current.scaledSize(12f)
                                        ).sp
                                    }
                                    Text(label, fontSize = fontSize)
                                }
                            }
                        }
                    }
                }
            }
            // A blank topic id is treated as missing, so the "查看原帖" button is left out.
            val topicId = messageItem.topicId?.takeUnless { it.isBlank() }
            if (topicId != null) {
                item {
                    TextButton(
                        onClick = { viewModel.openTopic(TopicRoute(topicId, messageItem.title)) },
                        modifier = Modifier
                            .padding(horizontal = ScreenDimens.horizontalPadding)
                            .padding(top = 14.dp)
                            .fillMaxWidth()
                            .height(44.dp)
                            .testTag("notice-original-topic")
                            .background(LocalAppColors.current.secondaryContainer, RoundedCornerShape(8.dp))
                    ) {
                        Text("查看原帖")
                    }
                }
            }
        }
    }
}

/**
 * Draws the sender card with avatar, name, level and time, plus the subject below. The name opens
 * the sender's profile only when it normalizes to a real name.
 */
@Composable
fun MessageDetailHeader(viewModel: AppViewModel, item: MessageItem) {
    val readingScale = LocalReadingScale.current
    // The name is normalized once and used for the click check, the label and the profile request,
    // so all three agree.
    val senderId = TextNormalizer.normalize(item.sender.name)
    val canOpenProfile = senderId.isNotEmpty() && senderId != "未知用户"
    // When the normalized name is empty, the label falls back to senderName, and the profile cannot
    // be opened.
    val senderLabel = if (senderId.isEmpty()) item.senderName else senderId
    SectionCard {
        val colors = LocalAppColors.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("message-detail-sender")
                .clickable(enabled = canOpenProfile) {
                    // The profile is opened with the sender copied under the normalized name, so
                    // the request uses the same text as the label.
                    viewModel.openUserProfile(item.sender.copy(name = senderId))
                },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .background(colors.surfaceVariant)
                    .border(1.dp, colors.outlineVariant, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Avatar(url = item.sender.avatarUrl, modifier = Modifier.fillMaxSize())
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            senderLabel,
                            modifier = Modifier.weight(1f, fill = false),
                            color = if (canOpenProfile) colors.primary else colors.onSurfaceVariant,
                            fontSize = LocalTextRoleScale.current
                                .sizeFor(TextRole.METADATA, readingScale.scaledSize(12f)).sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The level badge sits next to the name and is sized at a scaled 11 rather
                        // than the 12 used for the name.
                        UserLevel(item.sender.level, readingScale.scaledSize(11f))
                    }
                    // A time of 0 or less is treated as missing and nothing is shown.
                    // SimpleDateFormat formats in the device's default time zone, with a Chinese
                    // locale.
                    if (item.time > 0L) {
                        val timeText = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(item.time))
                        Text(
                            timeText,
                            color = colors.outline,
                            fontSize = LocalTextRoleScale.current
                                .sizeFor(TextRole.METADATA, readingScale.scaledSize(12f)).sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                    }
                }
                // A blank title becomes "站内信", and a title equal to "Untitled" in any case, for
                // example "untitled", is also shown as "站内信".
                var subject = item.title
                if (subject.isBlank()) {
                    subject = "站内信"
                }
                val displayTitle = if (subject.equals("Untitled", ignoreCase = true)) "站内信" else subject
                Text(
                    displayTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = colors.onSurface,
                    fontSize = LocalTextRoleScale.current
                        .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)).sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Draws one chat message: an optional time line, then the bubble with its pointer triangle. The
 * bubble sits between the sender's avatar and a flexible spacer; their order sets whether it is
 * aligned right (mine) or left (the peer's).
 */
@Composable
fun ConversationMessageRow(
    message: ChatMessage,
    onAvatarClick: () -> Unit
) {
    val colors = LocalAppColors.current
    val readingScale = LocalReadingScale.current
    // Own messages get the primary color with white text; the peer's use the high surface
    // container with the on-surface-variant text color.
    val bubbleColor = if (message.isMine) colors.primary else colors.surfaceContainerHigh
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenDimens.horizontalPadding)
            .padding(bottom = 18.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A time of 0 or less hides the time line.
        if (message.time > 0L) {
            Text(
                formatMessageTime(message.time),
                color = colors.outline,
                fontSize = LocalTextRoleScale.current
                    .sizeFor(TextRole.METADATA, readingScale.scaledSize(12f)).sp,
                fontWeight = FontWeight.Normal
            )
        }
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // The bubble's width limit follows the row width, clamped between 0 and 252dp. A 360dp
            // row gives 254dp, clamped to 252dp; a 300dp row gives 194dp.
            val bubbleMaxWidth = (maxWidth - 106.dp).coerceIn(0.dp, 252.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The avatar is defined once and placed either before or after the bubble. It is
                // only clickable when the sender name is not blank and not the "未知用户" placeholder.
                val avatar: @Composable () -> Unit = {
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(colors.surfaceContainerHigh)
                            .border(1.dp, colors.outlineVariant, CircleShape)
                            .clickable(
                                enabled = !message.sender.name.isBlank() && message.sender.name != "未知用户",
                                onClick = onAvatarClick
                            )
                            .testTag("conversation-avatar-" + message.id),
                        contentAlignment = Alignment.Center
                    ) {
                        Avatar(
                            url = message.sender.avatarUrl,
                            modifier = Modifier.fillMaxSize(),
                            contentDescription = "查看" + message.sender.name + "的用户详情"
                        )
                    }
                }
                // For own messages the spacer comes first and pushes bubble and avatar to the
                // right; for the peer's the avatar comes first and the spacer ends the row.
                if (message.isMine) {
                    Spacer(Modifier.weight(1f))
                } else {
                    avatar()
                }
                Box(
                    modifier = Modifier
                        .widthIn(max = bubbleMaxWidth)
                        .testTag("conversation-bubble-" + message.id),
                    contentAlignment = Alignment.TopStart
                ) {
                    SelectionContainer {
                        Text(
                            message.text,
                            modifier = Modifier
                                .background(bubbleColor, RoundedCornerShape(8.dp))
                                .padding(horizontal = 14.dp, vertical = 11.dp),
                            color = if (message.isMine) Color.White else colors.onSurfaceVariant,
                            fontSize = LocalTextRoleScale.current
                                .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)).sp,
                            lineHeight = (
                                LocalTextRoleScale.current
                                    .sizeFor(TextRole.BODY, readingScale.bodyTextSize(16f)) +
                                    readingScale.lineSpacing * 4f
                                ).sp
                        )
                    }
                    // Small triangle pointing from the bubble toward the sender
                    Canvas(
                        modifier = Modifier
                            .align(if (message.isMine) Alignment.TopEnd else Alignment.TopStart)
                            .offset((if (message.isMine) 8f else -8f).dp, 6.dp)
                            .size(12.dp)
                    ) {
                        val path = Path()
                        // For own messages the path runs from the left top corner to the middle of
                        // the right edge and back to the left bottom corner, pointing right toward
                        // the avatar. For the peer's it is mirrored and points left. The 8dp
                        // offset moves it just outside the bubble.
                        path.moveTo(if (message.isMine) 0f else size.width, 0f)
                        path.lineTo(if (message.isMine) size.width else 0f, size.height / 2f)
                        path.lineTo(if (!message.isMine) size.width else 0f, size.height)
                        path.close()
                        drawPath(path, bubbleColor)
                    }
                }
                if (message.isMine) {
                    avatar()
                } else {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
