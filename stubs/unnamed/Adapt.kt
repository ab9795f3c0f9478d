// Stands in for the plumbing of the R8-shrunk Compose wrappers: conversions between them (im4, qxe, scopes, states, ...) and the real objects.
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.TypeIntrinsics

/** Base of every wrapper: [r] is the real object; equality and hash are the real object's, so `changed()` sees no change. */
abstract class ShrunkWrapper(@JvmField val r: Any) {
    override fun equals(other: Any?): Boolean = other is ShrunkWrapper && other.r == r
    override fun hashCode(): Int = r.hashCode()
    override fun toString(): String = r.toString()
}

/** Wraps an object real Compose hands to decompiled code: composer → im4, scopes, Density, FocusManager, keyboard → their wrappers; others as they are. */
fun wi(x: Any?): Any? = when (x) {
    is ShrunkWrapper, is im4 -> x
    is Composer -> im4(x)
    is LazyItemScope -> spc(x)
    is RowScope -> jxj(x)
    is ColumnScope -> lz3(x)
    is BoxWithConstraintsScope -> wc2(x)
    is BoxScope -> pc2(x)
    is PagerScope -> lqg(x)
    is AnimatedContentScope -> ua0(x)
    is androidx.compose.ui.unit.Density -> ec6(x)
    is androidx.compose.material3.ColorScheme -> x0k(x)
    is androidx.compose.ui.focus.FocusManager -> xf9(x)
    is androidx.compose.ui.platform.SoftwareKeyboardController -> thm(x)
    else -> x
}

/** The real object behind a wrapper (the composer behind an im4); other values as they are. */
fun uw(x: Any?): Any? = when (x) {
    is ShrunkWrapper -> x.r
    is im4 -> x.c
    else -> x
}

/** Kotlin's spelling `im4.a_4.a()` (a Java static reached through the field). */
fun im4.a.a(): Any? = androidx.compose.runtime.Composer.Empty

/** [uw] typed for Kotlin adapters. */
fun <T> T.u(): T = uw(this) as T

/** A real function of one arity that wraps its arguments with [wi] and calls [f]; equal when [f] is. */
private abstract class Cv(@JvmField val f: Any) {
    override fun equals(other: Any?) = other is Cv && other.javaClass == javaClass && other.f == f
    override fun hashCode() = f.hashCode()
}

private class Cv2(f: Any) : Cv(f), Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?) = (f as Function2<Any?, Any?, Any?>)(wi(a), wi(b))
}

private class Cv3(f: Any) : Cv(f), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?) = (f as Function3<Any?, Any?, Any?, Any?>)(wi(a), wi(b), wi(c))
}

private class Cv4(f: Any) : Cv(f), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) =
        (f as Function4<Any?, Any?, Any?, Any?, Any?>)(wi(a), wi(b), wi(c), wi(d))
}

/** The block of a real composable lambda: one arity only, as ComposableLambdaImpl checks it. */
fun cv(block: Any): Any = when (TypeIntrinsics.getFunctionArity(block)) {
    2 -> Cv2(block)
    3 -> Cv3(block)
    4 -> Cv4(block)
    else -> block
}

/**
 * Composable content (a c54, a shrunk function or a Kotlin lambda) as the real function type a
 * Compose API takes, e.g. `cl<@Composable RowScope.() -> Unit>(content)`. Null stays null.
 */
fun <F> cl(f: Any?): F = when (f) {
    null -> null as F
    is c54 -> f.l as F
    else -> cv(f) as F
}

/** A shrunk callback (j1a, l1a, ...) as the real function type a Compose API takes: it already is one. */
fun <F> fn(f: Any?): F = f as F

/** Packed value classes as the JVM primitives the decompiled code passes (Color/Offset/Size/DpOffset/TextUnit). */
fun col(v: Long) = androidx.compose.ui.graphics.Color(v.toULong())
fun androidx.compose.ui.graphics.Color.raw() = value.toLong()
private fun hi(v: Long) = Float.fromBits((v shr 32).toInt())
private fun lo(v: Long) = Float.fromBits(v.toInt())
private fun pack(a: Float, b: Float) = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
fun off(v: Long) = androidx.compose.ui.geometry.Offset(hi(v), lo(v))
fun androidx.compose.ui.geometry.Offset.raw() = pack(x, y)
fun sizeOf(v: Long) = androidx.compose.ui.geometry.Size(hi(v), lo(v))
fun androidx.compose.ui.geometry.Size.raw() = pack(width, height)
fun dpOff(v: Long) = androidx.compose.ui.unit.DpOffset(androidx.compose.ui.unit.Dp(hi(v)), androidx.compose.ui.unit.Dp(lo(v)))
fun intOff(v: Long) = androidx.compose.ui.unit.IntOffset((v shr 32).toInt(), v.toInt())
fun androidx.compose.ui.unit.IntOffset.raw() = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
fun tu(v: Long): androidx.compose.ui.unit.TextUnit = when (v and 0xff00000000L) {
    0x100000000L -> androidx.compose.ui.unit.TextUnit(lo(v), androidx.compose.ui.unit.TextUnitType.Sp)
    0x200000000L -> androidx.compose.ui.unit.TextUnit(lo(v), androidx.compose.ui.unit.TextUnitType.Em)
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}
fun androidx.compose.ui.unit.TextUnit.raw(): Long = when (type) {
    androidx.compose.ui.unit.TextUnitType.Sp -> 0x100000000L or (value.toRawBits().toLong() and 0xffffffffL)
    androidx.compose.ui.unit.TextUnitType.Em -> 0x200000000L or (value.toRawBits().toLong() and 0xffffffffL)
    else -> Float.NaN.toRawBits().toLong() and 0xffffffffL
}
