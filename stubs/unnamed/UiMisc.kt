// Stands in for R8's Compose ui names: y1o (testTag), vrj (Role), e2l/q2l/t2l/dii/tm0/sl3 (semantics), thm/xf9/pg9/tg9 (keyboard, focus), tm3 (clip), yu (alpha), ea7 (drawBehind), kil (dropShadow, ui 1.9+), uz4 (ContentScale), jo4 (composition locals), dl6 (DialogProperties), xrb/t7q/y1l/s2l (inspector info).
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/** TestTagKt: a = testTag. */
object y1o {
    @JvmStatic fun a(modifier: Modifier, tag: String): qxe = qxe(modifier.u().testTag(tag))
}

/** Role; vrj.b = Companion (a Button, h Tab), j = box. */
class vrj(r: Role) : ShrunkWrapper(r) {
    class a {
        @JvmName("a") fun a(): Role = Role.Button
        @JvmName("h") fun h(): Role = Role.Tab
    }

    companion object {
        @JvmField val b = a()
        @JvmStatic @JvmName("j") fun j(v: Role) = vrj(v)
    }
}

/** SemanticsPropertyReceiver. */
class t2l(s: SemanticsPropertyReceiver) : ShrunkWrapper(s), SemanticsPropertyReceiver by s

/** A semantics block from Java (l1a<t2l, oyp>) as the real one; equal when the block is. */
private class Sem(val f: Function1<t2l, Any?>) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) {
        f(t2l(s))
    }
    override fun equals(other: Any?) = other is Sem && other.f == f
    override fun hashCode() = f.hashCode()
}

/** SemanticsModifierKt: f = semantics$default, c = clearAndSetSemantics. */
object e2l {
    @JvmStatic
    fun f(modifier: Modifier, mergeDescendants: Boolean, block: Function1<t2l, Any?>, mask: Int, marker: Any?): qxe =
        qxe(modifier.u().semantics(mask and 1 == 0 && mergeDescendants, Sem(block)))

    @JvmStatic fun c(modifier: Modifier, block: Function1<t2l, Any?>): qxe = qxe(modifier.u().clearAndSetSemantics(Sem(block)))

    /** Kotlin-source spelling (TopicPageJumpSheet.kt): semantics { ... } on a t2l receiver. */
    @JvmStatic fun f(modifier: Modifier, block: t2l.() -> Unit): qxe = f(modifier, false, block, 0, null)
}

/** SemanticsPropertiesKt: z1 contentDescription, O1 progressBarRangeInfo, Q1 selected. */
object q2l {
    @JvmStatic fun z1(receiver: Any, value: String) {
        (receiver.u() as SemanticsPropertyReceiver).contentDescription = value
    }

    @JvmStatic fun O1(receiver: Any, value: dii) {
        (receiver.u() as SemanticsPropertyReceiver).progressBarRangeInfo = value.r as ProgressBarRangeInfo
    }

    @JvmStatic fun Q1(receiver: Any, value: Boolean) {
        (receiver.u() as SemanticsPropertyReceiver).selected = value
    }
}

/** ProgressBarRangeInfo(current, range, steps)$default; dii.d = Companion (a = Indeterminate). */
class dii(i: ProgressBarRangeInfo) : ShrunkWrapper(i) {
    constructor(current: Float, range: ClosedFloatingPointRange<Float>, steps: Int, mask: Int, marker: Any?) :
        this(ProgressBarRangeInfo(current, range, if (mask and 4 != 0) 0 else steps))

    class a {
        fun a() = dii(ProgressBarRangeInfo.Indeterminate)
    }

    companion object {
        @JvmField val d = a()
    }
}

/** AppendedSemanticsElement(mergeDescendants, properties) as a Modifier. */
class tm0(mergeDescendants: Boolean, properties: Function1<t2l, Any?>) : qxe(Modifier.semantics(mergeDescendants, Sem(properties)))

/** ClearAndSetSemanticsElement(properties) as a Modifier. */
class sl3(properties: Function1<t2l, Any?>) : qxe(Modifier.clearAndSetSemantics(Sem(properties)))

/** SoftwareKeyboardController: a hide, b show. */
class thm(k: SoftwareKeyboardController) : ShrunkWrapper(k) {
    fun a() = (r as SoftwareKeyboardController).hide()
    fun b() = (r as SoftwareKeyboardController).show()
}

/** FocusManager: static r = clearFocus$default. */
class xf9(f: FocusManager) : ShrunkWrapper(f) {
    companion object {
        @JvmStatic fun r(m: xf9, force: Boolean, mask: Int, marker: Any?) = (m.r as FocusManager).clearFocus(mask and 1 == 0 && force)
    }
}

/** FocusRequester: static k = requestFocus$default. */
class pg9 : ShrunkWrapper(FocusRequester()) {
    companion object {
        @JvmStatic fun k(f: pg9, direction: Int, mask: Int, marker: Any?) = (f.r as FocusRequester).requestFocus()
    }
}

/** FocusRequesterModifierKt: a = focusRequester. */
object tg9 {
    @JvmStatic fun a(modifier: Modifier, requester: pg9): qxe = qxe(modifier.u().focusRequester(requester.r as FocusRequester))
}

/** ClipKt: a = clip, b = clipToBounds. */
object tm3 {
    @JvmStatic fun a(modifier: Modifier, shape: Shape): qxe = qxe(modifier.u().clip(shape.u()))
    @JvmStatic fun b(modifier: Modifier): qxe = qxe(modifier.u().clipToBounds())
}

/** AlphaKt: a = alpha. */
object yu {
    @JvmStatic fun a(modifier: Modifier, alpha: Float): qxe = qxe(modifier.u().alpha(alpha))
}

/** DrawModifierKt: b = drawBehind; the block gets an ia7. */
object ea7 {
    @JvmStatic fun b(modifier: Modifier, block: Function1<ia7, Any?>): qxe = qxe(modifier.u().drawBehind(drawBlock(block)))
}

/**
 * Modifier.dropShadow(shape, shadow) (ui 1.9+). 1.7.6 has no such modifier, so the shape's outline is
 * drawn behind the content, grown by the spread, moved by the offset and blurred by the radius.
 */
object kil {
    @JvmStatic
    fun c(modifier: Modifier, shape: Shape, shadow: fil): qxe = qxe(
        modifier.u().drawBehind {
            val spread = Dp(shadow.spread).toPx()
            val offset = dpOff(shadow.offset)
            val outline = shape.u().createOutline(Size(size.width + 2 * spread, size.height + 2 * spread), layoutDirection, this)
            val paint = Paint()
            paint.asFrameworkPaint().apply {
                isAntiAlias = true
                color = shadow.color.copy(alpha = shadow.color.alpha * shadow.alpha).toArgb()
                if (shadow.radius > 0f) maskFilter = BlurMaskFilter(Dp(shadow.radius).toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            drawIntoCanvas {
                it.save()
                it.translate(offset.x.toPx() - spread, offset.y.toPx() - spread)
                it.drawOutline(outline, paint)
                it.restore()
            }
        },
    )
}

/** ContentScale; uz4.a_4 = Companion (a Crop, i Fit). */
class uz4(c: ContentScale) : ShrunkWrapper(c), ContentScale by c {
    class a {
        fun a() = uz4(ContentScale.Crop)
        fun i() = uz4(ContentScale.Fit)
    }

    companion object {
        @JvmField val a_4 = a()
    }
}

/** CompositionLocalsKt getters, typed with the wrapper im4.x gives back (see wi). */
object jo4 {
    @JvmStatic fun m(): CompositionLocal<ec6> = LocalDensity as CompositionLocal<ec6>
    @JvmStatic fun n(): CompositionLocal<xf9> = LocalFocusManager as CompositionLocal<xf9>
    @JvmStatic fun y(): CompositionLocal<thm?> = LocalSoftwareKeyboardController as CompositionLocal<thm?>
    @JvmStatic fun D() = LocalViewConfiguration
}

/** DialogProperties(dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth)$default. */
class dl6(dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, usePlatformDefaultWidth: Boolean, mask: Int, marker: Any?) :
    ShrunkWrapper(
        DialogProperties(
            mask and 1 != 0 || dismissOnBackPress, mask and 2 != 0 || dismissOnClickOutside,
            mask and 4 != 0 || usePlatformDefaultWidth,
        ),
    )

/** InspectorInfo: d = name, b = properties (t7q). */
class xrb(i: InspectorInfo) : ShrunkWrapper(i) {
    fun d(name: String) {
        (r as InspectorInfo).name = name
    }
    fun b() = t7q((r as InspectorInfo).properties)
}

/** ValueElementSequence: c = set. */
class t7q(s: ValueElementSequence) : ShrunkWrapper(s) {
    fun c(name: String, value: Any?) = (r as ValueElementSequence).set(name, value)
}

/** SemanticsPropertyKey: c = name. */
class s2l(k: SemanticsPropertyKey<*>) : ShrunkWrapper(k) {
    fun c(): String = (r as SemanticsPropertyKey<*>).name
}

/** SemanticsConfiguration as its entries, keys as s2l. */
class y1l(c: SemanticsConfiguration) : ShrunkWrapper(c), Iterable<Map.Entry<s2l, Any?>> {
    override fun iterator() = (r as SemanticsConfiguration).map { e ->
        object : Map.Entry<s2l, Any?> {
            override val key = s2l(e.key)
            override val value = e.value
        }
    }.iterator()
}
