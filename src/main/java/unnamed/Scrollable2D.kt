/*
 * Provides two-dimensional offset geometry helpers, an identity converter, a modifier that
 * attaches a 2D scroll element, and an animated scroll-by for semantics actions. The offsetAngle
 * and magnitude properties delegate to calculateAngle and calculateMagnitude. semanticsScrollBy
 * runs its animation inside the state's scroll scope, passes each frame's delta to scrollBy, and
 * adds up only what was consumed.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * [Converter] that returns its input unchanged.
 */
private val identityConverter: Converter = object : Converter {
    override fun convert(value: Long) = value
}

/**
 * Angle in radians between -π and π, taken from calculateAngle; for example, Offset(0f, 1f) gives
 * about π/2.
 */
val Offset.offsetAngle: Float
    get() = calculateAngle(this)

/**
 * Calculates the magnitude of the specified offset.
 */
val Offset.magnitude: Float
    get() = calculateMagnitude(this)

/**
 * Angle of [offset] in radians, measured from the positive x axis.
 */
fun calculateAngle(offset: Offset): Float {
    val x = offset.x
    // atan2 takes y first, so Offset(-1f, 0f) gives π and Offset.Zero gives 0.
    return atan2(offset.y, x)
}

/**
 * Euclidean length of [offset].
 */
fun calculateMagnitude(offset: Offset): Float {
    // For example, Offset(3f, 4f) gives 5.
    return sqrt(offset.x.pow(2) + offset.y.pow(2))
}

/**
 * Returns the same shared identityConverter instance on every call.
 */
fun getIdentityConverter(): Converter {
    return identityConverter
}

/**
 * Configure touch scrolling in two dimensions for this UI element.
 *
 * @param state [Scrollable2DState] state of the scrollable.
 * @param enabled whether or not scrolling is enabled
 * @param flingBehavior logic describing fling behavior when drag has finished with velocity.
 * @param interactionSource [MutableInteractionSource] passed on to the scrollable element.
 * @param overscrollEffect effect passed on to the scrollable element. `null` means none.
 */
fun Modifier.scrollable2D(
    state: Scrollable2DState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    interactionSource: MutableInteractionSource? = null,
    overscrollEffect: OverscrollEffect? = null,
): Modifier = this then Scrollable2DElement(
    state, flingBehavior, enabled, interactionSource, overscrollEffect
)

/**
 * Animates a scroll of this state by [offset] and returns the offset that was consumed.
 */
suspend fun Scrollable2DState.semanticsScrollBy(offset: Offset): Offset {
    // Holds the total consumed so far, and each frame's delta is measured against it, so any part
    // the state refused is offered again on the next frame. For example, animating to (100, 0), if
    // the frame at 40 consumes 30, the frame at 70 offers 40.
    var previousValue = Offset.Zero
    scrollScope(MutatePriority.Default) {
        animate(Offset.VectorConverter, Offset.Zero, offset) { value, _ ->
            val delta = value - previousValue
            val consumed = this.scrollBy(delta, NestedScrollSource.UserInput)
            previousValue += consumed
        }
    }
    // When the state stops consuming partway, this is less than offset.
    return previousValue
}
