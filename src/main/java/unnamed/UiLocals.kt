package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Whether SMTHTheme draws the app edge to edge. */
val LocalUiFlags = staticCompositionLocalOf { true }

/** The reading font SMTHTheme was given. */
val LocalFontFamilyKind = staticCompositionLocalOf { FontFamilyKind.SANS }

/** Shared by the items of one TopicReadingList. */
val LocalReadingItemCache = staticCompositionLocalOf<MutableMap<Any, Any>> { LinkedHashMap() }
val LocalTapToAdvance = staticCompositionLocalOf { false }
val LocalCompactMode = staticCompositionLocalOf { false }
val LocalAdvance = staticCompositionLocalOf<() -> Unit> { {} }

/** Overlays shown above the reading list; a tap does not advance while one is open. */
val LocalOverlayStack = staticCompositionLocalOf<State<List<Any>>> { mutableStateOf(emptyList()) }

/**
 * The screens' names for the theme's shape style, which is the card style; rounded cards have an
 * 8dp corner radius.
 */
val LocalCardStyle get() = LocalShapes
val LocalSmthDimens get() = LocalShapes
val ShapeStyle.cornerRadius: Dp get() = if (this == ShapeStyle.ROUNDED) 8.dp else 0.dp

/**
 * The screens' names for the spacing mode: text sizes per role, and the card density, whose
 * vertical card padding is [SpacingUtils.spacingFor].
 */
val LocalTextRoleScale get() = LocalSpacingMode
val LocalCardDensity get() = LocalSpacingMode
val LocalScreenMetrics get() = LocalSpacingMode
fun SpacingMode.sizeFor(role: TextRole, size: Float): Float = fontSize(role, size)
val SpacingMode.spacing: SpacingDensity get() = density
val SpacingMode.sizeClass: SpacingDensity get() = density
fun cardVerticalPadding(density: SpacingDensity): Dp = SpacingUtils.spacingFor(density).dp
fun verticalCardPadding(density: SpacingDensity): Dp = cardVerticalPadding(density)

/** The reading and text scales are the font scale: message sizes grow with it. */
val LocalReadingScale get() = LocalFontScale
val LocalTextScale get() = LocalFontScale
fun FontScale.scale(role: TextRole, size: Float): Float = scaleFor(role, size)
fun FontScale.scaledSize(size: Float): Float = scale(size)
fun FontScale.bodyTextSize(size: Float): Float = scale(size)

/** The drafts list sizes its text from the theme's text style set. */
fun TextStyleSet.scaled(size: Float): Float = size(size)
fun TextStyleSet.scaledCompact(size: Float): Float = size(size)
