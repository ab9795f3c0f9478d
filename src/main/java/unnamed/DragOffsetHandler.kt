/*
 * Turns drag gestures into a whole-pixel offset held in shared Compose state. Each drag event adds
 * its delta to the current offset and clamps the result per axis, so the offset can only move left
 * and up from zero.
 */
package unnamed

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class DragOffsetHandler(
    private val x: Float,
    private val y: Float,
    private val offset: MutableState<IntOffset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, dragAmount ->
            applyDragOffset(x, y, offset, change, dragAmount)
        }
    }

    companion object {
        // Keeps each axis of the dragged offset between the negated bound and zero
        private fun applyDragOffset(
            x: Float,
            y: Float,
            offset: MutableState<IntOffset>,
            change: PointerInputChange,
            dragAmount: Offset,
        ) {
            // Consuming the change keeps parent scroll or gesture handlers from also reacting to
            // this drag.
            change.consume()
            // For example, with x = 200.4, a current x of -190 and a drag of -15.6, the sum -205.6
            // rounds to -206 and is clamped to -200.
            setDragOffset(
                offset,
                IntOffset(
                    x = (getDragOffset(offset).x + dragAmount.x).roundToInt().coerceIn(-x.roundToInt(), 0),
                    y = (getDragOffset(offset).y + dragAmount.y).roundToInt().coerceIn(-y.roundToInt(), 0),
                ),
            )
        }
    }
}
