/*
 * Adds a swipe-right gesture that calls a back callback, and keeps it out of the way of text
 * selection. swipeBack reads each pointer gesture in the Final pass, after child nodes have
 * handled it. It drops the gesture if it starts at the left edge, if a second finger joins, or if
 * it turns away from a mostly horizontal rightward drag. It decides on release from distance and
 * speed. updateSwipeBackGuard wraps the Activity window callback so that open floating action
 * modes land in a state shared through actionModesLocal. hasActiveSelection reads that state
 * together with the focused TextView's selection.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import android.view.ActionMode
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Without updateSwipeBackGuard higher in the tree, this default is a new empty state that nothing
 * updates, so only the TextView selection check can block a swipe.
 */
internal val actionModesLocal = staticCompositionLocalOf<State<Set<ActionMode>>> { createActionModesState() }

@Composable
fun Modifier.swipeBack(
    enabled: Boolean,
    key: Any,
    reverse: Boolean = false,
    onBack: () -> Unit,
): Modifier {
    // Read through State so that a new onBack lambda takes effect without restarting the
    // pointerInput block keyed below.
    val currentOnBack = rememberUpdatedState(onBack)
    val view = LocalView.current
    val actionModes = actionModesLocal.current

    return pointerInput(enabled, key, view, reverse) {
        if (!enabled) return@pointerInput

        awaitEachGesture {
            // requireUnconsumed is false, so a down that a child has already consumed still starts
            // tracking.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Final)
            // A drag that begins while text is selected or a floating action mode is open is left
            // to the selection handling.
            if (view.hasActiveSelection(actionModes)) return@awaitEachGesture

            // Gestures starting within 32dp of the left edge are ignored.
            val startX = down.position.x
            val edgeWidth = 32.dp.toPx()
            if (startX <= edgeWidth) return@awaitEachGesture

            val velocityTracker = VelocityTracker()
            velocityTracker.addPosition(down.uptimeMillis, down.position)
            var total = Offset.Zero
            var dragging = false
            var cancelled = false

            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Final)
                // A second pressed pointer marks the gesture cancelled, but the loop keeps reading
                // until the first pointer lifts.
                if (event.changes.count { it.pressed } > 1) cancelled = true
                val change = event.changes.firstOrNull { it.id == down.id }
                if (change == null) return@awaitEachGesture

                velocityTracker.addPosition(change.uptimeMillis, change.position)
                total = change.position - down.position
                // A change consumed by someone else cancels the gesture only when reverse is
                // false.
                if ((change.isConsumed && !reverse) || view.hasActiveSelection(actionModes)) cancelled = true

                // Past the touch slop, only a mostly horizontal drag to the right claims the gesture.
                if (!dragging && !cancelled && total.getDistance() > viewConfiguration.touchSlop) {
                    // Example: a total of (30, 15) claims the drag because 30 > 24, while (30, 20)
                    // cancels because 30 < 32, and any leftward drag cancels.
                    if (total.x > 0 && total.x > abs(total.y) * 1.6f) dragging = true else cancelled = true
                }

                if (dragging && !cancelled) change.consume()
                if (!change.pressed) break
            }

            // The drag is checked again at release, so a gesture that swung vertical after being
            // claimed does nothing.
            if (!dragging || cancelled || total.x <= abs(total.y) * 1.6f) return@awaitEachGesture
            val velocity = velocityTracker.calculateVelocity()
            // Example at density 2: a release at 150px passes the 144px distance alone, while 60px
            // at 1500px/s passes the 48px distance with the 1400px/s speed.
            val shouldBack = total.x > 72.dp.toPx() ||
                (total.x > 24.dp.toPx() && velocity.x > 700.dp.toPx())
            if (shouldBack) currentOnBack.value()
        }
    }
}

@Composable
internal fun updateSwipeBackGuard(content: @Composable () -> Unit) {
    val view = LocalView.current
    val context = view.context
    // Walks the ContextWrapper chain to the first Activity; if there is none, window is null and
    // no callback is installed.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity
    val window = activity?.window
    val states = remember(window) { mutableStateOf(emptySet<ActionMode>()) }

    DisposableEffect(window) {
        val previousCallback = window?.callback
        val trackingCallback = previousCallback?.let { ActionModeTrackingCallback(it, states) }
        trackingCallback?.let { window?.callback = it }
        object : DisposableEffectResult {
            override fun dispose() {
                // The previous callback is restored only if ours is still installed, so a callback
                // set later by other code is not replaced.
                if (trackingCallback != null && window?.callback == trackingCallback) {
                    window?.callback = previousCallback
                }
            }
        }
    }

    CompositionLocalProvider(actionModesLocal provides states) {
        content()
    }
}

private fun View.hasActiveSelection(actionModes: State<Set<ActionMode>>): Boolean {
    return actionModes.value.isNotEmpty() || hasTextSelection()
}

fun View.hasTextSelection(): Boolean {
    // Only a focused TextView counts; a selection start or end below zero, or start equal to end
    // (a caret), is not a selection.
    val focused = rootView.findFocus() as? TextView ?: return false
    val start = focused.selectionStart
    val end = focused.selectionEnd
    return start >= 0 && end >= 0 && start != end
}

private fun createActionModesState(): MutableState<Set<ActionMode>> = mutableStateOf(emptySet())

// Records floating action modes while forwarding every call to the original window callback.
private class ActionModeTrackingCallback(
    private val callback: Window.Callback,
    private val actionModes: MutableState<Set<ActionMode>>,
) : Window.Callback by callback {
    override fun onActionModeStarted(mode: ActionMode) {
        // Only floating modes are recorded, yet every finished mode is removed; removing a mode
        // that is absent leaves the set unchanged.
        if (mode.type == ActionMode.TYPE_FLOATING) actionModes.value = actionModes.value + mode
        callback.onActionModeStarted(mode)
    }

    override fun onActionModeFinished(mode: ActionMode) {
        actionModes.value = actionModes.value - mode
        callback.onActionModeFinished(mode)
    }
}

/** swipeBack for a screen: a right swipe over it calls onBack while enabled. */
@Composable
fun Modifier.swipeBackGesture(enabled: Boolean, key: Any, onBack: () -> Unit): Modifier =
    swipeBack(enabled, key, onBack = onBack)
