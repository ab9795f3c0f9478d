// Stands in for R8's material3 TextKt (ggo), ButtonKt (sn2), ProgressIndicatorKt (lji), ButtonDefaults (jn2) and MaterialTheme (p5e: a.a colorScheme, a.e typography; c Typography e bodyLarge G titleMedium; d TextStyle v fontFamily): the Java-called composer-level forms (through Material3FacadesJava) and the Kotlin-source named-argument forms TopicPageJumpSheet.kt calls.
@file:Suppress("ClassName", "FunctionName", "unused")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp

object ggo {
    @JvmStatic @JvmName("r")
    fun r(
        a0: String?, a1: Modifier?, a2: Long, a3: Any?, a4: Long, a5: FontStyle?, a6: Any?, a7: FontFamily?, a8: Long,
        a9: TextDecoration?, a10: TextAlign?, a11: Long, a12: Int, a13: Boolean, a14: Int, a15: Int, a16: Function1<*, *>?,
        a17: Any?, a18: Composer?, a19: Int, a20: Int, a21: Int,
    ) = Material3FacadesJava.ggoR(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21)

    @JvmStatic @JvmName("s")
    fun s(
        a0: Any?, a1: Modifier?, a2: Long, a3: Any?, a4: Long, a5: FontStyle?, a6: Any?, a7: FontFamily?, a8: Long,
        a9: TextDecoration?, a10: TextAlign?, a11: Long, a12: Int, a13: Boolean, a14: Int, a15: Int, a16: Map<*, *>?,
        a17: Function1<*, *>?, a18: Any?, a19: Composer?, a20: Int, a21: Int, a22: Int,
    ) = Material3FacadesJava.ggoS(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22)

    /** Text as Kotlin source calls it by name. */
    @Composable @JvmName("rNamed")
    fun r(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, maxLines: Int = Int.MAX_VALUE, style: Any? = null) =
        ggoR(text, modifier, color, maxLines = maxLines, style = style)
}

/**
 * The named form i passes no elevation, border or interaction source, so Material3's Button
 * defaults hold for those, and its content gets the row scope wrapped in a jxj rather than as the
 * RowScope receiver itself.
 */
object sn2 {
    @JvmStatic
    fun g(
        a0: Function0<*>?, a1: Modifier?, a2: Boolean, a3: Any?, a4: ButtonColors?, a5: ButtonElevation?, a6: Any?,
        a7: PaddingValues?, a8: MutableInteractionSource?, a9: Any?, a10: Composer?, a11: Int, a12: Int,
    ) = Material3FacadesJava.sn2G(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12)

    @JvmStatic
    fun k(
        a0: Function0<*>?, a1: Modifier?, a2: Boolean, a3: Any?, a4: ButtonColors?, a5: ButtonElevation?, a6: Any?,
        a7: PaddingValues?, a8: MutableInteractionSource?, a9: Any?, a10: Composer?, a11: Int, a12: Int,
    ) = Material3FacadesJava.sn2K(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12)

    /** Button as Kotlin source calls it by name; the content gets the row scope as a [jxj]. */
    @Composable
    fun i(
        onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Shape = ButtonDefaults.shape,
        colors: ButtonColors = ButtonDefaults.buttonColors(), contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        content: @Composable jxj.() -> Unit,
    ) = Button(onClick, modifier.u(), enabled, shape, colors, contentPadding = contentPadding) { jxj(this).content() }
}

/**
 * The named F takes only a modifier and a stroke width, so color, track color and stroke cap keep
 * Material3's CircularProgressIndicator defaults.
 */
object lji {
    @JvmStatic
    fun F(a0: Modifier?, a1: Long, a2: Float, a3: Long, a4: Int, a5: Float, a6: Composer?, a7: Int, a8: Int) =
        Material3FacadesJava.ljiF(a0, a1, a2, a3, a4, a5, a6, a7, a8)

    /** CircularProgressIndicator as Kotlin source calls it by name. */
    @Composable @JvmName("FNamed")
    fun F(modifier: Modifier = Modifier, strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth) =
        CircularProgressIndicator(modifier.u(), strokeWidth = strokeWidth)
}

object jn2 {
    @JvmField val r: Int = 0

    /**
     * h passes only the container and content colors, so the disabled container and content colors
     * keep Material3's buttonColors defaults.
     */
    object a {
        @JvmStatic
        fun b(c0: Long, c1: Long, c2: Long, c3: Long, composer: Composer?, changed: Int, defaults: Int): ButtonColors =
            Material3FacadesJava.jn2B(c0, c1, c2, c3, composer, changed, defaults)

        /** buttonColors(container, content). */
        @Composable
        fun h(containerColor: Color, contentColor: Color): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor)
    }
}

object p5e {
    @JvmField val b: Int = Material3FacadesJava.p5eB

    object a {
        @JvmStatic
        fun a(composer: Composer?, changed: Int): x0k = Material3FacadesJava.p5eA(composer, changed)

        @JvmStatic
        fun e(composer: Composer?, changed: Int): c = Material3FacadesJava.p5eE(composer, changed)

        /** The typography, as Kotlin source asks for it. */
        @Composable @JvmName("eNamed")
        fun e(): c = c(MaterialTheme.typography)
    }

    class c(t: Typography) : ShrunkWrapper(t) {
        fun e(): d = d((r as Typography).bodyLarge)

        fun G(): TextStyle = (r as Typography).titleMedium
    }

    class d(s: TextStyle) : ShrunkWrapper(s) {
        fun v(): FontFamily? = (r as TextStyle).fontFamily
    }
}

/** Color.copy(alpha) for a Color argument. */
@JvmName("yw3wColor")
fun yw3.Companion.w(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/** PullToRefreshState of the WEB reading screen. */
class hcf(s: androidx.compose.material3.pulltorefresh.PullToRefreshState) : ShrunkWrapper(s)

/** SheetState of the WEB reading screen's page picker. */
class tvq(s: androidx.compose.material3.SheetState) : ShrunkWrapper(s)
