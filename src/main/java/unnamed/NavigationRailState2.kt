/*
 * Adapts a wrapped NavigationRailState to an AnchoredDraggableState that starts from the wrapped
 * state's target value. The current, target and animating properties, as well as snapTo and
 * seekTo, all read from or forward to that anchor state. expand, collapse and settle all go
 * through animateTo, which animates from the current offset to the target's anchor offset and
 * passes every frame to the drag scope.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.ui.unit.dp
import unnamed.ec6 as Density

internal class NavigationRailState2(
    val wrapped: NavigationRailState,
    density: Density,
    val offsetSpec: AnimationSpec<Float>
) : NavigationRailState {
    /**
     * A drag settles on the next anchor once it covers half the distance between anchors; for
     * example, with anchors 200 px apart that is 100 px. A faster fling needs a speed of 400 dp
     * converted with density.
     */
    val anchorState = AnchoredDraggableState(
        initialValue = wrapped.targetValue,
        positionalThreshold = { distance -> distance * 0.5f },
        velocityThreshold = { with(density) { 400.dp.n7() } },
        animationSpec = { offsetSpec }
    )

    val currentOffset: Float
        get() = anchorState.z()
    override val currentValue: NavigationRailValue
        get() = anchorState.v()
    override val targetValue: NavigationRailValue
        get() = anchorState.C()
    override val isAnimating: Boolean
        get() = anchorState.E()

    override suspend fun settle() {
        // Animates toward the value that oppositeOf gives for the current target, not toward the
        // current value.
        animateTo(oppositeOf(targetValue))
    }

    override suspend fun collapse() {
        animateTo(NavigationRailValue.Collapsed)
    }

    override suspend fun snapTo(targetValue: NavigationRailValue) {
        anchorState.snapTo(targetValue)
    }

    override suspend fun expand() {
        animateTo(NavigationRailValue.Expanded)
    }

    suspend fun animateTo(
        targetValue: NavigationRailValue,
        animationSpec: AnimationSpec<Float> = offsetSpec,
        velocity: Float = anchorState.y()
    ) {
        anchorState.n(targetValue) { dragScope, anchors, latestTarget ->
            val targetOffset = anchors.d(latestTarget)
            // No anchor for the target: nothing to animate
            if (!targetOffset.isNaN()) {
                // A NaN offset means no offset has been placed yet, so the animation starts from
                // 0.
                var animOffset = if (currentOffset.isNaN()) 0f else currentOffset
                animate(
                    animOffset,
                    targetOffset,
                    velocity,
                    animationSpec
                ) { value, animVelocity ->
                    dragScope.a(value, animVelocity)
                    animOffset = value
                }
            }
        }
    }

    suspend fun seekTo(offset: Float) {
        anchorState.M(offset)
    }
}
