/*
 * Renders a modal bottom sheet that lets the user choose a board to post to, either by filtering a
 * live search index or by picking from a short default list. Board groups are flattened into one
 * list, and a search index is built from it. Suggested boards (driven by the loaded board
 * history), popular boards, or all boards fill the list in that order of preference. Selecting a
 * board, opening the site-wide entry, or dismissing the sheet each hide the sheet first and then
 * call the matching callback from a coroutine. A shared isLeaving flag locks every control once a
 * choice is made, so only one callback of this kind fires per opening.
 */
package unnamed

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickPostBoardSheet(
    viewModel: AppViewModel,
    appState: AppState,
    title: String = "发帖到哪个版面",
    onDismiss: () -> Unit = viewModel::closeQuickPostBoardPicker,
    onSelect: (Board) -> Unit = viewModel::selectQuickPostBoard,
    onOpenAll: (() -> Unit)? = null
) {
    val colors = LocalAppColors.current
    // The same style is used by the placeholder (recoloured) and the typed text, so both share one
    // font size and line height inside the 42dp pill.
    val searchTextStyle = TextStyle(
        color = colors.primary,
        fontSize = 16.sp,
        fontFamily = MaterialTheme.typography.bodyLarge.fontFamily,
        lineHeight = 22.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height and hide
    // in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Search text and the active flag survive configuration changes; isLeaving below uses plain
    // remember, so it resets to false if the composition is recreated.
    var searchText by rememberSaveable { mutableStateOf("") }
    var searchActive by rememberSaveable { mutableStateOf(false) }
    // set once a board or the site-wide entry is chosen; disables further input
    var isLeaving by remember { mutableStateOf(false) }
    // Recomputed only when the board group list instance changes; the flattened boards are merged
    // with an empty second list.
    val allBoards = remember(appState.boardGroups) {
        BoardLists.merge(appState.boardGroups.flatMap { it.boards }, emptyList())
    }
    // The index is rebuilt whenever allBoards is recomputed, so search always runs over the
    // current groups.
    val searchIndex = remember(allBoards) { BoardSearchIndex(allBoards) }
    // Keyed on the user id, so switching accounts resets history to empty until the effect below
    // reloads it for the new user.
    var history by remember(appState.account.userId) { mutableStateOf(emptyList<BoardHistoryItem>()) }
    // Both lists are recomputed on every recomposition rather than remembered, so they follow
    // appState and history as they change.
    val suggestedBoards = viewModel.suggestedBoards(appState, history)
    val popularBoards = viewModel.popularBoards(appState)
    // Falls back in order: with no history-based suggestions and no popular boards, the whole
    // merged list is shown.
    val baseBoards = when {
        suggestedBoards.isNotEmpty() -> suggestedBoards
        popularBoards.isNotEmpty() -> popularBoards
        else -> allBoards
    }
    // Whitespace-only text such as "  " counts as not searching, so the default list stays visible
    // even though the clear button appears and the placeholder is hidden.
    val isSearching = !searchText.isBlank()
    // Outside search mode at most 15 boards are listed; for example, 40 popular boards and no
    // suggestions give the first 15 popular ones.
    val displayBoards = if (isSearching) searchIndex.search(searchText) else baseBoards.take(15)
    val listState = rememberLazyListState()

    // Restarts whenever the user id changes, replacing the empty history with the stored one;
    // suggestions recompute once it lands.
    LaunchedEffect(appState.account.userId) {
        history = viewModel.loadBoardHistory()
    }

    // Triggers loading of favourites, groups and popular boards for the current account; their
    // results reach this sheet through appState.
    LaunchedEffect(appState.account.userId) {
        viewModel.loadFavoriteBoards()
        viewModel.loadBoardGroups()
        viewModel.loadPopularBoards()
    }

    // Runs on every change to the text, jumping the list back to its first item so new results
    // aren't shown scrolled mid-way.
    LaunchedEffect(searchText) {
        listState.scrollToItem(0)
    }

    AppBottomSheet(onDismiss, Modifier.testTag("quick-post-board-picker"), sheetState) {
        val focusManager = LocalFocusManager.current
        val keyboard = LocalSoftwareKeyboardController.current

        // Focus and keyboard are cleared before the hide animation; onDismiss is called only after
        // sheetState.hide() returns, so the caller closes the picker after the sheet has slid
        // away.
        fun dismiss() {
            focusManager.clearFocus()
            keyboard?.hide()
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        }

        // Leaves the sheet open and returns to the default list; searchActive is otherwise only
        // turned off here.
        fun cancelSearch() {
            searchText = ""
            searchActive = false
            focusManager.clearFocus()
            keyboard?.hide()
        }

        // The isLeaving check makes repeated taps (on the row and on its button) a no-op after the
        // first, so onSelect is called once. As in dismiss, the callback waits until the sheet is
        // hidden.
        fun select(board: Board) {
            if (isLeaving) return
            isLeaving = true
            focusManager.clearFocus()
            keyboard?.hide()
            view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)  // 触屏震动
            scope.launch {
                sheetState.hide()
                onSelect(board)
            }
        }

        // The header's close action is passed the enabled state !isLeaving, so it can't start a
        // second exit while one is in progress.
        AppBottomSheetHeader(title, ::dismiss, !isLeaving, "关闭版面选择")

        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(colors.backgroundSoft)
                    .padding(start = 14.dp, end = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(Icons.Rounded.Search, null, Modifier.size(21.dp), tint = colors.muted)
                // Focusing the field sets searchActive, which shows the cancel button; losing
                // focus does not clear it.
                BasicTextField(
                    value = searchText,
                    onValueChange = { searchText = it },
                    modifier = Modifier
                        .weight(1f)
                        .onFocusChanged { if (it.isFocused) searchActive = true }
                        .testTag("quick-post-board-search"),
                    enabled = !isLeaving,
                    textStyle = searchTextStyle,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { keyboard?.hide() }),
                    singleLine = true,
                    cursorBrush = SolidColor(colors.accent),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder sits under the inner field in the same Box, so the
                            // cursor draws over the hint while the text is empty.
                            if (searchText.isEmpty()) {
                                Text(
                                    "查找更多版面",
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = searchTextStyle.copy(color = colors.muted)
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // Shown for any non-empty text, including whitespace; clearing keeps searchActive
                // and focus, unlike cancel.
                if (searchText.length > 0) {
                    IconButton(
                        onClick = { searchText = "" },
                        modifier = Modifier.size(32.dp),
                        enabled = !isLeaving
                    ) {
                        Icon(Icons.Rounded.Close, "清除版面关键词", Modifier.size(16.dp), tint = colors.muted)
                    }
                }
            }
            // The cancel button stays visible as long as searchActive is true, even after the text
            // is cleared.
            if (searchActive) {
                TextButton(
                    onClick = ::cancelSearch,
                    enabled = !isLeaving,
                    contentPadding = PaddingValues(start = 12.dp, end = 0.dp)
                ) {
                    Text("取消", color = colors.secondary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                }
            }
        }

        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().testTag("quick-post-board-list"),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // section title
            if (!isSearching) {
                item(key = "heading") {
                    Text(
                        if (onOpenAll == null && suggestedBoards.isEmpty()) {
                            if (popularBoards.isNotEmpty()) "人气版面" else "全部版面"
                        } else "猜你想选",
                        modifier = Modifier.padding(top = 2.dp, bottom = 6.dp),
                        color = colors.secondary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // 仅在正常模式下展示"搜全站的帖子"入口
            if (!isSearching && onOpenAll != null) {
                item(key = "all-boards") {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 52.dp)
                            .clickable(enabled = !isLeaving) {
                                isLeaving = true
                                focusManager.clearFocus()
                                keyboard?.hide()
                                // Same hide-then-callback order as select, so onOpenAll runs after
                                // the sheet has closed.
                                scope.launch {
                                    sheetState.hide()
                                    onOpenAll()
                                }
                            },
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)).background(colors.accentSoft),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(Icons.Rounded.Forum, null, Modifier.size(20.dp), tint = colors.accent)
                        }
                        Text("搜全站的帖子", color = colors.primary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    }
                    HorizontalDivider(thickness = 0.5.dp, color = colors.lineSoft.copy(alpha = 0.45f))
                }
            }

            // This item is added beside the items call below, which then contributes nothing for
            // an empty list.
            if (displayBoards.isEmpty()) {
                item(key = "empty") {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 48.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // A spinner shows while board groups are loading, or, outside search,
                        // while popular boards are loading. For example, a search with no hits and
                        // groups already loaded shows the not-found message even if popular boards
                        // are still loading.
                        if (!appState.isLoadingBoardGroups && (isSearching || !appState.popularBoardsState.isLoading)) {
                            Text(
                                if (isSearching) "没有找到相关版面" else "暂无可选版面",
                                color = colors.muted,
                                fontSize = 14.sp
                            )
                        } else {
                            CircularProgressIndicator(Modifier.size(24.dp), color = colors.accent)
                        }
                    }
                }
            }

            // LazyColumn requires each key to be unique among items; the same boardKey also builds
            // the row and button test tags.
            items(displayBoards, key = { boardKey(it) }) { board ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = !isLeaving) { select(board) }
                        .testTag("quick-post-board-" + boardKey(board))
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.size(36.dp).clip(RoundedCornerShape(8.dp)).background(colors.accentSoft),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(Icons.Rounded.Forum, null, Modifier.size(20.dp), tint = colors.accent)
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(2.dp)
                    ) {
                        Text(
                            text = board.name,
                            color = colors.primary,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 20.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        val boardTitle = board.title
                        Text(
                            text = if (boardTitle.isBlank()) board.description else boardTitle,
                            color = colors.secondary,
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Button(
                        onClick = { select(board) },
                        modifier = Modifier.height(32.dp).testTag("quick-post-select-" + boardKey(board)),
                        enabled = !isLeaving,
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colors.accentSoft, contentColor = colors.accent),
                        contentPadding = PaddingValues(horizontal = 14.dp)
                    ) {
                        Text("选择")
                    }
                }
                // The divider is emitted inside each item, so every row, including the last, is
                // followed by one.
                HorizontalDivider(thickness = 0.5.dp, color = colors.lineSoft.copy(alpha = 0.45f))
            }
        }
    }
}
