/*
 * Wraps a LazyColumn so that a tap scrolls it forward by about one viewport and reports the
 * advance. The same advance lambda is attached to the list through advanceOnTap and also published
 * as a composition local, along with a shared item cache and the tap and compact flags. Two
 * helpers cover jumping to an item and choosing which position to keep as the reader's place.
 */
package unnamed

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun TopicReadingList(
    state: LazyListState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    userScrollEnabled: Boolean = true,
    tapToAdvance: Boolean = false,
    compactMode: Boolean = false,
    advanceEnabled: Boolean = true,
    onAdvance: () -> Unit = {},
    content: LazyListScope.() -> Unit
) {
    val scope = rememberCoroutineScope()
    // One map per call site, kept across recompositions and handed to items through
    // LocalReadingItemCache; nothing here reads or clears it.
    val itemCache = remember { LinkedHashMap<Any, Any>() }
    // Overlap between pages in pixels for the current density: 80 dp at density 2 is 160 px.
    val threshold = with(LocalDensity.current) { 80.dp.toPx() }
    val view = LocalView.current
    val overlays = LocalOverlayStack.current
    // Blocks a second advance while a scroll runs; keyed on state so a new list state starts
    // unlocked.
    var advancing by remember(state) { mutableStateOf(false) }
    val currentOnAdvance by rememberUpdatedState(onAdvance)
    val canAdvance by rememberUpdatedState(tapToAdvance && userScrollEnabled && advanceEnabled)
    val advanceLambda: () -> Unit = {
        if (canAdvance && !advancing && !state.isScrollInProgress) {
            // Set before launching so repeated taps are dropped; the finally block clears it even
            // if the scroll is cancelled or throws.
            advancing = true
            scope.launch {
                try {
                    val layout = state.layoutInfo
                    val height = (layout.viewportEndOffset - layout.viewportStartOffset).toFloat()
                    // Scroll one page, keeping the last `threshold` pixels of the previous page visible.
                    val distance = if (height > threshold) height - threshold else height
                    // scrollBy returns the distance actually consumed, so at the list's end it is
                    // 0 and onAdvance is skipped; a 1000 px viewport with a 160 px threshold asks
                    // for 840 px.
                    if (state.scrollBy(distance) > 0f) {
                        currentOnAdvance()
                    }
                } finally {
                    advancing = false
                }
            }
        }
    }
    // The tap modifier calls through this State, so it reaches the newest lambda.
    val advance by rememberUpdatedState(advanceLambda)
    CompositionLocalProvider(
        LocalReadingItemCache provides itemCache,
        LocalTapToAdvance provides tapToAdvance,
        LocalCompactMode provides compactMode,
        LocalAdvance provides advanceLambda
    ) {
        Box {
            LazyColumn(
                modifier = modifier
                    .fillMaxSize()
                    .advanceOnTap(
                        tapToAdvance && userScrollEnabled,
                        { overlays.value.isNotEmpty() || hasWindowOverlay(view) },
                        { advance() }
                    ),
                state = state,
                contentPadding = contentPadding,
                userScrollEnabled = userScrollEnabled,
                content = content
            )
        }
    }
}

/**
 * Schedules the jump for the next layout pass instead of suspending, so it works outside a
 * coroutine.
 */
fun LazyListState.jumpToItem(index: Int, scrollOffset: Int = 0) {
    requestScrollToItem(index, scrollOffset)
}

/**
 * Keeps [currentPosition] while the item with [currentKey] is still visible; otherwise
 * maps the first visible item accepted by [isTarget] to a position, or 0 if none is.
 */
fun LazyListState.findReadingPosition(
    currentKey: String,
    currentPosition: Int,
    isTarget: (Any) -> Boolean,
    positionOf: (Any) -> Int
): Int? {
    val visibleItems = layoutInfo.visibleItemsInfo
    // Positions 0 and 1 are never kept, even when their item is visible.
    if (currentPosition > 1 && visibleItems.any { it.key == currentKey }) {
        return currentPosition
    }
    // Visible items come in list order, so the first match is the topmost target.
    val item = visibleItems.firstOrNull { isTarget(it.key) } ?: return 0
    return positionOf(item.key)
}
