/*
 * Renders another user's profile page in Compose. The page has a header card with avatar, name,
 * badges and stats, and buttons to message, follow or block the user. Below it sits a paged list
 * of that user's topics. All data is read from appState: userProfiles is keyed by the lowercased
 * user name, and relationLists holds the blocked list. Changes go out through viewModel calls such
 * as loadUserProfile, toggleFollow and setUserBlocked. Blocking takes two steps: the overflow menu
 * sets pendingBlock, and a confirm dialog then calls setUserBlocked. Paging is driven by a
 * nested-scroll hook that asks for the next page once the last visible topic is on screen.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Article
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renvolix.smth.requireLogin
import com.renvolix.smth.loadUserProfile
import com.renvolix.smth.loadRelationList
import com.renvolix.smth.setUserBlocked
import com.renvolix.smth.loadFollowStatus
import com.renvolix.smth.toggleFollow
import com.renvolix.smth.loadUserPosts

/**
 * Builds the whole screen from the state keyed by account.userName, so the caller only needs an
 * account with a user name. Everything else is loaded by the effect further down, and the screen
 * recomposes as appState changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserProfileScreen(viewModel: AppViewModel, appState: AppState, account: AccountProfile) {
    val profiles = appState.userProfiles
    // The Locale.ROOT lowercasing makes "Alice" and "alice" read the same entry. A missing entry
    // falls back to a default ProfileState() rather than null, so the rest of the body never has
    // to null-check state.
    val state = profiles[account.userName.lowercase(Locale.ROOT)] ?: ProfileState()
    val context = LocalContext.current
    val view = LocalView.current
    // An integer NumberFormat for Locale.CHINA groups digits, so 12345 becomes "12,345". It is
    // remembered so it is not rebuilt on every recomposition.
    val format = remember { NumberFormat.getIntegerInstance(Locale.CHINA) }
    val blockedList = appState.relationLists[UserListType.BLOCKED]
    // Once the profile has loaded, matching against the block list uses the loaded account rather
    // than the one passed in. Until then the passed-in account is used.
    val target = state.profile?.account ?: account
    // A blocked user matches on uid or on userName, both compared case-insensitively. Blank fields
    // on the target are skipped, so an empty uid never matches an empty uid. A null list or null
    // users yields false through the trailing == true.
    val isBlocked = blockedList?.users?.any { user ->
        (!target.uid.isBlank() && user.uid.equals(target.uid, ignoreCase = true)) ||
            (!target.userName.isBlank() && user.userName.equals(target.userName, ignoreCase = true))
    } == true
    // The block list is only trusted once it has loaded without an error.
    val blockListReady = blockedList?.loadedAt != null && blockedList.error == null && !blockedList.isLoading
    // Keyed on sessionId, so the open menu and any pending block confirmation are reset when the
    // login session changes.
    var menuExpanded by remember(appState.login.sessionId) { mutableStateOf(false) }
    var pendingBlock by remember(appState.login.sessionId) { mutableStateOf<Boolean?>(null) }
    // Uses rememberSaveable, so an open message dialog survives configuration changes. Keying it
    // on userName as well closes it when another profile is shown in the same composable.
    var showMessageDialog by rememberSaveable(appState.login.sessionId, account.userName) { mutableStateOf(false) }

    if (showMessageDialog) {
        // The dialog closes only through its dismiss callback, which clears the flag.
        SendMessageDialog(viewModel, appState, account.userName) { showMessageDialog = false }
    }

    // Runs whenever state.message changes to a new value and returns early on null. The same
    // message posted twice in a row does not re-run it, because the key is unchanged. The message
    // and the relationChanged flag are wrapped in a ProfileFeedback, handed to a new
    // ProfileToastCoroutine, and invoked at once.
    LaunchedEffect(state.message) {
        val message = state.message ?: return@LaunchedEffect
        ProfileToastCoroutine(ProfileFeedback(message, state.relationChanged), view, context, viewModel, account)()
    }

    // The overflow menu appears only for a loaded profile with a non-blank uid whose user name
    // differs from the logged-in user's, ignoring case. So the menu never appears on one's own
    // profile or before loading finishes.
    AppTopBar(account.userName + "的个人资料", viewModel::navigateBack) {
        val profile = state.profile
        if (profile != null && !profile.account.uid.isBlank() &&
            !profile.account.userName.equals(appState.login.account?.userName, ignoreCase = true)
        ) {
            Box {
                IconButton(onClick = { menuExpanded = true }) {
                    Icon(Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    // Until the block list has loaded cleanly, the item keeps the block label but
                    // only reloads the blocked list (second argument true) instead of opening the
                    // confirm dialog. The user has to open the menu again once the list is ready.
                    // The item is disabled while that list is loading, so repeated taps do not
                    // queue reloads.
                    if (!blockListReady) {
                        DropdownMenuItem(
                            text = { Text("拉黑") },
                            onClick = {
                                menuExpanded = false
                                viewModel.loadRelationList(UserListType.BLOCKED, true)
                            },
                            enabled = !(blockedList != null && blockedList.isLoading),
                        )
                    } else {
                        // Unblocking is shown in the primary text color and blocking in the error
                        // color. The same rule applies to the icon on the next line.
                        val textColor = if (isBlocked) LocalAppColors.current.textPrimary else MaterialTheme.colorScheme.error
                        val iconColor = if (isBlocked) LocalAppColors.current.textPrimary else MaterialTheme.colorScheme.error
                        // A tap stores the opposite of the current state in pendingBlock: a
                        // blocked user gives false, meaning unblock. The item is disabled while a
                        // block or follow update is in flight, so the two writes cannot overlap.
                        DropdownMenuItem(
                            text = { Text(if (isBlocked) "移除黑名单" else "拉黑") },
                            onClick = {
                                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                                menuExpanded = false
                                pendingBlock = !isBlocked
                            },
                            leadingIcon = {
                                Icon(if (isBlocked) Icons.Default.PersonAdd else Icons.Default.Block, contentDescription = null)
                            },
                            enabled = !state.isBlockUpdating && !state.isFollowUpdating,
                            colors = MenuDefaults.itemColors(textColor = textColor, leadingIconColor = iconColor),
                        )
                    }
                }
            }
        }
    }

    // Copying pendingBlock into a local val gives a smart-cast Boolean. The dialog's lambdas then
    // capture the value the dialog was opened with, not a later one.
    val pending = pendingBlock
    if (pending != null) {
        // Captured while the dialog is composed and passed to setUserBlocked, which ties the
        // request to the session that showed the dialog.
        val sessionId = appState.login.sessionId
        // Dismissing by tapping outside, cancelling or confirming all clear pendingBlock first.
        // Only confirm sends the change.
        AlertDialog(
            onDismissRequest = { pendingBlock = null },
            confirmButton = {
                TextButton(onClick = {
                    if (pending) view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                    pendingBlock = null
                    viewModel.setUserBlocked(account, pending, sessionId)
                }) {
                    // The confirm label and color follow the direction: block is drawn in the
                    // error color and unblock in the accent color.
                    Text(
                        if (pending) "拉黑" else "移除",
                        color = if (pending) MaterialTheme.colorScheme.error else LocalAppColors.current.accent,
                    )
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    if (pending) view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    pendingBlock = null
                }) {
                    // Cancel gives haptic feedback only on the block variant, matching the
                    // long-press feedback its confirm button gives.
                    Text("取消")
                }
            },
            title = { Text(if (pending) "确认拉黑？" else "移除黑名单？") },
            text = {
                Text(
                    if (pending) "你和Ta将不能互相关注、私信、Like和回复你的文章等。\n\n若不想看到对方的帖子或回复，请到「我的 - 更多设置」里打开「隐藏拉黑用户帖子」的开关。"
                    else "移除后将恢复与该用户的互动。"
                )
            },
        )
    }

    // Loads the profile on first composition and again whenever userName or sessionId changes, for
    // example after logging in or out while on this screen.
    LaunchedEffect(account.userName, appState.login.sessionId) {
        viewModel.loadUserProfile(account)
    }

    val listState = rememberLazyListState()
    // Recomputed only when the topic list or the post filter changes. Hidden topics are dropped
    // here, so the load trigger and the list below both work on what is actually shown.
    val visibleTopics = remember(state.topics, appState.postFilter) {
        state.topics.filter { !appState.postFilter.isHidden(it) }
    }
    // Loads the next page once the last visible topic has scrolled into view.
    val loadMore: () -> Unit = {
        val lastKey = visibleTopics.lastOrNull()?.let { topic -> topic.postId ?: topic.topicId }
        if (state.page > 0 && state.hasMore && !state.isLoading && state.error == null && lastKey != null &&
            listState.layoutInfo.visibleItemsInfo.any { it.key == lastKey }
        ) {
            // The next page is requested only after a first page exists (page > 0), while more
            // pages remain, and while nothing is loading and no error is showing. This stops
            // duplicate requests during a fast fling. The last key is built as postId or else
            // topicId, the same rule as the items key, so the visibility check finds the right
            // row.
            viewModel.loadUserProfile(account, loadMore = true)
        }
    }
    // The connection below is remembered only once. rememberUpdatedState lets it always call the
    // latest loadMore closure, which reads the current state and visibleTopics; without it, the
    // first closure and stale state would be used forever.
    val currentLoadMore by rememberUpdatedState(loadMore)
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs after every scroll delta, whether from drag or fling. It returns Offset.Zero,
             * consuming nothing, so scrolling behaves normally and this only checks the paging
             * condition.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                currentLoadMore()
                return Offset.Zero
            }
        }
    }

    // A new ProfileRefreshCoroutine is built for this account on each recomposition, and its
    // invoke is passed as the refresh action. The spinner follows state.isRefreshing.
    RefreshContainer(
        state.isRefreshing,
        ProfileRefreshCoroutine(viewModel, account)::invoke,
        Modifier.testTag("profile-top-background"),
        "松手后刷新页面",
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection),
            state = listState,
            contentPadding = PaddingValues(top = 14.dp),
        ) {
            // While there is no profile, this spinner row and the error card below are exact
            // complements. The spinner covers loading or no error yet; the card covers an error
            // with nothing loading. Exactly one of them shows.
            if (state.profile == null && (state.isLoading || state.error == null)) {
                item {
                    Box(Modifier.fillMaxWidth().padding(vertical = 36.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(Modifier.size(24.dp))
                    }
                }
            }
            if (state.profile == null && state.error != null && !state.isLoading) {
                item {
                    InfoCard {
                        val colors = LocalAppColors.current
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(6.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Icon(Icons.Default.PersonOff, contentDescription = null, modifier = Modifier.size(34.dp), tint = colors.accent)
                            Text("用户资料加载失败", color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                            Text(
                                state.error.orEmpty(),
                                color = colors.textSecondary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                            )
                            // Retry calls loadUserProfile with a second argument of true, unlike
                            // the initial load, which omits it.
                            TextButton(onClick = { viewModel.loadUserProfile(account, true) }) { Text("重试") }
                        }
                    }
                }
            }
            val profile = state.profile
            if (profile != null) {
                item {
                    SectionCard(
                        outerPadding = PaddingValues(
                            horizontal = Dimens.cardHorizontalPadding,
                            vertical = verticalCardPadding(LocalScreenMetrics.current.sizeClass),
                        ),
                        contentPadding = PaddingValues(16.dp),
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                            // A custom Layout with up to two children: the header row, and, for
                            // other users only, the FlowRow of action buttons.
                            Layout(content = {
                                Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                                    AvatarImage(
                                        profile.account.avatarUrl,
                                        Modifier
                                            .size(72.dp)
                                            .clip(CircleShape)
                                            .background(LocalAppColors.current.surface)
                                            .border(1.dp, LocalAppColors.current.border, CircleShape),
                                        iconSize = 60.dp,
                                    )
                                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(7.dp)) {
                                        Row(
                                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                                            verticalAlignment = Alignment.CenterVertically,
                                        ) {
                                            // The name shrinks from 21sp down to 15.75sp in 0.25sp
                                            // steps before it ellipsizes. weight(1f, fill = false)
                                            // lets a short name take only its own width, with the
                                            // gender icon right after it. A long name is capped,
                                            // so the icon is not pushed out.
                                            BasicText(
                                                text = profile.account.userName,
                                                modifier = Modifier.weight(1f, fill = false),
                                                style = TextStyle(
                                                    color = LocalAppColors.current.textPrimary,
                                                    fontSize = 21.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                ),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                autoSize = TextAutoSize.StepBased(15.75.sp, 21.sp, 0.25.sp),
                                            )
                                            GenderIcon(profile.gender, 13f)
                                        }
                                        // The nickname row is shown only when the nickname is not
                                        // blank, and it is trimmed before display.
                                        if (!profile.account.nickname.isBlank()) {
                                            BasicText(
                                                text = "昵称: " + profile.account.nickname.trim(),
                                                style = TextStyle(
                                                    color = LocalAppColors.current.textSecondary,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.Normal,
                                                ),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1,
                                                autoSize = TextAutoSize.StepBased(10.5.sp, 14.sp, 0.25.sp),
                                            )
                                        }
                                        val title = profile.account.title
                                        // Joins the title and level with a space, skipping a blank
                                        // title or a null level. For example, a title "Member"
                                        // with level 3 gives "Member 3", a level alone gives "3",
                                        // and neither gives "", which hides the badge below.
                                        val badgeText = listOfNotNull(
                                            if (title.isBlank()) null else title,
                                            profile.level?.toString(),
                                        ).joinToString(" ")
                                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                                            if (!badgeText.isBlank()) {
                                                ProfileBadge(
                                                    badgeText,
                                                    LocalAppColors.current.accent,
                                                    LocalAppColors.current.accent.copy(alpha = 0.12f),
                                                    Modifier.weight(1f, fill = false),
                                                )
                                            }
                                            // The status badge appears only when the trimmed
                                            // status is non-empty. Both badges use non-filling
                                            // weights, so they share the row and ellipsize instead
                                            // of overflowing.
                                            profile.status.trim().takeIf { it.isNotEmpty() }?.let { status ->
                                                ProfileBadge(
                                                    status,
                                                    LocalAppColors.current.textSecondary,
                                                    LocalAppColors.current.surface,
                                                    Modifier.weight(1f, fill = false),
                                                )
                                            }
                                        }
                                    }
                                }
                                if (!profile.account.userName.equals(appState.login.account?.userName, ignoreCase = true)) {
                                    // For a blocked user, the buttons are replaced by a plain
                                    // label, so neither messaging nor following can be started
                                    // from here.
                                    val actionButtons: @Composable () -> Unit = {
                                        if (isBlocked) {
                                            Text(
                                                "已拉黑",
                                                Modifier
                                                    .background(MaterialTheme.colorScheme.error.copy(alpha = 0.12f), CircleShape)
                                                    .padding(horizontal = 10.dp, vertical = 7.dp),
                                                color = MaterialTheme.colorScheme.error,
                                                fontSize = 13.sp,
                                            )
                                        } else {
                                            // Messaging opens the dialog only for a logged-in
                                            // user. Otherwise it asks the view model to require
                                            // login and leaves the dialog closed.
                                            ProfileActionButton("私信", onClick = {
                                                if (appState.login.isLoggedIn) {
                                                    showMessageDialog = true
                                                } else {
                                                    viewModel.requireLogin()
                                                }
                                            })
                                            // The follow controls need a uid. With a blank uid,
                                            // only the message button shows.
                                            if (!profile.account.uid.isBlank()) {
                                                // After a follow error, the button reloads the
                                                // follow status instead of toggling, so a toggle is
                                                // never sent against an unknown state.
                                                if (state.followError != null) {
                                                    ProfileActionButton(
                                                        "重试",
                                                        enabled = !state.isFollowUpdating,
                                                        onClick = { viewModel.loadFollowStatus(account) },
                                                    )
                                                } else {
                                                    // Label precedence: an update in progress wins, then
                                                    // isFollowing true. Both false and null show the
                                                    // plain follow label; with null the button stays
                                                    // disabled.
                                                    val label = if (state.isFollowUpdating) "处理中"
                                                    else if (state.isFollowing == true) "已关注" else "关注"
                                                    // Enabled only once the block list is ready and the
                                                    // follow status is known, and while no follow or
                                                    // block update runs. outlined switches a followed
                                                    // user from an accent fill to a surface fill.
                                                    ProfileActionButton(
                                                        label,
                                                        enabled = blockListReady && state.isFollowing != null &&
                                                            !state.isFollowUpdating && !state.isBlockUpdating,
                                                        selected = true,
                                                        outlined = state.isFollowing == true,
                                                        onClick = { viewModel.toggleFollow(account) },
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // At most two buttons per row, aligned to the end. On a narrow
                                    // card, the second button wraps below the first.
                                    FlowRow(
                                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                                        verticalArrangement = Arrangement.spacedBy(8.dp),
                                        maxItemsInEachRow = 2,
                                    ) {
                                        actionButtons()
                                    }
                                }
                            }) { measurables, constraints ->
                                // Stacks the header row and the action buttons, the buttons aligned to the end.
                                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                                // Measuring with zero minimums lets each child keep its natural
                                // size even when the parent forces a minimum width.
                                val placeables = measurables.map { it.measure(looseConstraints) }
                                // The width is the widest child clamped to the constraints, and
                                // the height is the sum of the child heights. With no children,
                                // both fall back to 0 before clamping.
                                val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
                                val height = constraints.constrainHeight(placeables.sumOf { it.height })
                                // Children are stacked top to bottom. The first sits at x 0 and
                                // every later one is pushed to the right edge. For example, a
                                // width of 300 and a 120-wide button row gives x = 180.
                                layout(width, height) {
                                    var y = 0
                                    placeables.forEachIndexed { index, placeable ->
                                        val x = if (index == 0) 0 else width - placeable.width
                                        placeable.placeRelative(x, y)
                                        y += placeable.height
                                    }
                                }
                            }
                            // Each entry is added only when its source data is present, so the
                            // grid shrinks instead of showing empty cells. The order of the
                            // entries is fixed.
                            val stats = buildList {
                                profile.registeredAt?.let {
                                    // registeredAt is read as epoch milliseconds through Date. A
                                    // new SimpleDateFormat is built each time this runs, so none
                                    // is shared across threads.
                                    add("注册时间" to SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(it)))
                                }
                                profile.score?.let { add("积分" to format.format(it)) }
                                if (profile.followingCount != null && profile.followerCount != null) {
                                    // Because + binds tighter than the infix to, the value is the
                                    // whole joined string. For example, counts 12 and 3456 give
                                    // "12 / 3,456". The entry appears only when both counts are
                                    // non-null.
                                    add("关注 / 粉丝" to format.format(profile.followingCount) + " / " + format.format(profile.followerCount))
                                }
                                profile.postCount?.let { add("帖子数" to format.format(it)) }
                            }
                            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                                // Stats are laid out two per row. Three stats give rows [a, b] and
                                // [c].
                                for (rowItems in stats.chunked(2)) {
                                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                                        for ((label, value) in rowItems) {
                                            val surface = LocalAppColors.current.surface
                                            Column(
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .testTag("profile-info-$label")
                                                    .background(surface.copy(alpha = surface.alpha * 0.72f), RoundedCornerShape(8.dp))
                                                    .padding(horizontal = 10.dp, vertical = 9.dp),
                                                verticalArrangement = Arrangement.spacedBy(5.dp),
                                            ) {
                                                Text(
                                                    label,
                                                    color = LocalAppColors.current.textTertiary,
                                                    fontSize = 11.sp,
                                                    fontWeight = FontWeight.Normal,
                                                )
                                                // The value shrinks from 14sp to 10.08sp in 0.1sp
                                                // steps, so long numbers fit one line before they
                                                // ellipsize.
                                                BasicText(
                                                    text = value,
                                                    style = TextStyle(
                                                        color = LocalAppColors.current.textPrimary,
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Medium,
                                                    ),
                                                    overflow = TextOverflow.Ellipsis,
                                                    maxLines = 1,
                                                    autoSize = TextAutoSize.StepBased(10.08.sp, 14.sp, 0.1.sp),
                                                )
                                            }
                                        }
                                        // A lone item in the last row gets a weighted spacer
                                        // beside it, so it keeps half the width instead of
                                        // stretching across the row.
                                        if (rowItems.size == 1) {
                                            Spacer(Modifier.weight(1f))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Adds a gap between the header card and the first topic. It is present only once the
            // profile has loaded.
            if (state.profile != null) {
                item { Spacer(Modifier.height(16.dp)) }
            }
            // The keys use postId, or topicId when postId is null. LazyColumn requires these keys
            // to be unique across the list.
            items(visibleTopics, key = { topic -> topic.postId ?: topic.topicId }) { topic ->
                UserTopicItem(topic, viewModel)
            }
            // all is true on an empty list, so this row covers both no topics and all topics
            // filtered out. Inside it, loading wins, then an error. The empty state is shown only
            // after at least one page has loaded (page > 0); otherwise the row renders nothing.
            if (state.profile != null && state.topics.all { appState.postFilter.isHidden(it) }) {
                item {
                    if (state.isLoading) {
                        Box(Modifier.fillMaxWidth().padding(vertical = 36.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        }
                    } else if (state.error != null) {
                        InfoCard {
                            val colors = LocalAppColors.current
                            Column(
                                modifier = Modifier.fillMaxWidth().padding(6.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Icon(Icons.Default.Article, contentDescription = null, modifier = Modifier.size(30.dp), tint = colors.accent)
                                Text("动态加载失败", color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                                Text(
                                    state.error.orEmpty(),
                                    color = colors.textSecondary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Center,
                                )
                                // Retries with the same call as the profile error card, passing
                                // true as the second argument.
                                TextButton(onClick = { viewModel.loadUserProfile(account, true) }) { Text("重试") }
                            }
                        }
                    } else if (state.page > 0) {
                        // The empty state gets extra top padding to separate it from the header
                        // card.
                        Box(Modifier.padding(top = 18.dp)) {
                            EmptyState(Icons.Default.Article, "暂无动态", "这个用户最近没有公开发帖或回复。")
                        }
                    }
                }
            }
            // The footer needs at least one topic, counted before filtering, and then appears
            // while loading, on an error or while more pages remain. With no topics, the row above
            // handles these states instead.
            if (state.topics.isNotEmpty() && (state.isLoading || state.error != null || state.hasMore)) {
                item {
                    LoadMoreFooter(state.isLoading, state.error, state.hasMore) {
                        // Since && binds tighter than ||, the first flag is true when nothing has
                        // loaded yet or the error did not come from loading more. The second flag
                        // is true when a page exists and either there is no error or the error
                        // came from loading more. For example, page 2 with a load-more error gives
                        // (false, true), and page 1 with another error gives (true, false).
                        viewModel.loadUserPosts(
                            account,
                            state.page == 0 || state.error != null && !state.isLoadMoreError,
                            state.page > 0 && (state.error == null || state.isLoadMoreError),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a pill 24dp high with horizontal padding. The caller's modifier is applied first, so a
 * weight it passes still works inside a Row. The text shrinks from 12sp to 9.36sp in 0.1sp steps,
 * then ellipsizes on one line.
 */
@Composable
fun ProfileBadge(
    text: String,
    contentColor: Color,
    containerColor: Color,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(24.dp)
            .background(containerColor, CircleShape)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(
            text = text,
            style = TextStyle(color = contentColor, fontSize = 12.sp, fontWeight = FontWeight.Medium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(9.36.sp, 12.sp, 0.1.sp),
        )
    }
}

/**
 * Colors fall into three cases. Selected and not outlined gives an accent fill with white text.
 * Outlined gives a surface fill with secondary text, whether or not it is selected. Anything else
 * gives an accent tint at 0.12 alpha with accent text. Disabled states reuse the same colors at
 * half alpha.
 */
@Composable
fun ProfileActionButton(
    text: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    outlined: Boolean = false,
    onClick: () -> Unit,
) {
    val view = LocalView.current
    val colors = LocalAppColors.current
    val containerColor = if (selected && !outlined) colors.accent
    else if (outlined) colors.surface else colors.accent.copy(alpha = 0.12f)
    val contentColor = if (selected && !outlined) Color.White
    else if (outlined) colors.textSecondary else colors.accent
    // Haptic feedback fires before the caller's onClick. Selected buttons use KEYBOARD_TAP and the
    // rest use CONTEXT_CLICK.
    Button(
        onClick = {
            view.performHapticFeedback(
                if (selected) HapticFeedbackConstants.KEYBOARD_TAP else HapticFeedbackConstants.CONTEXT_CLICK
            )
            onClick()
        },
        modifier = Modifier.height(30.dp).widthIn(min = 52.dp),
        enabled = enabled,
        shape = RoundedCornerShape(15.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = containerColor.copy(alpha = 0.5f),
            disabledContentColor = contentColor.copy(alpha = 0.5f),
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 0.dp),
    ) {
        // A single line with no overflow setting. The 52dp minimum width keeps short labels from
        // producing a tiny button.
        Text(text = text, fontSize = 13.sp, fontWeight = FontWeight.Medium, maxLines = 1)
    }
}
