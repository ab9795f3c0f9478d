// Stands in for Compose internals under the readable names some decompiled files give them (ComposerTracing = ComposerKt tracing, DpFactory/DpUnits = Dp, ColorFactory/Color2 = Color, ComposerUpdater/NodeUpdater = Updater, ComposableLambdas = ComposableLambdaKt, Composables = ComposablesKt, ChangedFlagsHelper = updateChangedFlags, ModifierMaterializer = materializeModifier): forwards to the runtime.
@file:Suppress("FunctionName", "unused", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda as lambdaOf
import androidx.compose.runtime.internal.composableLambdaInstance as lambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.materialize

object ComposerTracing {
    @JvmStatic fun isTraceInProgress() = androidx.compose.runtime.isTraceInProgress()
    @JvmStatic fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) =
        androidx.compose.runtime.traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun traceEventEnd() = androidx.compose.runtime.traceEventEnd()
    @JvmStatic fun H() = isTraceInProgress()
    @JvmStatic fun Q(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    @JvmStatic fun P() = traceEventEnd()
}

/** Dp as the float Java passes (dp, g, of, getDp), d boxes it as a u37. */
object DpFactory {
    @JvmStatic fun dp(v: Float) = v
    @JvmStatic fun g(v: Float) = v
    @JvmStatic fun of(v: Float) = v
    @JvmStatic fun getDp(v: Float) = v
    @JvmStatic fun d(v: Float) = u37(v)
}

object DpUnits {
    @JvmStatic fun dp(v: Float) = v
    @JvmStatic fun of(v: Float) = v
}

/** Color construction as packed longs: of(argb), of(r, g, b, a, space)$default, fromArgb, luminance, blend (compositeOver). */
object ColorFactory {
    @JvmStatic fun of(argb: Long) = Color(argb).raw()
    @JvmStatic fun of(red: Float, green: Float, blue: Float, alpha: Float, space: Any?, mask: Int, marker: Any?) =
        Color(red, green, blue, if (mask and 8 != 0) 1f else alpha).raw()
    @JvmStatic fun fromArgb(argb: Long) = Color(argb).raw()
    @JvmStatic fun luminance(color: Long) = col(color).luminance()
    @JvmStatic fun blend(top: Long, bottom: Long) = col(top).compositeOver(col(bottom)).raw()
}

class Color2 private constructor() {
    object Companion {
        @JvmStatic fun getBlack() = Color.Black.raw()
    }
}

/** Updater: wrap = constructor-impl, setValue/setCompositeKeyHash = set-impl (as f1q), setBlock = the 1.10 node-reuse check 1.7.6 lacks. */
object ComposerUpdater {
    @JvmStatic fun wrap(composer: Composer) = composer
    @JvmStatic fun setValue(composer: Composer, value: Any?, block: Function2<*, *, *>) = f1q.m(im4.w(composer), value, block)
    @JvmStatic fun setCompositeKeyHash(composer: Composer, hash: Int, block: Function2<*, *, *>) = f1q.j(im4.w(composer), hash, block)
    @JvmStatic fun setBlock(composer: Composer, block: Any?) = f1q.k(im4.w(composer), block)
}

object ChangedFlagsHelper {
    @JvmStatic fun updateChangedFlags(flags: Int) = b4j.a(flags)
    @JvmStatic fun a(flags: Int) = b4j.a(flags)
}

/** ComposablesKt: currentCompositeKeyHash/l as the long runtime 1.10 gives, invalidApplier/r. */
object Composables {
    @JvmStatic fun currentCompositeKeyHash(composer: Composer, changed: Int) = vk4.l(composer, changed)
    @JvmStatic fun l(composer: Composer, changed: Int) = vk4.l(composer, changed)
    @JvmStatic fun invalidApplier() = vk4.r()
    @JvmStatic fun r() = vk4.r()
    @JvmStatic fun invalidApplierException() = vk4.r()
}

/** ComposableLambdaKt; the blocks are real Kotlin functions already. */
object ComposableLambdas {
    @JvmStatic fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any) = lambdaInstance(key, tracked, itemBlock(block))
    @JvmStatic fun create(key: Int, tracked: Boolean, block: Any): Any = lambdaInstance(key, tracked, itemBlock(block))
    @JvmStatic fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any) = lambdaOf(composer, key, tracked, block)
    /** composableLambdaInstance as an object Java may cast to ComposeFunction2 or ComposeFunction3. */
    @JvmStatic fun composableLambda(key: Int, tracked: Boolean, block: Any): Any = ComposeLambda(lambdaInstance(key, tracked, itemBlock(block)))
    @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int) =
        w54.e(key, tracked, block, composer, changed)
}

object ModifierMaterializer {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier) = unnamed.Modifier(composer.materialize(modifier))
}
