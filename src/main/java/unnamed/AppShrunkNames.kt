@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import com.renvolix.smth.R

/*
 * The app's own classes and singletons under the R8 names the decompiled screens call them by.
 */

/** Header measures (Dimens.kt): a.a = the header button width, a.d = the header tab font size, as the raw Dp and TextUnit. */
object d1k {
    object a {
        @JvmStatic fun a(): Float = HeaderDimens.buttonWidth.value
        @JvmStatic fun d(): Long = HeaderTabDefaults.fontSize.raw()
    }
}

/** Page measures: a.c = the page's horizontal padding. */
object o1k {
    object a {
        @JvmStatic fun c(): Float = Dimens.screenPaddingHorizontal.value
    }
}

/** R.drawable: j, k, l the fibre, fine and grain paper textures, n the default avatar. */
object awi {
    object b {
        @JvmField val j = R.drawable.paper_texture_fiber
        @JvmField val k = R.drawable.paper_texture_fine
        @JvmField val l = R.drawable.paper_texture_grain
        @JvmField val n = R.drawable.default_avatar
    }
}

/** Colours of the home search bar, taken from the material colour scheme: g border, h chip text, i placeholder, j chip. */
class i0b(private val border: Long, private val chipText: Long, private val placeholder: Long, private val chip: Long) {
    fun g() = border
    fun h() = chipText
    fun i() = placeholder
    fun j() = chip
}

object j0b {
    @JvmStatic fun a(colors: x0k): i0b {
        val c = colors.r as androidx.compose.material3.ColorScheme
        return i0b(c.outline.raw(), c.onPrimary.raw(), c.onSurfaceVariant.raw(), c.primary.raw())
    }
}

/** Whether list titles are drawn bold (the reading setting AppState.boldTitles); the root provides it. */
val LocalBoldTitles = staticCompositionLocalOf { false }

/** nqp.e: a title's weight, bold while LocalBoldTitles is on. */
@Composable
fun nqpE(weight: Any?): wl9 = if (LocalBoldTitles.current) wl9(FontWeight.Bold) else weight as wl9

/** c1k.h: the header glyph colour, primary when selected (as HeaderTabLabel colours its text). */
@Composable
fun c1kH(selected: Boolean = false): Long {
    val colors = LocalColors.current
    return (if (selected) colors.primary else colors.secondary).raw()
}

private val dialogTitle: @Composable () -> Unit = { Text("恢复未发送内容") }
private val discardLabel: @Composable RowScope.() -> Unit = { Text("放弃") }
private val hideLabel: @Composable RowScope.() -> Unit = { Text("稍后") }
private val loadMoreLabel: @Composable RowScope.() -> Unit = { Text("加载更多") }
private val noActions: @Composable RowScope.() -> Unit = {}

internal fun singleton(f: Any) = c54(f as ComposableLambda)

/** ComposableSingletons of the editor recovery UI: d hide label, e discard label, f dialog title. */
class ra4 private constructor() {
    fun d() = singleton(hideLabel)
    fun e() = singleton(discardLabel)
    fun f() = singleton(dialogTitle)

    companion object {
        @JvmField val a = ra4()
    }
}

/** ComposableSingletons of SharedViews: c the load-more label, d the page header's empty actions. */
class mg4 private constructor() {
    fun c() = singleton(loadMoreLabel)
    fun d() = singleton(noActions)

    companion object {
        @JvmField val a = mg4()
    }
}
