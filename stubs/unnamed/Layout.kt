// Stands in for R8's Compose foundation-layout names: v2m (SizeKt), mog (PaddingKt), pog (PaddingValues), zo0 (Arrangement), pag (OffsetKt), nw0 (AspectRatioKt), snr/dnr/lor/lkr (window insets).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

private fun Modifier.q() = qxe(this)
private fun m(mask: Int, bit: Int, v: Float, d: Float) = Dp(if (mask and bit != 0) d else v)

/** SizeKt under its shrunk letters ($default forms take the mask and marker). */
object v2m {
    @JvmStatic fun d(m: Modifier, fraction: Float, mask: Int, marker: Any?) = m.u().fillMaxHeight(if (mask and 1 != 0) 1f else fraction).q()
    @JvmStatic fun f(m: Modifier, fraction: Float, mask: Int, marker: Any?) = m.u().fillMaxSize(if (mask and 1 != 0) 1f else fraction).q()
    @JvmStatic fun h(m: Modifier, fraction: Float, mask: Int, marker: Any?) = m.u().fillMaxWidth(if (mask and 1 != 0) 1f else fraction).q()
    @JvmStatic fun i(m: Modifier, height: Float) = m.u().height(Dp(height)).q()
    @JvmStatic fun k(m: Modifier, min: Float, max: Float, mask: Int, marker: Any?) =
        m.u().heightIn(m(mask, 1, min, Float.NaN), m(mask, 2, max, Float.NaN)).q()
    @JvmStatic fun o(m: Modifier, size: Float) = m.u().requiredSize(Dp(size)).q()
    @JvmStatic fun w(m: Modifier, size: Float) = m.u().size(Dp(size)).q()
    @JvmStatic fun y(m: Modifier, width: Float, height: Float) = m.u().size(Dp(width), Dp(height)).q()
    @JvmStatic fun A(m: Modifier, minW: Float, minH: Float, maxW: Float, maxH: Float, mask: Int, marker: Any?) = m.u().sizeIn(
        m(mask, 1, minW, Float.NaN), m(mask, 2, minH, Float.NaN), m(mask, 4, maxW, Float.NaN), m(mask, 8, maxH, Float.NaN),
    ).q()
    @JvmStatic fun B(m: Modifier, width: Float) = m.u().width(Dp(width)).q()
    @JvmStatic fun D(m: Modifier, min: Float, max: Float, mask: Int, marker: Any?) =
        m.u().widthIn(m(mask, 1, min, Float.NaN), m(mask, 2, max, Float.NaN)).q()

    // Kotlin-source spellings (TopicPageJumpSheet.kt): Dp arguments and defaults.
    @JvmStatic fun h(m: Modifier) = h(m, 1f, 0, null)
    @JvmStatic @JvmName("iDp") fun i(m: Modifier, height: Dp) = i(m, height.value)
    @JvmStatic @JvmName("wDp") fun w(m: Modifier, size: Dp) = w(m, size.value)
}

/** PaddingValues: d = top, a = bottom. */
class pog(p: PaddingValues) : ShrunkWrapper(p), PaddingValues by p {
    fun d(): Float = (r as PaddingValues).calculateTopPadding().value
    fun a(): Float = (r as PaddingValues).calculateBottomPadding().value
}

/** PaddingKt under its shrunk letters. */
object mog {
    @JvmStatic fun f(all: Float) = pog(PaddingValues(Dp(all)))
    @JvmStatic fun h(horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        pog(PaddingValues(m(mask, 1, horizontal, 0f), m(mask, 2, vertical, 0f)))
    @JvmStatic fun j(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        pog(PaddingValues(m(mask, 1, start, 0f), m(mask, 2, top, 0f), m(mask, 4, end, 0f), m(mask, 8, bottom, 0f)))
    @JvmStatic fun o(m: Modifier, padding: PaddingValues) = m.u().padding(padding.u()).q()
    @JvmStatic fun p(m: Modifier, all: Float) = m.u().padding(Dp(all)).q()
    @JvmStatic fun q(m: Modifier, horizontal: Float, vertical: Float) = m.u().padding(Dp(horizontal), Dp(vertical)).q()
    @JvmStatic fun r(m: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?) =
        m.u().padding(m(mask, 1, horizontal, 0f), m(mask, 2, vertical, 0f)).q()
    @JvmStatic fun s(m: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        m.u().padding(Dp(start), Dp(top), Dp(end), Dp(bottom)).q()
    @JvmStatic fun t(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?) =
        m.u().padding(m(mask, 1, start, 0f), m(mask, 2, top, 0f), m(mask, 4, end, 0f), m(mask, 8, bottom, 0f)).q()

    // Kotlin-source spellings (TopicPageJumpSheet.kt).
    @JvmStatic @JvmName("hDp") fun h(horizontal: Dp) = pog(PaddingValues(horizontal = horizontal))
    @JvmStatic @JvmName("sDp") fun s(m: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp) = s(m, start.value, top.value, end.value, bottom.value)
}

/** Arrangement (zo0.a = the object): E spacedBy, G spacedBy(space, vertical alignment), u Start, w Top, m End. */
class zo0 private constructor() {
    class f(a: Arrangement.HorizontalOrVertical) : ShrunkWrapper(a), Arrangement.HorizontalOrVertical by a
    class m(a: Arrangement.Vertical) : ShrunkWrapper(a), Arrangement.Vertical by a

    fun E(space: Float) = f(Arrangement.spacedBy(Dp(space)))
    @JvmName("EDp") fun E(space: Dp) = E(space.value)
    fun G(space: Float, alignment: androidx.compose.ui.Alignment.Vertical): Arrangement.Vertical =
        Arrangement.spacedBy(Dp(space), alignment.u())
    fun u(): Arrangement.Horizontal = Arrangement.Start
    fun w() = m(Arrangement.Top)
    fun m(): Arrangement.Horizontal = Arrangement.End

    companion object {
        @JvmField val a = zo0()
    }
}

/** OffsetKt: e = offset { IntOffset } (the block gets an ec6 and gives an otb), i = offset(x, y). */
object pag {
    @JvmStatic fun e(m: Modifier, offset: Function1<ec6, Any?>) = m.u().offset(Off(offset)).q()
    @JvmStatic fun i(m: Modifier, x: Float, y: Float) = m.u().offset(Dp(x), Dp(y)).q()

    private class Off(val f: Function1<ec6, Any?>) : (Density) -> IntOffset {
        override fun invoke(d: Density) = (f(ec6(d)) as otb).r as IntOffset
        override fun equals(other: Any?) = other is Off && other.f == f
        override fun hashCode() = f.hashCode()
    }
}

/** AspectRatioKt: b = aspectRatio$default. */
object nw0 {
    @JvmStatic fun b(m: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?) =
        m.u().aspectRatio(ratio, mask and 2 == 0 && matchHeightConstraintsFirst).q()
}

/** WindowInsetsPaddingKt: e = windowInsetsPadding. */
object snr {
    @JvmStatic fun e(m: Modifier, insets: WindowInsets) = m.u().windowInsetsPadding(insets).q()
}

/** WindowInsetsKt: k = only(sides). */
object dnr {
    @JvmStatic @JvmName("k") fun k(insets: WindowInsets, sides: WindowInsetsSides) = insets.only(sides)
}

/** WindowInsetsSides; lor.b = Companion (e = Bottom). */
class lor {
    class a {
        @JvmName("e") fun e(): WindowInsetsSides = WindowInsetsSides.Bottom
    }

    companion object {
        @JvmField val b = a()
    }
}

/** WindowInsets; lkr.a_4 = its Companion. */
object lkr {
    @JvmField val a_4 = WindowInsets.Companion
}
