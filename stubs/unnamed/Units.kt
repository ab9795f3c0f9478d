// Stands in for R8's Compose unit/geometry value classes as the JVM primitives Java passes: u37 (Dp), blo (TextUnitKt .sp), y37 (DpOffset), otb (IntOffset), alo (TextUnit), gag (Offset), m2m (Size), ec6 (Density).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Dp: g = the float itself (x.dp), d = box, u = unbox; boxes compare like Dp. */
class u37(@JvmField val v: Float) : Comparable<u37> {
    fun u(): Float = v
    override fun compareTo(other: u37) = v.compareTo(other.v)
    override fun equals(other: Any?) = other is u37 && other.v == v
    override fun hashCode() = v.hashCode()

    companion object {
        @JvmStatic fun g(v: Float): Float = v
        @JvmStatic fun d(v: Float) = u37(v)
    }
}

/** TextUnitKt: m/l/k = Int/Float/Double.sp, as the packed long. */
object blo {
    @JvmStatic fun m(v: Int): Long = v.sp.raw()
    @JvmStatic fun l(v: Float): Long = v.sp.raw()
    @JvmStatic fun k(v: Double): Long = v.sp.raw()
}

/** TextUnit; alo.b = Companion, b = Unspecified. */
class alo {
    class a {
        fun b(): Long = TextUnit.Unspecified.raw()
    }

    companion object {
        @JvmField val b = a()
    }
}

/** DpOffset: d = the packed long itself. */
object y37 {
    @JvmStatic fun d(v: Long): Long = v
}

/** IntOffset: f = the packed long itself, c = box. */
class otb(v: IntOffset) : ShrunkWrapper(v) {
    companion object {
        @JvmStatic fun f(v: Long): Long = v
        @JvmStatic fun c(v: Long) = otb(intOff(v))
    }
}

/** Offset: g = the packed long itself, d = box, w = plus, B = unbox; gag.b = Companion (e = Zero). */
class gag(o: Offset) : ShrunkWrapper(o) {
    fun B(): Long = (r as Offset).raw()

    class a {
        fun e(): Long = Offset.Zero.raw()
    }

    companion object {
        @JvmField val b = a()
        @JvmStatic fun g(v: Long): Long = v
        @JvmStatic fun d(v: Long) = gag(off(v))
        @JvmStatic fun w(a: Long, b: Long): Long = (off(a) + off(b)).raw()
    }
}

/** Size: f = the packed long itself. */
object m2m {
    @JvmStatic fun f(v: Long): Long = v
}

/** Density: n7 = Dp.toPx, H3 = Dp.roundToPx. */
class ec6(d: Density) : ShrunkWrapper(d), Density by d {
    fun n7(v: Float): Float = with(r as Density) { Dp(v).toPx() }
    fun Dp.H3(): Int = with(r as Density) { roundToPx() }
    fun Dp.n7(): Float = with(r as Density) { toPx() }
    fun s8(size: androidx.compose.ui.unit.DpSize): Long = with(r as Density) { size.toSize() }.raw()
}
