/*
 * Shows one of three connection lists (following, followers or blocked), read from
 * appState.connections for the given ConnectionsState, and lets the user undo a follow or a block
 * from a row. Loading goes through viewModel.loadConnections when the screen opens, and again on
 * pull-to-refresh, retry or a change of account, list or total. A row action moves through
 * remembered values in turn: revealedUserId when the row opens, selectedUser while the dialog
 * shows, confirmedUser after confirming, then pendingUser once the view model call is made. The
 * result for the pending user is read from appState.userActionStates, keyed by the lower-cased
 * userId, shown as a toast and then cleared.
 */
package unnamed

import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.PersonRemove
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

import java.text.NumberFormat
import java.util.Locale
import com.renvolix.smth.loadConnections
import com.renvolix.smth.clearUserActionState
import com.renvolix.smth.setFollowing
import com.renvolix.smth.setBlocked

/**
 * Draws one person as a card: a circular avatar, then the userId with its badge, an optional
 * nickname line and a rank/score line, and an optional trailing chevron. The whole card reports
 * taps through onClick.
 */
@Composable
internal fun UserCard(
    user: AccountProfile,
    showChevron: Boolean = false,
    onClick: () -> Unit
) {
    // Theme colours are read once here and used by the avatar frame and by every text line below.
    val colors = LocalSmthColors.current
    SmthCard(
        onClick,
        shape = RoundedCornerShape(LocalSmthDimens.current.cornerRadius)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 48dp circle clips the avatar and draws its border, so UserAvatar only has to
            // fill the box.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colors.avatarBackground)
                    .border(1.dp, colors.avatarBorder, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                UserAvatar(user.avatarUrl, Modifier.fillMaxSize(), iconSize = 28.dp)
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets a long userId shrink and ellipsize while the
                    // badge stays right after the text, instead of being pushed to the far edge.
                    Text(
                        text = user.userId,
                        modifier = Modifier.weight(1f, fill = false),
                        color = colors.textPrimary,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    UserBadge(user.badge, 12f)
                }

                // A blank or whitespace-only nickname adds no line at all. Otherwise the nickname
                // is trimmed before display.
                if (!user.nickname.isBlank()) {
                    Text(
                        text = "昵称: ${user.nickname.trim()}",
                        color = colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // User info (level and score)
                val userInfo = formatUserInfo(user)
                // formatUserInfo returns an empty string when there is no title, level or score,
                // so the card then shows no third line.
                if (!userInfo.isBlank()) {
                    Text(
                        text = userInfo,
                        color = colors.textTertiary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // Arrow for view action
            if (showChevron) {
                // The chevron is decorative, but it carries a content description so screen
                // readers can announce it.
                Icon(
                    Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "查看个人资料",
                    modifier = Modifier.size(18.dp),
                    tint = colors.textTertiary
                )
            }
        }
    }
}

/**
 * Builds the rank part from title and level, then joins it with the score and drops empty parts.
 * For example, title " Gold ", level 3 and score 12345 give "Gold 3 · 12,345 积分". A level of 3
 * with no title gives "等级 3". When every field is empty the result is "".
 */
internal fun formatUserInfo(user: AccountProfile): String {
    val rank = if (!user.title.isBlank() && user.level != null) {
        "${user.title.trim()} ${user.level}"
    } else if (!user.title.isBlank()) {
        user.title.trim()
    } else if (user.level != null) {
        "等级 ${user.level}"
    } else {
        ""
    }
    // A null score drops the score part. Locale.CHINA integer formatting adds grouping separators
    // and rounds away any fraction.
    val score = user.score?.let { "${NumberFormat.getIntegerInstance(Locale.CHINA).format(it)} 积分" }
    return listOf(rank, score ?: "")
        .filter { !it.isBlank() }
        .joinToString(" · ")
}

/**
 * Screen for the list named by state. It reads everything from appState and changes nothing
 * directly: every change goes through viewModel, and the new appState then drives recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConnectionsScreen(
    viewModel: AppViewModel,
    appState: AppState,
    state: ConnectionsState
) {
    // If this list has no entry yet, an empty default is used, so the empty-items branches below
    // still render until the first load fills the entry.
    val listState = appState.connections[state] ?: ConnectionsListState()
    val accountId = appState.session.accountId
    val context = LocalContext.current
    val currentView = LocalView.current

    // Alert State
    var revealedUserId by remember(state, accountId) { mutableStateOf<String?>(null) }
    var selectedUser by remember(state, accountId) { mutableStateOf<AccountProfile?>(null) }
    var confirmedUser by remember(state, accountId) { mutableStateOf<AccountProfile?>(null) }
    var pendingUser by remember(state, accountId) { mutableStateOf<AccountProfile?>(null) }

    // Only FOLLOWING and BLOCKED rows have an action. FOLLOWERS rows use plain cards, so that
    // label is never shown for them.
    val actionLabel = if (state == ConnectionsState.FOLLOWING) "取消关注" else "移除黑名单"

    // Report the result of the pending action once it arrives
    val resultMessage = pendingUser?.let { user ->
        appState.userActionStates[user.userId.lowercase(Locale.ROOT)]?.resultMessage
    }
    // Runs again whenever the pending user's result message changes. A message that arrives while
    // no user is pending is ignored.
    LaunchedEffect(resultMessage) {
        val user = pendingUser
        if (resultMessage != null && user != null) {
            val actionState = appState.userActionStates[user.userId.lowercase(Locale.ROOT)]
            // The confirm haptic plays only for a success. A failure still shows its message as a
            // toast.
            if (actionState != null && actionState.succeeded) {
                currentView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
            }
            Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show()
            // The stored state is cleared and pendingUser is reset together, so the same message
            // is not reported twice and the rows can be swiped again.
            viewModel.clearUserActionState(user)
            pendingUser = null
        }
    }

    // The title comes from the ConnectionsState, and the back action goes to the view model.
    ScreenTopBar(state.title, viewModel::back)

    // Keyed on listState.total, so the call repeats without force whenever total changes,
    // including the move from null to a number after the first load.
    LaunchedEffect(state, accountId, listState.total) {
        viewModel.loadConnections(state)
    }

    // The pull indicator shows only while reloading a list that has loaded before (total
    // non-null). The very first load shows the centred spinner item instead.
    PullToRefreshBox(
        isRefreshing = listState.isLoading && listState.total != null,
        onRefresh = {
            revealedUserId = null
            viewModel.loadConnections(state, true)
        }
    ) {
        // The test tag includes the enum name, so each of the three lists can be found on its own.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag("connections-list-${state.name}")
                // Tapping outside hides the revealed row action
                .dismissRevealOnTap(revealedUserId != null && selectedUser == null && confirmedUser == null) {
                    // Tapping outside closes an open row only while neither the dialog nor a
                    // confirmation is active, so those taps do not interfere with the dialog flow.
                    revealedUserId = null
                },
            contentPadding = PaddingValues(top = 14.dp, bottom = 16.dp)
        ) {
            // Loading state
            if (listState.items.isEmpty() && listState.isLoading) {
                // The spinner appears only while nothing is listed yet. Loading with items already
                // present uses the footer instead.
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }

            // Failed state
            if (listState.items.isEmpty() && listState.error != null && !listState.isLoading) {
                // The full-screen error appears only when there are no items and loading has
                // stopped. Retry forces a reload.
                item {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        EmptyState(Icons.Outlined.ErrorOutline, state.title + "加载失败", listState.error)
                        TextButton(onClick = { viewModel.loadConnections(state, true) }) {
                            Text("重试")
                        }
                    }
                }
            }

            // Empty state
            if (listState.total == 0 && listState.error == null && !listState.isLoading) {
                // The empty message is tied to total == 0 rather than to empty items, so an
                // unloaded list (total null) never shows it.
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(top = 80.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        EmptyState(
                            Icons.Outlined.Group,
                            when (state) {
                                // The when over state has no else branch, so adding a
                                // ConnectionsState value makes both whens fail to compile until
                                // that value is handled.
                                ConnectionsState.FOLLOWING -> "暂无关注"
                                ConnectionsState.FOLLOWERS -> "暂无粉丝"
                                ConnectionsState.BLOCKED -> "暂无拉黑用户"
                            },
                            when (state) {
                                ConnectionsState.FOLLOWING -> "你关注的用户会在这里展示。"
                                ConnectionsState.FOLLOWERS -> "关注你的用户会在这里展示。"
                                ConnectionsState.BLOCKED -> "被拉黑的用户会在这里展示。"
                            }
                        )
                    }
                }
            }

            // Rows are keyed by user.id, so ids must be unique within the list. Swiping needs a
            // non-blank id, a user other than the signed-in profile, no load in progress, no
            // confirmed or pending action, and no stored action state that is processing or done.
            items(listState.items, key = { it.id }) { user ->
                val actionState = appState.userActionStates[user.userId.lowercase(Locale.ROOT)]
                // Swiping is only offered for other users while nothing else is in progress
                val swipeEnabled = !user.id.isBlank() &&
                    !user.userId.equals(appState.session.profile?.userId, ignoreCase = true) &&
                    !listState.isLoading &&
                    confirmedUser == null &&
                    pendingUser == null &&
                    actionState?.isProcessing != true &&
                    actionState?.isDone != true

                // Followers are view-only: there is no swipe action and tapping always opens the
                // profile.
                if (state == ConnectionsState.FOLLOWERS) {
                    UserCard(user, onClick = { viewModel.openUserProfile(user) })
                } else {
                    // The lambdas open the row, close it, raise the dialog (selectedUser), and
                    // perform the action, in that order. The action call sends false for the
                    // current relationship together with accountId.
                    SwipeActionRow(
                        revealedUserId == user.id,
                        confirmedUser?.id == user.id,
                        swipeEnabled,
                        if (state == ConnectionsState.FOLLOWING) Icons.Outlined.PersonRemove else Icons.Outlined.Block,
                        actionLabel,
                        { revealedUserId = user.id },
                        { revealedUserId = null },
                        { selectedUser = user },
                        {
                            // The confirmation is cleared before pendingUser is set, so the effect
                            // above tracks this user's result while swipes stay disabled.
                            confirmedUser = null
                            pendingUser = user
                            if (state == ConnectionsState.FOLLOWING) {
                                viewModel.setFollowing(user, false, accountId)
                            } else {
                                viewModel.setBlocked(user, false, accountId)
                            }
                        },
                        true
                    ) {
                        // If any row is open, a tap only closes it. A profile opens only for rows
                        // that could be swiped, so it does not open during a load or an action, or
                        // for the signed-in user.
                        UserCard(user, onClick = {
                            if (revealedUserId != null) {
                                revealedUserId = null
                            } else if (swipeEnabled) {
                                viewModel.openUserProfile(user)
                            }
                        })
                    }
                }
            }

            // Load Footer
            if (listState.items.isNotEmpty() && (listState.isLoading || listState.error != null)) {
                // The footer appears below existing items while more is loading or a load has
                // failed. Its retry forces a reload.
                item {
                    LoadMoreFooter(
                        listState.isLoading,
                        listState.error,
                        false,
                        onRetry = { viewModel.loadConnections(state, true) }
                    )
                }
            }
        }
    }

    // Confirmation dialog for the row action
    selectedUser?.let { user ->
        AlertDialog(
            onDismissRequest = {
                selectedUser = null
                revealedUserId = null
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        selectedUser = null
                        confirmedUser = user
                        revealedUserId = null
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error)
                ) {
                    // Confirming does not call the view model here. It only sets confirmedUser and
                    // closes the row, and the SwipeActionRow perform callback then carries out the
                    // action.
                    Text(actionLabel)
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    selectedUser = null
                    revealedUserId = null
                }) {
                    // Cancel and dismiss both clear the dialog and close the row, so the swipe
                    // returns to its resting position.
                    Text("取消")
                }
            },
            title = { Text("$actionLabel？") },
            text = {
                Text(
                    if (state == ConnectionsState.FOLLOWING) "将不再关注该用户。"
                    else "移除后将恢复与该用户的互动。"
                )
            }
        )
    }
}
