/*
 * Places a popup from the window size alone; the anchor bounds and layout direction are not used.
 */
package unnamed

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

class OffsetPositionProvider(
    private val offsetX: Int,
    private val offset: IntOffset,
    private val offsetY: Int
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Measured from the bottom-right corner of the window, shifted by offset and kept inside the window
        val spaceX = windowSize.width - popupContentSize.width
        // For example, with a window width of 1000, a popup width of 300, offsetX = 20 and
        // offset.x = -50, the result is 700 - 20 - 50 = 630. If the popup is wider than the
        // window, the range collapses to 0..0, which pins the popup to the left edge.
        val x = (spaceX - offsetX + offset.x).coerceIn(0, spaceX.coerceAtLeast(0))
        val spaceY = windowSize.height - popupContentSize.height
        val y = (spaceY - offsetY + offset.y).coerceIn(0, spaceY.coerceAtLeast(0))
        return IntOffset(x, y)
    }
}
