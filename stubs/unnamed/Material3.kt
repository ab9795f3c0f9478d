// Stands in for R8-shrunk androidx.compose.material3 names: the composables behind the Java facades (ggo Text, dab Icon, sn2 buttons, jn2 ButtonDefaults, rhn Surface, t9b IconButton, lji progress, f50 menus, ev6 divider, con Switch, ikg text field, t99 FAB, vy AlertDialog, zni pull-to-refresh) and the types y5o, zjg, boi, z1k, rni, pml, rue, l6j, x0k, vtn, handing on to material3 1.3.1.
@file:Suppress("ClassName", "FunctionName", "unused", "UNUSED_PARAMETER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.TabPosition
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupProperties

/** A shrunk wrapper or a real object as the real type T (null stays null). */
@Suppress("UNCHECKED_CAST")
private fun <T> r(x: Any?): T = uw(x) as T

/**
 * TextKt: r = Text(String), s = Text(AnnotatedString), with the material3 1.4 parameter lists the calls were
 * built for; autoSize (absent in 1.3.1) is taken and left unused.
 */
@Composable @JvmName("ggoR")
fun ggoR(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, autoSize: Any? = null,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: Any? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: Any? = null,
) = Text(
    text, modifier.u(), color, fontSize, fontStyle, r(fontWeight), fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, r(style) ?: LocalTextStyle.current,
)

@Composable @JvmName("ggoS")
fun ggoS(
    text: Any, modifier: Modifier = Modifier, color: Color = Color.Unspecified, autoSize: Any? = null,
    fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: Any? = null,
    fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    inlineContent: Map<String, InlineTextContent>? = null, onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: Any? = null,
) = Text(
    r<AnnotatedString>(text), modifier.u(), color, fontSize, fontStyle, r(fontWeight), fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
    (inlineContent as Map<String, Any?>?)?.mapValues { uw(it.value) as InlineTextContent } ?: emptyMap(), onTextLayout ?: {},
    r(style) ?: LocalTextStyle.current,
)

/** IconKt: k = Icon(ImageVector). */
@Composable @JvmName("dabK")
fun dabK(imageVector: Any, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        Icon(r<ImageVector>(imageVector), contentDescription, modifier.u(), tint)

/** ButtonKt: g = Button, k = TextButton. */
@Composable @JvmName("sn2G")
fun sn2G(
    onClick: Function0<*>, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Any? = null, colors: ButtonColors? = null,
    elevation: ButtonElevation? = null, border: Any? = null, contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null, content: Any?,
) = Button(
    fn(onClick), modifier.u(), enabled, r(shape) ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
    elevation ?: ButtonDefaults.buttonElevation(), r(border), contentPadding ?: ButtonDefaults.ContentPadding, interactionSource,
    cl(content),
)

@Composable @JvmName("sn2K")
fun sn2K(
    onClick: Function0<*>, modifier: Modifier = Modifier, enabled: Boolean = true, shape: Any? = null, colors: ButtonColors? = null,
    elevation: ButtonElevation? = null, border: Any? = null, contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null, content: Any?,
) = TextButton(
    fn(onClick), modifier.u(), enabled, r(shape) ?: ButtonDefaults.textShape, colors ?: ButtonDefaults.textButtonColors(),
    elevation, r(border), contentPadding ?: ButtonDefaults.TextButtonContentPadding, interactionSource, cl(content),
)

/** ButtonDefaults.buttonColors. */
@Composable @JvmName("jn2B")
fun jn2B(
    containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified,
    disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified,
) = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

/** SurfaceKt: b = Surface. */
@Composable @JvmName("rhnB")
fun rhnB(
    modifier: Modifier = Modifier, shape: Any? = null, color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color), tonalElevation: Dp = 0.dp, shadowElevation: Dp = 0.dp,
    border: Any? = null, content: Any?,
) = Surface(modifier.u(), r(shape) ?: androidx.compose.ui.graphics.RectangleShape, color, contentColor, tonalElevation, shadowElevation, r(border), cl(content))

/** IconButtonKt: y = IconButton (1.4 adds shape, left unused). */
@Composable @JvmName("t9bY")
fun t9bY(
    onClick: Function0<*>, modifier: Modifier = Modifier, enabled: Boolean = true, colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null, shape: Any? = null, content: Any?,
) = IconButton(fn(onClick), modifier.u(), enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource, cl(content))

/** ProgressIndicatorKt: F = indeterminate CircularProgressIndicator (gapSize, absent in 1.3.1 here, left unused). */
@Composable @JvmName("ljiF")
fun ljiF(
    modifier: Modifier = Modifier, color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap, gapSize: Dp = 0.dp,
) = CircularProgressIndicator(modifier.u(), color, strokeWidth, trackColor, strokeCap)

/** AndroidMenu: h = DropdownMenu, i = DropdownMenuItem. */
@Composable @JvmName("f50H")
fun f50H(
    expanded: Boolean, onDismissRequest: Function0<*>, modifier: Modifier = Modifier, offset: DpOffset = DpOffset(0.dp, 0.dp),
    scrollState: ScrollState? = null, properties: PopupProperties = PopupProperties(focusable = true), shape: Any? = null,
    containerColor: Color = MenuDefaults.containerColor, tonalElevation: Dp = MenuDefaults.TonalElevation,
    shadowElevation: Dp = MenuDefaults.ShadowElevation, border: Any? = null, content: Any?,
) = DropdownMenu(
    expanded, fn(onDismissRequest), modifier.u(), offset, scrollState ?: androidx.compose.foundation.rememberScrollState(),
    properties, r(shape) ?: MenuDefaults.shape, containerColor, tonalElevation, shadowElevation, r(border),
    cl<@Composable ColumnScope.() -> Unit>(content),
)

@Composable @JvmName("f50I")
fun f50I(
    text: Any?, onClick: Function0<*>, modifier: Modifier = Modifier, leadingIcon: Any? = null, trailingIcon: Any? = null,
    enabled: Boolean = true, colors: MenuItemColors? = null, contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
) = DropdownMenuItem(
    cl(text), fn(onClick), modifier.u(), cl(leadingIcon), cl(trailingIcon), enabled, colors ?: MenuDefaults.itemColors(),
    contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding, interactionSource,
)

/** DividerKt: g = HorizontalDivider. */
@Composable @JvmName("ev6G")
fun ev6G(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
        HorizontalDivider(modifier.u(), thickness, color)

/** SwitchKt: c = Switch. */
@Composable @JvmName("conC")
fun conC(
    checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier = Modifier, thumbContent: Any? = null,
    enabled: Boolean = true, colors: SwitchColors? = null, interactionSource: MutableInteractionSource? = null,
) = Switch(checked, fn(onCheckedChange), modifier.u(), cl(thumbContent), enabled, colors ?: SwitchDefaults.colors(), interactionSource)

/** TextFieldColors. */
class y5o(c: TextFieldColors) : ShrunkWrapper(c)

/** OutlinedTextFieldDefaults: a = the instance, h = colors (each Unspecified colour keeps the default). */
class zjg private constructor() {
    @Composable @JvmName("h")
    fun h(
        focusedTextColor: Color = Color.Unspecified, unfocusedTextColor: Color = Color.Unspecified,
        disabledTextColor: Color = Color.Unspecified, errorTextColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified, unfocusedContainerColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified, errorContainerColor: Color = Color.Unspecified,
        cursorColor: Color = Color.Unspecified, errorCursorColor: Color = Color.Unspecified,
        selectionColors: TextSelectionColors? = null,
        focusedBorderColor: Color = Color.Unspecified, unfocusedBorderColor: Color = Color.Unspecified,
        disabledBorderColor: Color = Color.Unspecified, errorBorderColor: Color = Color.Unspecified,
        focusedLeadingIconColor: Color = Color.Unspecified, unfocusedLeadingIconColor: Color = Color.Unspecified,
        disabledLeadingIconColor: Color = Color.Unspecified, errorLeadingIconColor: Color = Color.Unspecified,
        focusedTrailingIconColor: Color = Color.Unspecified, unfocusedTrailingIconColor: Color = Color.Unspecified,
        disabledTrailingIconColor: Color = Color.Unspecified, errorTrailingIconColor: Color = Color.Unspecified,
        focusedLabelColor: Color = Color.Unspecified, unfocusedLabelColor: Color = Color.Unspecified,
        disabledLabelColor: Color = Color.Unspecified, errorLabelColor: Color = Color.Unspecified,
        focusedPlaceholderColor: Color = Color.Unspecified, unfocusedPlaceholderColor: Color = Color.Unspecified,
        disabledPlaceholderColor: Color = Color.Unspecified, errorPlaceholderColor: Color = Color.Unspecified,
        focusedSupportingTextColor: Color = Color.Unspecified, unfocusedSupportingTextColor: Color = Color.Unspecified,
        disabledSupportingTextColor: Color = Color.Unspecified, errorSupportingTextColor: Color = Color.Unspecified,
        focusedPrefixColor: Color = Color.Unspecified, unfocusedPrefixColor: Color = Color.Unspecified,
        disabledPrefixColor: Color = Color.Unspecified, errorPrefixColor: Color = Color.Unspecified,
        focusedSuffixColor: Color = Color.Unspecified, unfocusedSuffixColor: Color = Color.Unspecified,
        disabledSuffixColor: Color = Color.Unspecified, errorSuffixColor: Color = Color.Unspecified,
    ) = y5o(
        OutlinedTextFieldDefaults.colors().copy(
            focusedTextColor, unfocusedTextColor, disabledTextColor, errorTextColor, focusedContainerColor, unfocusedContainerColor,
            disabledContainerColor, errorContainerColor, cursorColor, errorCursorColor, selectionColors, focusedBorderColor,
            unfocusedBorderColor, disabledBorderColor, errorBorderColor, focusedLeadingIconColor, unfocusedLeadingIconColor,
            disabledLeadingIconColor, errorLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
            disabledTrailingIconColor, errorTrailingIconColor, focusedLabelColor, unfocusedLabelColor, disabledLabelColor,
            errorLabelColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor, errorPlaceholderColor,
            focusedSupportingTextColor, unfocusedSupportingTextColor, disabledSupportingTextColor, errorSupportingTextColor,
            focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, errorPrefixColor, focusedSuffixColor,
            unfocusedSuffixColor, disabledSuffixColor, errorSuffixColor,
        ),
    )

    companion object {
        @JvmField val a = zjg()
    }
}

/** OutlinedTextFieldKt: i = OutlinedTextField(String). */
@Composable @JvmName("ikgI")
fun ikgI(
    value: String, onValueChange: Function1<*, *>, modifier: Modifier = Modifier, enabled: Boolean = true,
    readOnly: Boolean = false, textStyle: Any? = null, label: Any? = null, placeholder: Any? = null,
    leadingIcon: Any? = null, trailingIcon: Any? = null, prefix: Any? = null, suffix: Any? = null,
    supportingText: Any? = null, isError: Boolean = false, visualTransformation: VisualTransformation? = null,
    keyboardOptions: KeyboardOptions? = null, keyboardActions: KeyboardActions? = null, singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE, minLines: Int = 1,
    interactionSource: MutableInteractionSource? = null, shape: Any? = null, colors: y5o? = null,
) = OutlinedTextField(
    value, fn(onValueChange), modifier.u(), enabled, readOnly, r(textStyle) ?: LocalTextStyle.current, cl(label),
    cl(placeholder), cl(leadingIcon), cl(trailingIcon), cl(prefix), cl(suffix), cl(supportingText), isError,
    visualTransformation ?: VisualTransformation.None, keyboardOptions ?: KeyboardOptions.Default,
    keyboardActions ?: KeyboardActions.Default, singleLine, maxLines, minLines, interactionSource,
    r(shape) ?: OutlinedTextFieldDefaults.shape, r(colors) ?: OutlinedTextFieldDefaults.colors(),
)

/** FloatingActionButtonKt: o = FloatingActionButton. */
@Composable @JvmName("t99O")
fun t99O(
    onClick: Function0<*>, modifier: Modifier = Modifier, shape: Any? = null,
    containerColor: Color = FloatingActionButtonDefaults.containerColor, contentColor: Color = contentColorFor(containerColor),
    elevation: Any? = null, interactionSource: MutableInteractionSource? = null, content: Any?,
) = FloatingActionButton(
    fn(onClick), modifier.u(), r(shape) ?: FloatingActionButtonDefaults.shape, containerColor, contentColor,
    r(elevation) ?: FloatingActionButtonDefaults.elevation(), interactionSource, cl(content),
)

/** AndroidAlertDialog: b = AlertDialog. */
@Composable @JvmName("vyB")
fun vyB(
    onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier = Modifier, dismissButton: Any? = null,
    icon: Any? = null, title: Any? = null, text: Any? = null, shape: Any? = null,
    containerColor: Color = AlertDialogDefaults.containerColor, iconContentColor: Color = AlertDialogDefaults.iconContentColor,
    titleContentColor: Color = AlertDialogDefaults.titleContentColor, textContentColor: Color = AlertDialogDefaults.textContentColor,
    tonalElevation: Dp = AlertDialogDefaults.TonalElevation, properties: DialogProperties = DialogProperties(),
) = AlertDialog(
    fn(onDismissRequest), cl(confirmButton), modifier.u(), cl(dismissButton), cl(icon), cl(title), cl(text),
    r(shape) ?: AlertDialogDefaults.shape, containerColor, iconContentColor, titleContentColor, textContentColor,
    tonalElevation, r(properties),
)

/** PullToRefreshState: f = distanceFraction. */
interface boi : PullToRefreshState {
    fun f() = distanceFraction
}

/** The remembered PullToRefreshState (PullToRefreshStateImpl). */
class z1k : boi, PullToRefreshState by androidx.compose.material3.pulltorefresh.PullToRefreshState()

/** PullToRefreshKt: j = PullToRefreshBox. */
@Composable @JvmName("zniJ")
fun zniJ(
    isRefreshing: Boolean, onRefresh: Function0<*>, modifier: Modifier = Modifier, state: boi = androidx.compose.runtime.remember { z1k() },
    contentAlignment: Any? = null, indicator: Any? = null, content: Any?,
) = PullToRefreshBox(
    isRefreshing, fn(onRefresh), modifier.u(), state, r(contentAlignment) ?: Alignment.TopStart,
    cl<(@Composable BoxScope.() -> Unit)?>(indicator) ?: defaultIndicator(state, isRefreshing),
    cl(content),
)

private fun defaultIndicator(state: PullToRefreshState, isRefreshing: Boolean): @Composable BoxScope.() -> Unit =
    { PullToRefreshDefaults.Indicator(state, isRefreshing, Modifier.align(Alignment.TopCenter)) }

/** PullToRefreshDefaults: a_4 = the instance, q = PositionalThreshold. */
class rni private constructor() {
    @JvmName("q") fun q(): Dp = PullToRefreshDefaults.PositionalThreshold

    companion object {
        @JvmField val a_4 = rni()
    }
}

typealias pml = SheetValue

/** ModalBottomSheetKt: E = rememberModalBottomSheetState, t = ModalBottomSheet, both called Kotlin-style. */
object rue {
    @Composable
    fun E(skipPartiallyExpanded: Boolean = false, confirmValueChange: (SheetValue) -> Boolean = { true }) =
        rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange)

    /**
     * A null dragHandle falls back to the default drag handle here, so this facade cannot show a
     * sheet without one. material3's ModalBottomSheet treats a null dragHandle as no handle at
     * all. Only shape and containerColor are passed on from the styling parameters; every other
     * ModalBottomSheet parameter keeps the library default.
     */
    @Composable
    fun t(
        onDismissRequest: () -> Unit, modifier: Modifier = Modifier, sheetState: SheetState = rememberModalBottomSheetState(),
        shape: Shape = BottomSheetDefaults.ExpandedShape, containerColor: Color = BottomSheetDefaults.ContainerColor,
        dragHandle: Any? = null, content: @Composable ColumnScope.() -> Unit,
    ) = ModalBottomSheet(
        onDismissRequest, modifier.u(), sheetState, shape = shape, containerColor = containerColor,
        dragHandle = cl<(@Composable () -> Unit)?>(dragHandle) ?: defaultDragHandle, content = content,
    )
}

private val defaultDragHandle: @Composable () -> Unit = { BottomSheetDefaults.DragHandle() }

/** BottomSheetDefaults.ExpandedShape. */
object l6j {
    @Composable @JvmStatic
    fun a(): Shape = BottomSheetDefaults.ExpandedShape
}

/** ColorScheme, by use: I primary, f0 error, n0 onSurfaceVariant, M surfaceVariant. */
class x0k(c: ColorScheme) : ShrunkWrapper(c) {
    private val c get() = r as ColorScheme
    fun I() = c.primary.value.toLong()
    fun f0() = c.error.value.toLong()
    fun n0() = c.onSurfaceVariant.value.toLong()
    fun M() = c.surfaceVariant.value.toLong()
}

/** TabPosition: b left, d width (Dp). */
class vtn(p: TabPosition) : ShrunkWrapper(p) {
    @JvmName("b") fun b(): Dp = (r as TabPosition).left
    @JvmName("d") fun d(): Dp = (r as TabPosition).width
    @JvmName("c") fun c(): Dp = (r as TabPosition).right
}
