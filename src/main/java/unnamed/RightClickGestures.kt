/*
 * Detects secondary-button presses and reports where they happen. Within each gesture, pointer
 * events are skipped until the secondary button is down and every change in the event is a fresh
 * press. That press is consumed and its first change's position goes to the callback.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import androidx.compose.ui.input.pointer.isSecondaryPressed

/** Awaits a secondary (right) mouse button press. */
private suspend fun AwaitPointerEventScope.awaitFirstRightClickDown(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent()
        if (event.buttons.isSecondaryPressed && event.changes.all { it.changedToDown() }) {
            return event.changes[0]
        }
    }
}

/** Detects a right mouse-button press on a pointer-input scope. */
internal suspend fun PointerInputScope.onRightClickDown(
    onRightClick: (Offset) -> Unit
) {
    awaitEachGesture {
        val pointerEvent = awaitFirstRightClickDown()
        pointerEvent.consume()
        onRightClick(pointerEvent.position)
        // The release or cancellation that ends the gesture is also consumed, so other handlers do
        // not see it.
        waitForUpOrCancellation()?.consume()
    }
}
