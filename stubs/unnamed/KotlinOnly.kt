// Stands in for R8 names that only decompiled Kotlin files use: m19/qpp-like AnimationSpec, hlk (ScrollState: A value, z maxValue, u animateScrollTo), h2f (MotionDurationScale), bmk (default scroll duration scale), xlk (FlingBehavior: a performFling, b density update).
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.unit.Density

typealias m19<T> = AnimationSpec<T>
typealias hlk = ScrollState
typealias h2f = MotionDurationScale

fun ScrollState.A(): Int = value
fun ScrollState.z(): Int = maxValue
suspend fun ScrollState.u(value: Int, spec: AnimationSpec<Float>) = animateScrollTo(value, spec)

/** ScrollableKt: f = the default scroll motion duration scale (no scaling). */
object bmk {
    private val scale = object : MotionDurationScale {
        override val scaleFactor = 1f
    }

    fun f(): MotionDurationScale = scale
}

/** A FlingBehavior whose fling is a and whose density update is b. */
interface xlk : FlingBehavior {
    suspend fun a(scrollScope: ScrollScope, initialVelocity: Float): Float
    fun b(density: Density)
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float = a(this, initialVelocity)
}
