/*
 * Feeds drag gestures detected by the base DragGestureNode into a DraggableState, turning each 2D
 * pointer delta into one float along the chosen axis. Deltas and stop velocities are negated first
 * when reverseDirection is set. Start and stop callbacks run in the node's own coroutine scope.
 * update() swaps in new settings and asks the base node to reset pointer input only when the
 * state, axis or reversal changes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The mutable fields hold the latest settings, which update() overwrites. canDrag, enabled and
 * interactionSource go straight to the base class and are not kept here.
 */
internal class DraggableNode(
    private var state: DraggableState,
    canDrag: (PointerInputChange) -> Boolean,
    private var orientation: Orientation,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    private var startDragImmediately: Boolean,
    private var onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit,
    private var onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
    private var reverseDirection: Boolean
) : DragGestureNode(canDrag, enabled, interactionSource, orientation) {
    /**
     * Negates both axes, so Offset(3f, -2f) becomes (-3f, 2f) when reversed.
     */
    private fun reverseIfNeeded(offset: Offset) = if (reverseDirection) offset * -1f else offset

    /**
     * Applies the same sign flip to the release velocity so the value given to onDragStopped
     * matches the reversed deltas.
     */
    private fun Velocity.reverseIfNeeded() = if (reverseDirection) this * -1f else this

    /**
     * Returns the flag most recently set by the constructor or update(), so the base node always
     * sees the current value.
     */
    override fun startDragImmediately(): Boolean = startDragImmediately

    /**
     * Called with a fresh set of parameters. The callbacks and startDragImmediately are read each
     * time they are used, so they are simply replaced.
     */
    fun update(
        state: DraggableState,
        canDrag: (PointerInputChange) -> Boolean,
        orientation: Orientation,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        startDragImmediately: Boolean,
        onDragStarted: suspend CoroutineScope.(startedPosition: Offset) -> Unit,
        onDragStopped: suspend CoroutineScope.(velocity: Float) -> Unit,
        reverseDirection: Boolean
    ) {
        // State, orientation and reversal decide how deltas in flight are interpreted, so a change
        // to any of them forces the base node to restart pointer input.
        var shouldResetPointerInput = false
        if (this.state != state) {
            this.state = state
            shouldResetPointerInput = true
        }
        if (this.orientation != orientation) {
            this.orientation = orientation
            shouldResetPointerInput = true
        }
        if (this.reverseDirection != reverseDirection) {
            this.reverseDirection = reverseDirection
            shouldResetPointerInput = true
        }

        this.onDragStarted = onDragStarted
        this.onDragStopped = onDragStopped
        this.startDragImmediately = startDragImmediately
        // Passes the orientation as the base node's orientationLock, so gesture detection uses the
        // same axis that drag() projects onto.
        updateGestureState(
            canDrag = canDrag,
            enabled = enabled,
            interactionSource = interactionSource,
            orientationLock = orientation,
            shouldResetPointerInput = shouldResetPointerInput
        )
    }

    /**
     * Runs the whole gesture inside state.drag at UserInput priority, so this drag takes over from
     * a lower-priority mutation of the same state, such as an animation.
     */
    override suspend fun drag(block: suspend (dragBy: (DragEvent.DragDelta) -> Unit) -> Unit) {
        state.drag(MutatePriority.UserInput) {
            // Each delta is reversed if needed and then reduced to one axis. For example, with
            // Horizontal and reversal on, a delta of (5, 2) becomes (-5, -2) and then -5f.
            block { dragDelta ->
                dragBy(reverseIfNeeded(dragDelta.delta).toFloat(orientation))
            }
        }
    }

    override fun onDragStarted(startedPosition: Offset) {
        // Skips launching when the node is detached or the callback is the no-op sentinel, so no
        // coroutine is created for an unused hook.
        if (isAttached && onDragStarted != NoOpOnDragStarted) {
            // UNDISPATCHED makes the callback start at once in the current frame and run until its
            // first suspension.
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                onDragStarted.invoke(this, startedPosition)
            }
        }
    }

    override fun onDragStopped(event: DragEvent.DragStopped) {
        // Uses the same guard as onDragStarted. The velocity is reversed first and then projected
        // onto the axis before it is handed to the callback.
        if (isAttached && onDragStopped != NoOpOnDragStopped) {
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                onDragStopped.invoke(this, event.velocity.reverseIfNeeded().toFloat(orientation))
            }
        }
    }
}
