/*
 * Shows a full-screen dialog where the user reorders, hides and re-adds the groups shown at the
 * top of the home screen. Data flows one way: the lists and flags come from AppState, and each
 * change to the groups goes back as a call on AppViewModel (moveBoard, hideTab, showTab,
 * resetHomeGroupOrder, loadSuggestedGroups), so the screen changes only when a new state arrives
 * and it recomposes. One LazyListState is shared by the LazyColumn and the reorderable state,
 * which lets drag gestures be mapped to item keys. The only local state is the flag for the help
 * dialog.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Nothing here changes the groups directly. A drag, a hide or a show is visible only after the
 * view model publishes an updated AppState and this function runs again with it.
 */
@Composable
fun HomeGroupOrderSheet(
    viewModel: AppViewModel,
    state: AppState,
) {
    val colors = LocalColors.current
    // rememberSaveable keeps the help dialog open across configuration changes, because the flag
    // is stored in the saved instance state.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // The same state object is passed to rememberReorderableLazyListState and to the LazyColumn.
    // Both must share it so the reorder logic can find the items being dragged.
    val scrollState = rememberLazyListState()
    // The from and to values are lazy list items, and their keys are the ones given to items(...).
    // The cast assumes every topic key is a String; a key of any other type would throw
    // ClassCastException here.
    val reorderState = rememberReorderableLazyListState(scrollState) { from, to ->
        viewModel.moveBoard(from.key as String, to.key as String)
    }
    // With usePlatformDefaultWidth = false, the content can fill the whole window instead of the
    // platform's dialog width. Dismissing the dialog calls the same closeHomeGroupOrder as the top
    // bar's back action.
    Dialog(
        onDismissRequest = viewModel::closeHomeGroupOrder,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // Sets the default tint for text and icons that don't pass their own color.
        CompositionLocalProvider(LocalContentColor provides colors.secondary) {
            // background comes before systemBarsPadding, so the sheet color also fills the area
            // behind the status and navigation bars, while the content stays clear of them.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background)
                    .appWindowPadding()
                    .systemBarsPadding()
                    .testTag("home-group-order-page"),
            ) {
                // The action button calls resetHomeGroupOrder and is disabled whenever
                // state.canResetHomeGroupOrder is false.
                TopBar(
                    title = "首页板块排序",
                    onBack = viewModel::closeHomeGroupOrder,
                    titleFontSize = 17,
                    height = 48.dp,
                    actions = {
                        TextButton(
                            onClick = viewModel::resetHomeGroupOrder,
                            enabled = state.canResetHomeGroupOrder,
                        ) {
                            Text(text = "重置")
                        }
                    },
                )
                // weight(1f) gives the list all the height left below the top bar, so long content
                // scrolls inside it. The bottom content padding leaves 24dp after the last item.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = scrollState,
                    contentPadding = PaddingValues(bottom = 24.dp),
                ) {
                    // Keys must be unique across the whole LazyColumn. This means no topic key may
                    // equal "visible-title", "hidden-title" or "hidden-groups".
                    item(key = "visible-title") {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(12.dp),
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            Text(
                                text = "显示在首页顶部",
                                modifier = Modifier.weight(1f),
                                color = colors.secondary,
                            )
                            Text(
                                text = "拖动排序",
                                color = colors.muted,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    // Each row's lazy key and its ReorderableItem key are both topic.key, which is
                    // what the moveBoard callback receives. Setting fadeOutSpec to null keeps the
                    // placement animation but drops the fade when a row is removed.
                    items(state.homeGroups, key = { it.key }) { topic ->
                        ReorderableItem(
                            reorderState,
                            key = topic.key,
                            animateItemModifier = Modifier.animateItem(fadeOutSpec = null),
                        ) {
                            SectionCard(padding = 0.dp) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // The inner row takes the leftover width, so a long name is
                                    // cut off with an ellipsis before it can push the close button
                                    // or drag handle off screen. weight(1f, fill = false) lets the
                                    // name shrink without stretching, so the board count sits
                                    // right after a short name.
                                    Row(
                                        modifier = Modifier.weight(1f),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = topic.name,
                                            modifier = Modifier.weight(1f, fill = false),
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )
                                        // The count is shown only for topics that have boards. For
                                        // example, three boards produce a "3" label, and an empty
                                        // list shows nothing.
                                        if (topic.boards.isNotEmpty()) {
                                            Text(
                                                text = "${topic.boards.size} 个版面",
                                                modifier = Modifier.padding(start = 8.dp),
                                                color = colors.muted,
                                                fontSize = 12.sp,
                                                maxLines = 1,
                                            )
                                        }
                                    }
                                    // Hides the topic by its key. The row disappears only when the
                                    // next state no longer lists it in homeGroups.
                                    IconButton(onClick = { viewModel.hideTab(topic.key) }) {
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = "隐藏${topic.name}",
                                        )
                                    }
                                    // Only this 48dp box is the drag handle. Dragging anywhere
                                    // else on the card scrolls the list instead of reordering it.
                                    Box(
                                        modifier = Modifier
                                            .size(48.dp)
                                            .draggableHandle(),
                                        contentAlignment = Alignment.Center,
                                    ) {
                                        Icon(
                                            imageVector = Icons.Default.DragHandle,
                                            contentDescription = "排序${topic.name}",
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // The header animates only its placement, with no fade, so it slides smoothly
                    // as rows above it are added or removed.
                    item(key = "hidden-title") {
                        Column(
                            modifier = Modifier
                                .animateItem(fadeInSpec = null, fadeOutSpec = null)
                                .padding(12.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                        ) {
                            Text(
                                text = "不显示在首页顶部",
                                color = colors.secondary,
                            )
                            Text(
                                text = "点击下方版面可添加到首页顶部",
                                color = colors.muted,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    // Both grids sit inside a single lazy item. They scroll as one block and
                    // cannot take part in reordering.
                    item(key = "hidden-groups") {
                        Column(
                            modifier = Modifier
                                .animateItem(fadeInSpec = null, fadeOutSpec = null)
                                .padding(horizontal = 12.dp),
                        ) {
                            // The Boolean in each pair chooses both the data source and the column
                            // rule. The non-suggested section is always drawn first.
                            listOf(
                                "推荐的聚合板块" to false,
                                "你可能感兴趣的版面" to true,
                            ).forEach { (title, isSuggested) ->
                                val boards = if (isSuggested) {
                                    state.suggestedGroups
                                } else {
                                    // Hidden groups whose key starts with "favorite-board-" are
                                    // left out of this grid.
                                    state.hiddenGroups.filter { !it.key.startsWith("favorite-board-") }
                                }
                                // If a section has no boards, neither its header nor its grid is
                                // drawn.
                                if (boards.isNotEmpty()) {
                                    // The suggested header gets less top padding (2dp instead of
                                    // 8dp) because it follows the previous grid's 8dp bottom
                                    // padding.
                                    Row(
                                        modifier = Modifier.padding(
                                            top = if (isSuggested) 2.dp else 8.dp,
                                            bottom = 8.dp,
                                        ),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text(
                                            text = title,
                                            color = colors.muted,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Medium,
                                        )
                                        if (isSuggested) {
                                            // The help button only sets the local flag. The
                                            // AlertDialog below then appears on top of the sheet.
                                            IconButton(onClick = { expanded = true }) {
                                                Box(
                                                    modifier = Modifier
                                                        .fillMaxSize()
                                                        .padding(start = 4.dp),
                                                    contentAlignment = Alignment.CenterStart,
                                                ) {
                                                    Icon(
                                                        imageVector = Icons.AutoMirrored.Outlined.Help,
                                                        contentDescription = title + "说明",
                                                        modifier = Modifier.size(18.dp),
                                                        tint = colors.muted,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // BoxWithConstraints supplies maxWidth, which the column count
                                    // below depends on.
                                    BoxWithConstraints(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(bottom = 8.dp),
                                    ) {
                                        // Suggested groups always use three columns; the rest fit as many 80dp cells as the width allows.
                                        val columns = if (isSuggested) 3 else maxOf(((maxWidth + 8.dp) / 80.dp).toInt(), 1)

                                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                            // chunked splits the boards into rows of at most
                                            // `columns`, and only the last row can be shorter.
                                            boards.chunked(columns).forEach { rowBoards ->
                                                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                                    // Each chip sends its board key to showTab. The chip
                                                    // leaves this grid only after the state moves the
                                                    // board out of the hidden or suggested list.
                                                    rowBoards.forEach { board ->
                                                        TopicChip(
                                                            topic = board.name,
                                                            contentDescription = "显示${board.name}",
                                                            modifier = Modifier.weight(1f),
                                                            onClick = { viewModel.showTab(board.key) },
                                                        )
                                                    }
                                                    // Weighted spacers fill the empty slots so chips in
                                                    // a short last row match the width of the chips
                                                    // above. For example, 7 boards in 3 columns give
                                                    // rows of 3, 3 and 1, and the last row gets 2
                                                    // spacers.
                                                    repeat(columns - rowBoards.size) {
                                                        Spacer(modifier = Modifier.weight(1f))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The progress bar and the retry button depend only on
                            // suggestedGroupsState. If loading and an error are both set, both are
                            // shown.
                            if (state.suggestedGroupsState.isLoading) {
                                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                            }
                            if (state.suggestedGroupsState.error != null) {
                                // Retrying calls loadSuggestedGroups with true. The result appears
                                // only through later changes to suggestedGroups and
                                // suggestedGroupsState.
                                TextButton(onClick = { viewModel.loadSuggestedGroups(true) }) {
                                    Text(text = "重试")
                                }
                            }
                            // This check looks at the unfiltered hiddenGroups list, regardless of
                            // the "favorite-board-" filter or of suggestedGroups.
                            if (state.hiddenGroups.isEmpty()) {
                                Text(
                                    text = "所有版面都已显示在首页",
                                    color = colors.muted,
                                )
                            }
                        }
                    }
                }
            }
        }
        // The AlertDialog is declared inside the Dialog's content, so it opens above the sheet.
        // Dismissing it and pressing its confirm button both just clear the local flag.
        if (expanded) {
            AlertDialog(
                onDismissRequest = { expanded = false },
                confirmButton = {
                    TextButton(onClick = { expanded = false }) {
                        Text(text = "知道了")
                    }
                },
                title = { Text(text = "你可能感兴趣的版面") },
                text = { Text(text = "这些版面是为你推荐的") },
            )
        }
    }
}
