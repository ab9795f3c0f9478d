// Stands in for R8's Compose animation-core names: ec0 (AnimationSpecKt), gh7 (EasingKt), ulb (InfiniteTransitionKt), plb/nlb ($stable of InfiniteTransition/InfiniteRepeatableSpec).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** AnimationSpecKt: t = tween$default, r = spring$default, g = infiniteRepeatable$default. */
object ec0 {
    /**
     * Mask bit 4 is ignored: only a null easing gives FastOutSlowInEasing, unlike real
     * tween$default, which defaults whenever that bit is set.
     */
    @JvmStatic fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?) =
        tween<T>(if (mask and 1 != 0) 300 else durationMillis, if (mask and 2 != 0) 0 else delayMillis, easing ?: FastOutSlowInEasing)

    /**
     * Bit 4 is ignored; visibilityThreshold passes as given.
     */
    @JvmStatic fun <T> r(dampingRatio: Float, stiffness: Float, visibilityThreshold: T?, mask: Int, marker: Any?) = spring(
        if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
        if (mask and 2 != 0) Spring.StiffnessMedium else stiffness, visibilityThreshold,
    )

    @JvmStatic fun <T> g(animation: DurationBasedAnimationSpec<*>, repeatMode: RepeatMode?, initialStartOffset: Long, mask: Int, marker: Any?) =
        infiniteRepeatable(animation as DurationBasedAnimationSpec<T>, repeatMode ?: RepeatMode.Restart, StartOffset(if (mask and 4 != 0) 0 else (initialStartOffset shr 32).toInt()))
}

/** EasingKt: d = LinearEasing. */
object gh7 {
    @JvmStatic fun d(): Easing = LinearEasing
}

/** InfiniteTransition: f = $stable. */
object plb {
    @JvmField val f = 0
}

/** InfiniteRepeatableSpec: d = $stable. */
object nlb {
    @JvmField val d = 0
}
