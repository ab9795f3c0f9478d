// Stands in for the readable Compose names the about page and the sheets call (LinkOpener/PlatformLocals = UriHandler/LocalUriHandler, ItemScope = LazyItemScope, ButtonDefaults' text colours, ModalBottomSheet) and for composable blocks whose composer is typed ReadableNames.Composer.
@file:Suppress("UNCHECKED_CAST", "FunctionName")
@file:JvmName("ScreenNames")

package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.TypeIntrinsics
import androidx.compose.material3.ButtonDefaults as RealButtonDefaults

/** The platform's UriHandler: openUri throws when no app takes the link. */
class LinkOpener(h: UriHandler) : ShrunkWrapper(h), UriHandler by h

object PlatformLocals {
    /** LocalUriHandler of the composition, as a [LinkOpener]. */
    @JvmStatic
    val LocalLinkOpener = compositionLocalWithComputedDefaultOf { LinkOpener(LocalUriHandler.currentValue) }
}

/** LazyItemScope under its readable name; the item blocks get a [ListItemScope]. */
interface ItemScope : LazyItemScope

private fun rc(x: Any?): Any? = if (x is Composer && x !is ReadableNames.Composer) ReadableNames.Composer.of(x) else x

private abstract class Rb(@JvmField val f: Any) {
    override fun equals(other: Any?) = other is Rb && other.javaClass == javaClass && other.f == f
    override fun hashCode() = f.hashCode()
}

private class Rb2(f: Any) : Rb(f), Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?) = (f as Function2<Any?, Any?, Any?>)(rc(a), b)
}

private class Rb3(f: Any) : Rb(f), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?) = (f as Function3<Any?, Any?, Any?, Any?>)(a, rc(b), c)
}

private class Rb4(f: Any) : Rb(f), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?) = (f as Function4<Any?, Any?, Any?, Any?, Any?>)(a, b, rc(c), d)
}

/** The block of a real composable lambda, its composer handed on as a ReadableNames.Composer (which is every composer type Java blocks take). */
fun readableBlock(block: Any): Any = when (TypeIntrinsics.getFunctionArity(block)) {
    2 -> Rb2(block)
    3 -> Rb3(block)
    4 -> Rb4(block)
    else -> block
}

/** ButtonDefaults.textButtonColors. */
@Composable @JvmName("textButtonColors")
fun textButtonColors(
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
): ButtonColors = RealButtonDefaults.textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

@OptIn(ExperimentalMaterial3Api::class)
private val defaultDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

/** ModalBottomSheet as material3 1.4 lists its parameters (sheetGesturesEnabled, absent in 1.3.1, is not applied). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable @JvmName("modalBottomSheet")
fun modalBottomSheet(
    onDismissRequest: Function0<*>, modifier: Modifier? = null, sheetState: SheetState? = null,
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth, sheetGesturesEnabled: Boolean = true, shape: Any? = null,
    containerColor: Color = BottomSheetDefaults.ContainerColor, contentColor: Color = Color.Unspecified,
    tonalElevation: Dp = BottomSheetDefaults.Elevation, scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: Any? = defaultDragHandle, contentWindowInsets: Any? = null, properties: ModalBottomSheetProperties? = null,
    content: Any?,
) = ModalBottomSheet(
    fn(onDismissRequest), modifier?.u() ?: Modifier, sheetState ?: rememberModalBottomSheetState(), sheetMaxWidth,
    (uw(shape) as Shape?) ?: BottomSheetDefaults.ExpandedShape, containerColor,
    if (contentColor.isSpecified) contentColor else contentColorFor(containerColor), tonalElevation, scrimColor, fn(dragHandle),
    fn<(@Composable () -> WindowInsets)?>(contentWindowInsets) ?: { BottomSheetDefaults.windowInsets },
    properties ?: ModalBottomSheetDefaults.properties, if (content is c54) cl(content) else fn(content),
)
