/*
 * Runs a fling as a decay animation that feeds each frame's change in position into
 * scrollScope.scrollBy and returns the velocity still left when the animation ends or is stopped.
 * The work runs on the dispatcher given to the constructor. Calling b replaces the decay spec with
 * a spline decay built from a new density, and later calls to a use that spec.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class DefaultFlingBehavior(
    private var animationSpec: DecayAnimationSpec<Float>, private val dispatcher: h2f = bmk.f()
) : xlk {

    /**
     * Set to zero at the start of each call to a and raised by one for each animation frame that
     * calls scrollBy.
     */
    var count = 0

    override suspend fun a(scrollScope: ScrollScope, initialVelocity: Float): Float {
        count = 0
        return withContext(dispatcher) {
            // A velocity whose magnitude is 1 or less skips the animation and is returned
            // unchanged.
            if (abs(initialVelocity) > 1f) {
                var velocityLeft = initialVelocity
                var lastValue = 0f
                val animationState = AnimationState(initialValue = 0f, initialVelocity = initialVelocity)
                try {
                    animationState.animateDecay(animationSpec) {
                        // The value is the total offset from 0, so the delta is this frame's step;
                        // values of 10 and then 25 give a delta of 15.
                        val delta = value - lastValue
                        val consumed = scrollScope.scrollBy(delta)
                        lastValue = value
                        // Tracks the live velocity so that the returned value is the velocity at
                        // the frame where scrolling stopped.
                        velocityLeft = this.velocity
                        // avoid rounding errors and stop if anything is unconsumed
                        if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
                        count++
                    }
                } catch (exception: CancellationException) {
                    // If the animation is cancelled, the velocity is read from the animation state
                    // instead.
                    velocityLeft = animationState.velocity
                }
                velocityLeft
            } else {
                initialVelocity
            }
        }
    }

    override fun b(density: Density) {
        // Update the decay animation spec with the new density
        animationSpec = splineBasedDecay(density)
    }
}
