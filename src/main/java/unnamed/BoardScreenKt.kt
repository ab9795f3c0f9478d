/*
 * Renders one board page: a top bar with an overflow menu, the board's topic list with saved state
 * kept per content key, and an optional pinned-topics sheet. BoardScreen owns the screen-only
 * state, which is the sheet flag and a title-tap counter, and hands these MutableState holders
 * down to BoardScaffold and BoardActionBar. The menu items there call the small internal helpers
 * at the bottom, and most of these set menuVisible to false before calling one AppViewModel
 * action. AppState is only read here, for labels and enabled flags, and every change goes back
 * through viewModel calls.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

@Composable
fun BoardScreen(
    viewModel: AppViewModel,
    state: AppState,
    board: Board
) {
    val view = LocalView.current
    // Keyed on the board name and the login time, so switching boards or logging in again
    // recreates the flag as false, and a sheet left open elsewhere does not reappear.
    val showPinnedSheet = remember(board.name(), state.session().loginTime()) { mutableStateOf(false) }
    val saveableStateHolder = rememberSaveableStateHolder()

    // Calls refresh() on first composition and again each time loginTime changes; recompositions
    // with the same login time do not refresh.
    LaunchedEffect(state.session().loginTime()) {
        viewModel.refresh()
    }

    // Favorites are matched by board name, not by object identity, so an entry holding a different
    // Board instance with the same name still counts.
    val isFavorite = state.favorites().items().any { it.board().name() == board.name() }
    val appColors = LocalAppColors.current
    // The counter restarts at 0 whenever the content key changes. Each title tap raises it, for
    // example from 0 to 1, and BoardContent passes the new value to TopicList as a changed
    // argument.
    val updateKey = remember(state.contentKey(board)) { mutableIntStateOf(0) }
    val boardName = board.title()
    // First header color, unless it is fully transparent
    val headerColor = appColors.headerColors().first().takeIf { it.alpha > 0f } ?: Color.Unspecified

    AppTopBar(
        boardName,
        viewModel::back,
        containerColor = headerColor,
        modifier = Modifier.testTag("board-header"),
        onTitleClick = { incrementCounter(updateKey) }
    ) {
        BoardScaffold(state, viewModel, board, view, showPinnedSheet, isFavorite)
    }

    Box(
        modifier = Modifier.fillMaxSize().belowAppTopBar().testTag("board-top-background")
    ) {
        // rememberSaveable state inside BoardContent is stored under the content key, so returning
        // to a key restores it while a new key starts fresh.
        saveableStateHolder.SaveableStateProvider(state.contentKey(board)) {
            BoardContent(viewModel, state, board, updateKey.intValue)
        }
    }

    // The sheet is composed only while the flag is true; its dismiss callback clears the flag,
    // which removes the sheet on the next recomposition.
    if (showPinnedSheet.value) {
        BoardPinnedTopicsSheet(viewModel, state, board) { collapseMenu(showPinnedSheet) }
    }
}

@Composable
private fun BoardScaffold(
    state: AppState,
    viewModel: AppViewModel,
    board: Board,
    view: View,
    showPinnedSheet: MutableState<Boolean>,
    isFavorite: Boolean
) {
    Box {
        // Plain remember, not saveable, so the menu starts closed whenever this composable
        // re-enters composition.
        val menuVisible = remember { mutableStateOf(false) }
        IconButton(onClick = { openMenu(menuVisible) }) {
            Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
        }
        DropdownMenu(
            expanded = menuVisible.value,
            onDismissRequest = { dismissMenu(menuVisible) }
        ) {
            BoardActionBar(state, viewModel, board, view, showPinnedSheet, isFavorite, menuVisible)
        }
    }
}

@Composable
private fun BoardActionBar(
    state: AppState,
    viewModel: AppViewModel,
    board: Board,
    view: View,
    showPinnedSheet: MutableState<Boolean>,
    isFavorite: Boolean,
    menuVisible: MutableState<Boolean>
) {
    // Logged-out users can always toggle. Logged-in users can toggle only when favorites are
    // loaded and neither loading nor syncing; for example, isLoaded true with isSyncing true gives
    // false and disables the item.
    val canToggleFavorite = !state.session().isLoggedIn() ||
        (state.favorites().isLoaded() && !state.favorites().isLoading() && !state.favorites().isSyncing())

    DropdownMenuItem(
        text = { FavoriteLabel(isFavorite) },
        onClick = { selectBoardItem(viewModel, board, menuVisible) },
        leadingIcon = { FavoriteIcon(isFavorite) },
        enabled = canToggleFavorite
    )

    // Shown only for a logged-in session whose favorites report an error; it uses the same
    // startPosting path, refresh(true), as the 刷新收藏状态 item below.
    if (state.session().isLoggedIn() && state.favorites().error() != null) {
        DropdownMenuItem(
            text = { Text("重新加载") },
            onClick = { startPosting(viewModel, menuVisible) },
            leadingIcon = { Icon(imageVector = Icons.Default.Warning, contentDescription = null) }
        )
    }

    DropdownMenuItem(
        text = { Text("刷新版面") },
        onClick = { refreshBoard(viewModel, board, menuVisible) },
        leadingIcon = { Icon(imageVector = Icons.Default.Refresh, contentDescription = null) }
    )

    DropdownMenuItem(
        text = { Text("订阅版面") },
        onClick = { subscribeBoard(viewModel, board, menuVisible) },
        leadingIcon = { Icon(imageVector = Icons.Default.Notifications, contentDescription = null) }
    )

    DropdownMenuItem(
        text = { Text("置顶帖") },
        onClick = { showPanelWithHaptic(view, menuVisible, showPinnedSheet) },
        leadingIcon = { Icon(imageVector = Icons.Default.List, contentDescription = null) }
    )

    // From the second menu label set (BoardScreenComposables): 刷新收藏状态 and 查看版主.
    DropdownMenuItem(
        text = { Text("刷新收藏状态") },
        onClick = { startPosting(viewModel, menuVisible) },
        leadingIcon = { Icon(imageVector = Icons.Default.Refresh, contentDescription = null) }
    )

    DropdownMenuItem(
        text = { Text("查看版主") },
        onClick = {
            menuVisible.value = false
            viewModel.requestManagers(board, false)
        },
        leadingIcon = { Icon(imageVector = Icons.Outlined.Group, contentDescription = null) }
    )

    // The label follows this board's current web mode, and a tap flips it through hapticRefresh.
    DropdownMenuItem(
        text = { WapModeLabel(state, board) },
        onClick = { hapticRefresh(view, viewModel, menuVisible) },
        leadingIcon = { Icon(imageVector = Icons.Default.Settings, contentDescription = null) }
    )

    // Sort order, only offered outside web mode
    if (!state.isWebMode(board)) {
        HorizontalDivider()
        Spacer(modifier = Modifier.height(8.dp))
        // Two fixed options map byReply false and true to labels; only the option equal to
        // state.sortByReply() gets the check icon, so exactly one is marked.
        for ((byReply, label) in listOf(false to "最新发帖", true to "最新回复")) {
            DropdownMenuItem(
                text = { TitleText(label) },
                onClick = { applySortOrder(state, byReply, viewModel, menuVisible) },
                trailingIcon = if (state.sortByReply() == byReply) {
                    { SelectedLabel(label) }
                } else {
                    // Null leaves the trailing slot empty for the unselected option.
                    null
                }
            )
        }
    }
}

/**
 * Closes the menu, then dispatches a TopicSelectEvent carrying the current board; the view model's
 * handling of that event decides what reloads.
 */
internal fun refreshBoard(viewModel: AppViewModel, board: Board, menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
    viewModel.dispatch(HomeEvent.TopicSelectEvent(board))
}

/**
 * Gives haptic feedback, closes the menu, then calls toggleWebMode, which flips the mode shown by
 * WapModeLabel.
 */
internal fun hapticRefresh(view: View, viewModel: AppViewModel, menuVisible: MutableState<Boolean>) {
    view.performHapticFeedback(6)
    menuVisible.value = false
    viewModel.toggleWebMode()
}

/**
 * toggleSortOrder only flips the order, so it is called only when the picked order differs. For
 * example, with sortByReply true, picking 最新回复 (true) just closes the menu, while picking 最新发帖
 * (false) calls it once.
 */
internal fun applySortOrder(state: AppState, newOrderIsReply: Boolean, viewModel: AppViewModel, menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
    if (state.sortByReply() != newOrderIsReply){
        viewModel.toggleSortOrder()
    }
}

internal fun openMenu(menuVisible: MutableState<Boolean>) {
    menuVisible.value = true
}

/**
 * Used as DropdownMenu's onDismissRequest, for taps outside the menu or back presses.
 */
internal fun dismissMenu(menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
}

/**
 * Clears the pinned-sheet flag rather than a menu flag; it is passed as the sheet's dismiss
 * callback.
 */
internal fun collapseMenu(sheetVisible: MutableState<Boolean>) {
    sheetVisible.value = false
}

/**
 * Both flags change within one click handler, so the menu closing and the sheet opening show up in
 * the same recomposition.
 */
internal fun showPanelWithHaptic(view: View, menuVisible: MutableState<Boolean>, sheetVisible: MutableState<Boolean>) {
    view.performHapticFeedback(6)
    menuVisible.value = false
    sheetVisible.value = true
}

/**
 * Closes the menu and calls refresh(true), unlike the launch effect in BoardScreen, which calls
 * refresh() with no argument.
 */
internal fun startPosting(viewModel: AppViewModel, menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
    viewModel.refresh(true)
}

/**
 * Closes the menu before asking the view model to subscribe to this board.
 */
internal fun subscribeBoard(viewModel: AppViewModel, board: Board, menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
    viewModel.subscribe(board)
}

/**
 * Toggles membership, so the same call adds or removes the favorite, matching the label
 * FavoriteLabel shows.
 */
internal fun selectBoardItem(viewModel: AppViewModel, board: Board, menuVisible: MutableState<Boolean>) {
    menuVisible.value = false
    viewModel.toggleFavorite(board)
}

@Composable
private fun SelectedLabel(text: String) {
    // The description includes the label, for example 已选择最新发帖, so accessibility services can
    // announce which order is chosen.
    Icon(imageVector = Icons.Filled.Check, contentDescription = "已选择$text")
}

@Composable
private fun WapModeLabel(state: AppState, board: Board) {
    Text(if (state.isWebMode(board)) "切换到WAP模式" else "切换到WEB模式")
}

@Composable
private fun FavoriteLabel(isFavorite: Boolean) {
    Text(if (isFavorite) "取消收藏版面" else "收藏版面")
}

@Composable
private fun FavoriteIcon(isFavorite: Boolean) {
    Icon(
        imageVector = if (isFavorite) Icons.Outlined.Star else Icons.Filled.Star,
        contentDescription = null
    )
}

@Composable
private fun TitleText(text: String) {
    Text(text)
}

/**
 * A thin wrapper: updateKey goes to TopicList unchanged.
 */
@Composable
private fun BoardContent(viewModel: AppViewModel, state: AppState, board: Board, updateKey: Int) {
    TopicList(viewModel, state, board, updateKey)
}


/**
 * Writing intValue recomposes every reader of it, here BoardScreen, which passes the new value
 * down to TopicList.
 */
internal fun incrementCounter(updateKey: MutableIntState) {
    updateKey.intValue++
}
