/*
 * Shows the signed-in user's favorite boards as a lazy list of folders and boards, where top-level
 * boards can be reordered with a long-press drag. FavoriteBoardsSection keeps per-user folder
 * expansion and an order counter, triggers the favorites load and hands off to favoriteBoardItems,
 * which picks a status message or the tree. favoriteBoardTreeItems applies the saved order,
 * flattens the tree by expanded folders and shares drop-target and dragged-row state among all
 * rows of one build. On drop the row animates into its slot, then the new order is saved and the
 * counter bumped so the list rebuilds.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.ExpandMore
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import kotlin.math.min
import kotlinx.coroutines.launch

@Composable
fun FavoriteBoardsSection(appViewModel: AppViewModel, appState: AppState) {
    // Expansion state is remembered per lowercased user name, so switching accounts collapses
    // every folder; the key is null when no user is present.
    val userKey = appState.session.user?.name?.lowercase()
    var expandedIds by remember(userKey) { mutableStateOf(emptySet<String>()) }
    // Favorites are reloaded whenever the login time or the verified flag changes, not on every
    // recomposition.
    LaunchedEffect(appState.session.loginTime, appState.session.verified) {
        appViewModel.loadFavorites()
    }
    val listState = rememberLazyListState()
    // Keyed on the raw user name, so the counter starts again at 0 for each user.
    var orderVersion by remember(appState.session.user?.name) { mutableIntStateOf(0) }
    LazyColumn(state = listState) {
        // Reading the counter rebuilds the list after a saved reorder.
        orderVersion
        favoriteBoardItems(
            appViewModel,
            appState,
            listState,
            expandedIds,
            onToggleFolder = { id ->
                expandedIds = if (expandedIds.contains(id)) expandedIds - id else expandedIds + id
            },
            onBoardClick = { board -> appViewModel.openSheet(HomeEvent.OpenBoard(board)) },
            onOrderChanged = { orderVersion++ },
        )
    }
}

fun LazyListScope.favoriteBoardItems(
    appViewModel: AppViewModel,
    appState: AppState,
    listState: LazyListState,
    expandedIds: Set<String>,
    onToggleFolder: (String) -> Unit,
    onBoardClick: (Board) -> Unit,
    onOrderChanged: () -> Unit = {},
) {
    val state = appState.favoriteBoards
    // Branches are checked in order: logged out, then loading only while the state is not flagged
    // empty, then empty only when both the flag is set and there are no items; any other case
    // renders the tree.
    if (!appState.session.isLoggedIn) {
        item { SectionMessage("登录后可查看收藏版面") }
    } else if (state.isLoading && !state.isEmpty) {
        item { SectionMessage("正在加载收藏版面…") }
    } else if (state.isEmpty && state.items.isEmpty()) {
        item { SectionMessage("暂无收藏版面") }
    } else {
        favoriteBoardTreeItems(
            appViewModel,
            appState.session.user?.name ?: "",
            FavoriteTree.build(state.items, appState.boards),
            listState,
            expandedIds,
            onToggleFolder,
            onBoardClick,
            onOrderChanged,
        )
    }
    // The error row is appended after whichever branch ran, so it can sit below the tree or a
    // message; retry calls refresh(true).
    if (appState.session.isLoggedIn && state.error != null) {
        item {
            SectionMessage("收藏版面加载失败：" + state.error, onRetry = { appViewModel.refresh(true) })
        }
    }
}

fun LazyListScope.favoriteBoardTreeItems(
    appViewModel: AppViewModel,
    userName: String,
    nodes: List<FavoriteNode>,
    listState: LazyListState,
    expandedIds: Set<String>,
    onToggleFolder: (String) -> Unit,
    onBoardClick: (Board) -> Unit,
    onOrderChanged: () -> Unit,
) {
    // Only the nodes passed in are ordered, and only those with a board go into boardIds, so
    // folders and nested boards never take part in drop positions.
    val orderedNodes = appViewModel.applyFavoriteOrder(userName, nodes)
    val boardIds = orderedNodes.filter { it.board != null }.map { it.id }
    // Board the dragged row hovers over, and whether it drops below it.
    val dropTarget = mutableStateOf<Pair<String, Boolean>?>(null)
    // Dragged board id and its row height.
    val draggedItem = mutableStateOf<Pair<String, Int>?>(null)
    // Rows carry their depth; children appear only under folders whose id is in expandedIds.
    val rows = FavoriteTree.flatten(orderedNodes, expandedIds)
    items(rows, key = { it.node.id }) { row ->
        val entry = row.node.board
        // Only top-level boards can be dragged; folders and boards inside folders get no gesture
        // handler.
        val canDrag = row.depth == 0 && entry != null
        // rememberUpdatedState lets the long-lived gesture coroutine read the latest callback and
        // state holders without restarting.
        val currentOnOrderChanged by rememberUpdatedState(onOrderChanged)
        val currentDropTarget by rememberUpdatedState(dropTarget)
        val currentDraggedItem by rememberUpdatedState(draggedItem)
        var dragOffset by remember { mutableFloatStateOf(0f) }
        val scope = rememberCoroutineScope()
        var isSettling by remember { mutableStateOf(false) }
        var isDragging by remember { mutableStateOf(false) }
        val drag = if (!canDrag) {
            Modifier
        } else {
            // The gesture handler restarts when the user or the board id list changes, so it
            // always captures the current boardIds.
            Modifier.pointerInput(userName, boardIds) {
                fun resetDrag() {
                    isDragging = false
                    dragOffset = 0f
                    currentDropTarget.value = null
                    currentDraggedItem.value = null
                }
                detectDragGesturesAfterLongPress(
                    onDragStart = {
                        if (!isSettling) {
                            resetDrag()
                            isDragging = true
                            // The row height is read from the visible layout; if the row is not
                            // visible, draggedItem stays null and no neighbor shifts.
                            val draggedInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == row.node.id }
                            if (draggedInfo != null) {
                                currentDraggedItem.value = row.node.id to draggedInfo.size
                            }
                        }
                    },
                    onDragEnd = {
                        if (!isSettling) {
                            val target = currentDropTarget.value
                            // Example: boardIds [A,B,C,D], dragging A onto (C, below): removing A
                            // gives [B,C,D], C is at 1, so A goes in at 2, giving [B,C,A,D]. With
                            // no target, indexOf(null) is -1 and nothing is inserted.
                            val newOrder = boardIds.toMutableList()
                            newOrder.remove(row.node.id)
                            val targetIndex = newOrder.indexOf(target?.first)
                            if (targetIndex >= 0) {
                                newOrder.add((if (target != null && target.second) 1 else 0) + targetIndex, row.node.id)
                            }
                            val visibleItems = listState.layoutInfo.visibleItemsInfo
                            val draggedInfo = visibleItems.firstOrNull { it.key == row.node.id }
                            val targetInfo = visibleItems.firstOrNull { it.key == target?.first }
                            // The order counts as changed only when the target was found, the
                            // order really differs and both rows are visible.
                            val changed = targetIndex >= 0 && newOrder != boardIds && draggedInfo != null && targetInfo != null
                            // Distance the dragged row travels to land in its new slot.
                            val settleOffset = if (changed && draggedInfo != null && targetInfo != null) {
                                // Example: rows of height 50 at A=0, C=100, dropping A below C
                                // while moving down gives 100 - 0 + 50 - 50 = 100, the offset
                                // where A lands after C.
                                val movingDown = targetInfo.offset > draggedInfo.offset
                                val dropBelow = target != null && target.second
                                targetInfo.offset - draggedInfo.offset +
                                    (if (dropBelow) targetInfo.size else 0) -
                                    (if (movingDown) draggedInfo.size else 0)
                            } else {
                                0
                            }
                            // Set before launching, so drag callbacks stay ignored until the
                            // finally block clears it.
                            isSettling = true
                            scope.launch {
                                try {
                                    // Animates from where the finger left the row to the settle
                                    // offset over 160 ms.
                                    Animatable(dragOffset).animateTo(settleOffset.toFloat(), tween(160)) {
                                        dragOffset = value
                                    }
                                    // The order is saved only after the animation finishes; if the
                                    // coroutine is cancelled the save is skipped but the state is
                                    // still reset.
                                    if (changed) {
                                        appViewModel.saveFavoriteOrder(userName, newOrder)
                                        currentOnOrderChanged()
                                    }
                                } finally {
                                    resetDrag()
                                    isSettling = false
                                }
                            }
                        }
                    },
                    onDragCancel = {
                        if (!isSettling) {
                            // A cancelled drag resets state without saving anything.
                            resetDrag()
                        }
                    },
                    onDrag = { change, dragAmount ->
                        if (!isSettling) {
                            // The change is consumed so other pointer handlers see the movement as
                            // already used.
                            change.consume()
                            dragOffset += dragAmount.y
                            val visibleItems = listState.layoutInfo.visibleItemsInfo
                            val draggedInfo = visibleItems.firstOrNull { it.key == row.node.id }
                            // The pointer position inside the dragged row plus that row's offset
                            // gives a y in the list's viewport coordinates.
                            val pointerY = draggedInfo?.let { it.offset + change.position.y }
                            val hovered = if (pointerY != null) {
                                // Only rows whose key is in boardIds can be drop targets.
                                visibleItems.firstOrNull {
                                    boardIds.contains(it.key) && pointerY >= it.offset && pointerY < it.offset + it.size
                                }
                            } else {
                                null
                            }
                            // Hovering over the dragged row itself clears the target; the flag is
                            // true in the lower half, e.g. offset 100, size 50, pointer 130 >= 125
                            // means drop below.
                            currentDropTarget.value = if (hovered != null && hovered.key != row.node.id) {
                                (hovered.key as String) to (pointerY!! >= hovered.offset + hovered.size / 2f)
                            } else {
                                null
                            }
                        }
                    },
                )
            }
        }
        val dragged = draggedItem.value
        // Neighbors shift by the dragged row's height, or 0 when nothing is being dragged.
        var shift = dragged?.second?.toFloat() ?: 0f
        val target = dropTarget.value
        val draggedIndex = boardIds.indexOf(dragged?.first)
        val targetIndex = boardIds.indexOf(target?.first)
        val currentIndex = boardIds.indexOf(row.node.id)
        val insertIndex = (if (target != null && target.second) 1 else 0) + targetIndex
        // Rows between the dragged row and the drop point slide to make room.
        if (draggedIndex >= 0 && targetIndex >= 0 && currentIndex >= 0) {
            // Example: [A,B,C,D], dragging A below C gives insertIndex 3, so B and C slide up by
            // -height and D stays. Dragging D above B gives insertIndex 1, so B and C keep +height
            // and slide down while A stays. The dragged row always gets 0.
            if (draggedIndex + 1 <= currentIndex && currentIndex < insertIndex) {
                shift = -shift
            } else if (insertIndex > currentIndex || currentIndex >= draggedIndex) {
                shift = 0f
            }
        } else {
            // Rows outside boardIds, or rows during a drag with no target, do not move.
            shift = 0f
        }
        // Restarting the animation when the id list changes lets rows start at 0 after a reorder
        // instead of animating back from their old shift.
        val animatedShift = key(boardIds) {
            animateFloatAsState(shift, tween(160), label = "favorite board insertion").value
        }
        Box(
            Modifier
                .zIndex(if (isDragging) 1f else 0f)
                .then(drag)
                .padding(start = (min(row.depth, 8) * 16).dp)
        ) {
            // graphicsLayer moves only the drawing, so the list layout is unchanged; the dragged
            // row follows dragOffset and the others use the animated shift.
            Box(Modifier.graphicsLayer { translationY = if (isDragging) dragOffset else animatedShift }) {
                if (entry != null) {
                    BoardListItem(entry.board, false, true, canDrag, onClick = { onBoardClick(entry.board) })
                } else {
                    FavoriteBoardDirectoryRow(
                        row.node,
                        expandedIds.contains(row.node.id),
                        { onToggleFolder(row.node.id) },
                    )
                }
            }
        }
    }
}

@Composable
private fun FavoriteBoardDirectoryRow(node: FavoriteNode, expanded: Boolean, onClick: () -> Unit) {
    BoardDirectoryFolderRow(node.title, expanded, Modifier.testTag("favorite-folder-" + node.id), onClick = onClick)
    // An expanded folder with no children shows an indented empty message under its row.
    if (expanded && node.children.isEmpty()) {
        Box(Modifier.padding(start = 16.dp)) {
            SectionMessage("此目录为空")
        }
    }
}

@Composable
fun BoardDirectoryFolderRow(
    title: String,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    count: Int? = null,
    onClick: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    Column {
        Box(
            modifier.semantics(mergeDescendants = true) {
                // The board count is added to the description only when count is given.
                contentDescription = title + "，目录" + (if (count != null) "，" + count + " 个版面" else "")
                stateDescription = if (expanded) "已展开" else "已收起"
                role = Role.Button
            }
        ) {
            ClickableCard(onClick) {
                Row(
                    Modifier.fillMaxWidth().heightIn(min = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Outlined.Folder, contentDescription = null, tint = colors.primary)
                    // The visible title shows the count in parentheses only when count is given.
                    Text(
                        title + (if (count != null) " (" + count + ")" else ""),
                        Modifier.weight(1f),
                        color = colors.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Box(Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                        // Both icons have no content description because the merged semantics
                        // above already describe the row and its state.
                        Icon(
                            if (expanded) Icons.Outlined.ExpandMore else Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = colors.onSurfaceVariant,
                        )
                    }
                }
            }
        }
    }
}
