// Stands in for R8's Compose text names: wl9 (FontWeight), tho (TextOverflow), h2o (TextAlign), uc0 (AnnotatedString + Builder), lmh/tmh (Placeholder), aqh (PlatformTextStyle), lgb (ImeAction), w2o (TextAutoSize, absent in 1.7.6), zmb/ymb (inline content), and the builders behind kko/tlm.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("TextStyles")

package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** FontWeight; wl9.Y = Companion (c Bold, k Medium, m Normal, o SemiBold: R8 lettered its getters alphabetically). */
class wl9(w: FontWeight) : ShrunkWrapper(w) {
    class a {
        fun c() = wl9(FontWeight.Bold)
        fun k() = wl9(FontWeight.Medium)
        fun m() = wl9(FontWeight.Normal)
        fun o() = wl9(FontWeight.SemiBold)
    }

    companion object {
        @JvmField val Y = a()
    }
}

/** TextOverflow.Ellipsis as the int tho.a.c() gives Java and Kotlin callers. */
@JvmName("ellipsis")
internal fun ellipsis(): TextOverflow = TextOverflow.Ellipsis

/** TextAlign; h2o.b = Companion (a = Center), h = box. */
class h2o {
    class a {
        @JvmName("a") fun a(): TextAlign = TextAlign.Center
    }

    companion object {
        @JvmField val b = a()

        @JvmStatic @JvmName("h")
        fun h(v: TextAlign): TextAlign? = v
    }
}

/** PlaceholderVerticalAlign; tmh.b = Companion, c = Center. */
class tmh {
    class a {
        @JvmName("c") fun c(): PlaceholderVerticalAlign = PlaceholderVerticalAlign.Center
    }

    companion object {
        @JvmField val b = a()
    }
}

/** ImeAction; lgb.b = Companion, m = Search. */
class lgb {
    class a {
        @JvmName("m") fun m(): ImeAction = ImeAction.Search
    }

    companion object {
        @JvmField val b = a()
    }
}

@JvmName("placeholder")
internal fun placeholder(width: TextUnit, height: TextUnit, align: PlaceholderVerticalAlign) = Placeholder(width, height, align)

/** InlineTextContent(placeholder, children); the children get an im4. */
class ymb(placeholder: lmh, children: Any) : ShrunkWrapper(InlineTextContent(placeholder.r as Placeholder, cl(children)))

/** InlineTextContentKt: a = appendInlineContent. */
object zmb {
    @JvmStatic fun a(builder: uc0.b, id: String, alternateText: String) = builder.s.appendInlineContent(id, alternateText)
}

/** PlatformTextStyle(includeFontPadding). */
class aqh(includeFontPadding: Boolean) : ShrunkWrapper(PlatformTextStyle(includeFontPadding))

/** TextAutoSize.StepBased (ui 1.8+): kept, but 1.7.6's BasicText has no auto size, so it is not applied. */
class w2o(val min: TextUnit, val max: TextUnit, val step: TextUnit) {
    class a {
        @JvmName("a") fun a(min: TextUnit, max: TextUnit, step: TextUnit) = w2o(min, max, step)
    }

    companion object {
        @JvmField val a_4 = a()
    }
}

/** AnnotatedString; uc0.b = its Builder (p append, z pushStyle, u pop, C toAnnotatedString). */
class uc0(s: AnnotatedString) : ShrunkWrapper(s) {
    class b(capacity: Int, mask: Int, marker: Any?) {
        @JvmField val s = AnnotatedString.Builder(if (mask and 1 != 0) 16 else capacity)

        fun p(text: String) = s.append(text)
        fun z(style: tlm): Int = s.pushStyle(style.r as SpanStyle)
        fun u(index: Int) = s.pop(index)
        fun C() = uc0(s.toAnnotatedString())
    }
}

/** TextStyle with the mask of a TextStyle$default call (bit i set = parameter i defaulted). */
@JvmName("textStyle")
internal fun textStyle(
    color: Color, fontSize: TextUnit, fontWeight: wl9?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: aqh?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int,
): TextStyle {
    fun on(i: Int) = mask and (1 shl i) == 0
    // Only the bits of the non-null value-class parameters are read. fontWeight, fontStyle and the
    // other nullable parameters are used as passed even when their bit is set, where the library's
    // TextStyle$default would make them null.
    return TextStyle(
        if (on(0)) color else Color.Unspecified, if (on(1)) fontSize else TextUnit.Unspecified,
        fontWeight?.r as FontWeight?, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        if (on(7)) letterSpacing else TextUnit.Unspecified, baselineShift, textGeometricTransform, localeList,
        if (on(11)) background else Color.Unspecified, textDecoration, shadow, drawStyle,
        if (on(15)) textAlign else TextAlign.Unspecified, if (on(16)) textDirection else TextDirection.Unspecified,
        if (on(17)) lineHeight else TextUnit.Unspecified, textIndent, platformStyle?.r as PlatformTextStyle?,
        lineHeightStyle, if (on(21)) lineBreak else LineBreak.Unspecified, if (on(22)) hyphens else Hyphens.Unspecified,
        textMotion,
    )
}

/** TextStyle.copy with the mask of a copy$default call (bit i set = keep the style's own value). */
@JvmName("copyStyle")
internal fun copyStyle(
    s: TextStyle, color: Color, fontSize: TextUnit, fontWeight: wl9?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: TextAlign,
    textDirection: TextDirection, lineHeight: TextUnit, textIndent: TextIndent?, platformStyle: aqh?,
    lineHeightStyle: LineHeightStyle?, lineBreak: LineBreak, hyphens: Hyphens, textMotion: TextMotion?, mask: Int,
): TextStyle {
    fun on(i: Int) = mask and (1 shl i) == 0
    return s.copy(
        if (on(0)) color else s.color, if (on(1)) fontSize else s.fontSize,
        if (on(2)) fontWeight?.r as FontWeight? else s.fontWeight, if (on(3)) fontStyle else s.fontStyle,
        if (on(4)) fontSynthesis else s.fontSynthesis, if (on(5)) fontFamily else s.fontFamily,
        if (on(6)) fontFeatureSettings else s.fontFeatureSettings, if (on(7)) letterSpacing else s.letterSpacing,
        if (on(8)) baselineShift else s.baselineShift, if (on(9)) textGeometricTransform else s.textGeometricTransform,
        if (on(10)) localeList else s.localeList, if (on(11)) background else s.background,
        if (on(12)) textDecoration else s.textDecoration, if (on(13)) shadow else s.shadow,
        if (on(14)) drawStyle else s.drawStyle, if (on(15)) textAlign else s.textAlign,
        if (on(16)) textDirection else s.textDirection, if (on(17)) lineHeight else s.lineHeight,
        if (on(18)) textIndent else s.textIndent, if (on(19)) platformStyle?.r as PlatformTextStyle? else s.platformStyle,
        if (on(20)) lineHeightStyle else s.lineHeightStyle, if (on(21)) lineBreak else s.lineBreak,
        if (on(22)) hyphens else s.hyphens, if (on(23)) textMotion else s.textMotion,
    )
}

/** SpanStyle with the mask of a SpanStyle$default call. */
@JvmName("spanStyle")
internal fun spanStyle(
    color: Color, fontSize: TextUnit, fontWeight: wl9?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: TextUnit, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Color,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, mask: Int,
): SpanStyle {
    fun on(i: Int) = mask and (1 shl i) == 0
    // As in textStyle, the nullable parameters ignore their bits here. platformStyle is always
    // passed as null, which is also SpanStyle's own default.
    return SpanStyle(
        if (on(0)) color else Color.Unspecified, if (on(1)) fontSize else TextUnit.Unspecified,
        fontWeight?.r as FontWeight?, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        if (on(7)) letterSpacing else TextUnit.Unspecified, baselineShift, textGeometricTransform, localeList,
        if (on(11)) background else Color.Unspecified, textDecoration, shadow, null, drawStyle,
    )
}
