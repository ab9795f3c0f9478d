/*
 * Builds the app theme. SMTHTheme picks one of four SmthColors palettes from the ThemeMode and
 * sets system bar icon contrast on the hosting activity. For the retro mode it also loads tiled
 * paper shaders. It then publishes the palette, shapes, typography, dark flag and textures through
 * composition locals, and wraps the content in a MaterialTheme whose scheme is derived from the
 * palette. Page modifiers read those locals: smthPaper draws a retro texture looked up by drawable
 * id, and smthPagePattern chooses paper, a drawn terminal grid, or nothing. Outside a retro
 * SMTHTheme the texture map is empty, so the paper modifiers add nothing.
 */
package unnamed

import android.content.ContextWrapper
import android.graphics.BitmapShader
import android.graphics.Matrix
import android.graphics.Shader
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.renvolix.smth.R
import com.renvolix.smth.TopicScreenState

/**
 * Smth theme composition locals and factory.
 *
 * Each theme mode has its own palette. Retro pages are drawn over paper
 * textures and Term pages over a CRT-style grid with scanlines; the other
 * themes keep their solid palettes.
 */

val LocalColors = staticCompositionLocalOf { createDefaultColors() }
/**
 * Like the other defaults here, this value is only seen by code read outside any SMTHTheme, which
 * provides all of these locals.
 */
val LocalShapes = staticCompositionLocalOf { defaultShapes() }
val LocalDarkTheme = staticCompositionLocalOf { defaultDarkTheme() }
/**
 * With the empty default map, smthPaper finds no brush for any id and returns its modifier
 * unchanged.
 */
val LocalPaperTextures = staticCompositionLocalOf<Map<Int, ShaderBrush>> { emptyPaperTextures() }

/**
 * Fallback palette uses the light palette's colors but omits toolbarBorder, backgroundImage,
 * backgroundImageAlpha, onAccent and disabledText, which keep SmthColors defaults.
 */
private fun createDefaultColors(): SmthColors = SmthColors(
    background = Color(0xFFF5F5F5),
    card = Color.White,
    primaryText = Color(0xFF161B22),
    secondaryText = Color(0xFF4F5E6E),
    tertiaryText = Color(0xFF8F9CAD),
    accent = Color(0xFF247B82),
    accentStrong = Color(0xFF36868C),
    border = Color(0xFFE4E4E4),
    toolbarBackground = Color(0xFFF5F5F5),
    selection = Color(0xFFDDE9EC).copy(alpha = 0.46f),
    shadow = Color.Black.copy(alpha = 0.04f),
    overlay = Color.White.copy(alpha = 0.82f),
    tooltipBackground = Color(0xFF2B2B2B),
    snackbarBackground = Color(0xFF2B2B2B),
    primaryBadge = Color(0xFFD58B86),
    secondaryBadge = Color(0xFF36868C)
)

private fun defaultShapes(): ShapeStyle = ShapeStyle.ROUNDED

/**
 * Matches the darkTheme default of SMTHTheme.
 */
private fun defaultDarkTheme(): Boolean = true

private fun emptyPaperTextures(): Map<Int, ShaderBrush> = emptyMap()

/**
 * The darkTheme parameter only feeds LocalDarkTheme and plays no part in choosing the palette or
 * Material base scheme, which come from themeMode alone. The palette is computed first because the
 * base scheme, bar contrast and texture loading all depend on it or on the mode.
 */
@Composable
fun SMTHTheme(
    themeMode: ThemeMode,
    shapeStyle: ShapeStyle,
    textStyleSet: TextStyleSet = TextStyleSet.of(0),
    darkTheme: Boolean = true,
    statusBarColor: Color? = null,
    navigationBarColor: Color? = null,
    isHeaderBar: Boolean = false,
    fontFamilyKind: FontFamilyKind = FontFamilyKind.SANS,
    edgeToEdge: Boolean = true,
    content: @Composable () -> Unit
) {
    // True only for DARK, or for AUTOMATIC while the system is in dark mode; RETRO and TERM give
    // false here.
    val useDarkColors = when {
        themeMode == ThemeMode.DARK -> true
        themeMode == ThemeMode.AUTOMATIC -> isSystemInDarkTheme()
        else -> false
    }
    // RETRO and TERM are tested before useDarkColors, so they win whatever the system mode; any
    // field a branch leaves out keeps its SmthColors default.
    val colors = when {
        // isRetroValue turns on paper textures in smthPaper and makes outlineVariant follow the
        // border below.
        themeMode == ThemeMode.RETRO -> SmthColors(
            background = Color(0.95f, 0.91f, 0.81f),
            card = Color(0.98f, 0.95f, 0.87f),
            primaryText = Color(0.2f, 0.15f, 0.09f),
            secondaryText = Color(0.38f, 0.32f, 0.23f),
            tertiaryText = Color(0.48f, 0.41f, 0.3f),
            accent = Color(0.2f, 0.26f, 0.17f),
            accentStrong = Color(0xFF3A5530),
            border = Color(0.57f, 0.47f, 0.3f, 0.22f),
            toolbarBackground = Color(0.91f, 0.85f, 0.72f),
            dangerText = Color(0.76f, 0.22f, 0.18f),
            selection = Color(0.2f, 0.26f, 0.17f, 0.12f),
            isRetroValue = true,
            shadow = Color(0.29f, 0.23f, 0.14f, 0.14f),
            quoteText = Color(0xFF706047),
            backgroundImage = R.drawable.theme_retro,
            onAccent = Color(0.98f, 0.95f, 0.87f)
        )
        // isTerminalValue selects the grid in smthPagePattern, forces the dark Material base
        // scheme, and stops header bars from using the toolbar color for status bar contrast.
        themeMode == ThemeMode.TERM -> SmthColors(
            background = Color(0.0f, 0.004f, 0.002f),
            card = Color(0.002f, 0.018f, 0.008f, 0.82f),
            primaryText = Color(0xFF70FF66),
            secondaryText = Color(0xFF00EB5C),
            tertiaryText = Color(0xFF007A38),
            accent = Color(0xFF00D1EB),
            accentStrong = Color(0xFF001B0C),
            border = Color(0.0f, 0.92f, 0.36f, 0.66f),
            isTerminalValue = true,
            toolbarBackground = Color(0.006f, 0.06f, 0.026f, 0.9f),
            toolbarBorder = Color(0.44f, 1.0f, 0.4f, 0.82f),
            dangerText = Color(1.0f, 0.58f, 0.68f),
            selection = Color(0xFF00D1EB).copy(alpha = 0.18f),
            shadow = Color(0.0f, 0.92f, 0.36f, 0.34f),
            quoteText = Color(0xFF00AD48),
            backgroundImage = R.drawable.theme_term,
            backgroundImageAlpha = 0.65f,
            onAccent = Color.Black
        )
        useDarkColors -> SmthColors(
            background = Color(0xFF101010),
            card = Color(0xFF1C1C1C),
            primaryText = Color(0xFFDCDCDC),
            secondaryText = Color(0xFFDCDCDC),
            tertiaryText = Color(0xFF808080),
            accent = Color(0xFF258FA7),
            accentStrong = Color(0xFF1C1C1C),
            border = Color.White.copy(alpha = 0.08f),
            toolbarBackground = Color(0xFF303030),
            toolbarBorder = Color.White.copy(alpha = 0.0704f),
            selection = Color(0xFF258FA7).copy(alpha = 0.16f),
            shadow = Color.Black.copy(alpha = 0.22f),
            quoteText = Color(0xFFA3A3A3),
            quoteBorder = Color(0xFF258FA7),
            overlay = Color(0xFFA3A3A3),
            warningText = Color(0xFFE08C08),
            linkText = Color(0xFF67BFD1),
            highlight = Color(0xFF258FA7).copy(alpha = 0.16f),
            codeBackground = Color(0xFF303030),
            inputBackground = Color(0xFF303030),
            menuBackground = Color(0xFF303030),
            backgroundImage = R.drawable.theme_dark,
            backgroundImageAlpha = 0.78f,
            onAccent = Color.Black
        )
        else -> SmthColors(
            background = Color(0xFFF5F5F5),
            card = Color.White,
            primaryText = Color(0xFF161B22),
            secondaryText = Color(0xFF4F5E6E),
            tertiaryText = Color(0xFF8F9CAD),
            accent = Color(0xFF247B82),
            accentStrong = Color(0xFF36868C),
            border = Color(0xFFE4E4E4),
            toolbarBackground = Color(0xFFF5F5F5),
            toolbarBorder = Color(0xFFE4E4E4),
            selection = Color(0xFFDDE9EC).copy(alpha = 0.46f),
            shadow = Color.Black.copy(alpha = 0.04f),
            overlay = Color.White.copy(alpha = 0.82f),
            backgroundImage = R.drawable.theme_light,
            backgroundImageAlpha = 1.0f,
            onAccent = Color.White,
            tooltipBackground = Color(0xFF2B2B2B),
            disabledText = Color(0xFF999999),
            snackbarBackground = Color(0xFF2B2B2B),
            primaryBadge = Color(0xFFD58B86),
            secondaryBadge = Color(0xFF36868C)
        )
    }
    // Retro gets the light base because useDarkColors is false for it; terminal always gets the
    // dark base. For example, AUTOMATIC with the system in dark mode gives the dark base.
    val colorScheme = if (!useDarkColors && !colors.isTerminalValue) lightColorScheme() else darkColorScheme()

    // Walk up the context chain to find the hosting activity.
    val context = LocalView.current.context
    // The chain ends when a context is not a ContextWrapper, since the safe cast yields null; with
    // no ComponentActivity found, activity is null and the effect below does nothing.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<ComponentActivity>()
        .firstOrNull()

    // An explicit statusBarColor wins; otherwise header bars use the toolbar background (except in
    // terminal) and others use the page background. A luminance below 0.5 counts as dark: the
    // light background 0xFFF5F5F5 gives about 0.91, so false.
    val darkStatusBar = (statusBarColor
        ?: if (isHeaderBar && !colors.isTerminalValue) colors.toolbarBackground else colors.background)
        .luminance() < 0.5f
    // Same rule for the navigation bar, with only the explicit color or the page background
    // considered.
    val darkNavigationBar = (navigationBarColor ?: colors.background).luminance() < 0.5f

    // Keyed on the activity and both flags, so edge-to-edge is reapplied only when one changes,
    // not on every recomposition.
    LaunchedEffect(activity, darkStatusBar, darkNavigationBar) {
        // Each detector lambda returns the flag computed from the palette instead of the system's
        // dark mode, so icon contrast follows the colors actually behind the bars.
        activity?.enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT
            ) { darkStatusBar },
            navigationBarStyle = SystemBarStyle.auto(
                0xE6FFFFFF.toInt(),
                0x801B1B1B.toInt()
            ) { darkNavigationBar }
        )
    }

    // Resources come from LocalContext while the activity search above uses the view's context.
    val resources = LocalContext.current.resources
    val density = LocalDensity.current.density
    // Bitmaps are decoded once per mode, resources and density; any change of these rebuilds all
    // brushes.
    val paperTextures = remember(themeMode, resources, density) {
        // Non-retro modes get an empty map, so smthPaper draws nothing for them.
        if (themeMode != ThemeMode.RETRO) emptyMap()
        else {
            // The map is keyed by drawable id, the same value smthPaper and paperTexture look up.
            listOf(
                R.drawable.paper_texture_fine,
                R.drawable.paper_texture_grain,
                R.drawable.paper_texture_fiber,
                R.drawable.paper_texture_page
            ).associateWith { id ->
                val image = ImageBitmap.imageResource(resources, id)
                // The fine texture is scaled by density over 2, the others by density over 3. At
                // density 3.0 the fine tile draws at 1.5x and the rest at 1.0x.
                val divisor = if (id == R.drawable.paper_texture_fine) 2.0f else 3.0f
                // REPEAT on both axes lets one bitmap fill a rectangle of any size.
                val shader: Shader = BitmapShader(image.asAndroidBitmap(), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                // Scale the tile with the screen density.
                val matrix = Matrix()
                val scale = density / divisor
                matrix.setScale(scale, scale)
                // The scale lives in the shader's local matrix, so the brush carries the tile size
                // wherever it is drawn.
                shader.setLocalMatrix(matrix)
                ShaderBrush(shader)
            }
        }
    }

    // Locals are provided outside MaterialTheme so both the content and the scheme built inside
    // can read them.
    CompositionLocalProvider(
        LocalUiFlags provides edgeToEdge,
        LocalFontFamilyKind provides fontFamilyKind,
        LocalColors provides colors,
        LocalShapes provides shapeStyle,
        LocalTypography provides textStyleSet,
        LocalDarkTheme provides darkTheme,
        LocalPaperTextures provides paperTextures
    ) {
        // Container levels composite the translucent selection over the card to get one color. In
        // terminal, the card's alpha 0.82 under selection alpha 0.18 gives about 0.18 + 0.82 ×
        // 0.82 ≈ 0.85, still translucent.
        val themedColorScheme = colorScheme.copy(
            primary = colors.accent,
            background = colors.background,
            surface = colors.card,
            onSurface = colors.primaryText,
            onBackground = colors.primaryText,
            secondary = colors.secondaryText,
            surfaceVariant = colors.background,
            surfaceContainerLowest = colors.background,
            surfaceContainerLow = colors.card,
            surfaceContainer = colors.selection.compositeOver(colors.card),
            surfaceContainerHigh = colors.selection.compositeOver(colors.card),
            surfaceContainerHighest = colors.background,
            surfaceTint = Color.Transparent,
            secondaryContainer = colors.accent.copy(alpha = 0.15f).compositeOver(colors.card),
            onSecondaryContainer = colors.primaryText,
            onSurfaceVariant = colors.secondaryText,
            outline = colors.border,
            outlineVariant = if (colors.isRetroValue) colors.border else colorScheme.outlineVariant,
            error = colors.dangerText
        )
        // Typography is rebuilt only when the font family kind changes.
        val typography = remember(fontFamilyKind) {
            FontFamilyProvider.createTypography(fontFamilyKind)
        }

        MaterialTheme(
            colorScheme = themedColorScheme,
            typography = typography,
            content = content
        )
    }
}

/**
 * Theme-aware page modifier. Retro gets a paper texture, Term gets a CRT grid
 * with scanlines and a diagonal tint, and all other themes are unchanged.
 */
@Composable
fun Modifier.smthPagePattern(): Modifier {
    // The palette is read once during composition; the grid lambda captures it, so drawing never
    // reads the local.
    val themeColors = LocalColors.current
    return when {
        // Retro pages use the page texture; smthPaper repeats the retro check and may still return
        // the modifier unchanged if no brush exists.
        themeColors.isRetroValue -> this.smthPaper(R.drawable.paper_texture_page)
        // Every theme that is neither retro nor terminal keeps the modifier as is.
        !themeColors.isTerminalValue -> this
        else -> drawBehind { drawGridPattern(themeColors) }
    }
}

/**
 * Two early exits: a non-retro palette, or an id missing from the loaded texture map.
 */
@Composable
fun Modifier.smthPaper(textureRes: Int): Modifier {
    if (!LocalColors.current.isRetroValue) return this
    // Only the four drawables loaded in SMTHTheme resolve here; any other id draws nothing.
    val tex = LocalPaperTextures.current[textureRes] ?: return this
    return this.drawBehind { drawPaperTexture(tex) }
}

/**
 * Returns three transparent stops for every palette, so a gradient built from it paints nothing.
 */
fun SmthColors.pageGradientColors(): List<Color> =
    listOf(Color.Transparent, Color.Transparent, Color.Transparent)

/**
 * The rectangle covers the whole draw area and the repeating shader tiles across it.
 */
private fun DrawScope.drawPaperTexture(texture: ShaderBrush) {
    drawRect(brush = texture)
}

/**
 * All lines use Screen blending, which can only lighten the background filled first; line count
 * grows with the area drawn.
 */
private fun DrawScope.drawGridPattern(colors: SmthColors) {
    // The grid and scanlines are drawn over the theme background.
    drawRect(color = colors.background)

    val green = Color(0.0f, 0.92f, 0.36f)
    // Every offset below is a whole multiple of this 16 dp cell, converted with the current
    // density.
    val cell = 16.dp.toPx()

    // Vertical grid lines, every fourth one stronger.
    val columns = (size.width / cell).toInt()
    // The range is inclusive, so there is a line at x = 0 and one at the last whole cell. A width
    // of 360 dp gives 22 cells and 23 lines, the last at 352 dp, with stronger lines at 0, 4, …,
    // 20.
    for (column in 0..columns) {
        val major = column % 4 == 0
        val x = column * cell
        drawLine(
            color = green.copy(alpha = if (major) 0.2f else 0.08f),
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = (if (major) 0.8.dp else 0.5.dp).toPx(),
            blendMode = BlendMode.Screen
        )
    }

    // Horizontal grid lines, every fourth one stronger.
    val rows = (size.height / cell).toInt()
    // Rows follow the same rule as columns, using the height.
    for (row in 0..rows) {
        val major = row % 4 == 0
        val y = row * cell
        drawLine(
            color = green.copy(alpha = if (major) 0.2f else 0.08f),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = (if (major) 0.8.dp else 0.5.dp).toPx(),
            blendMode = BlendMode.Screen
        )
    }

    // Faint horizontal scanlines.
    val scanlineStep = 5.dp.toPx()
    // Scanlines are 1 dp thick and 5 dp apart, again inclusive of y = 0.
    val scanlines = (size.height / scanlineStep).toInt()
    for (line in 0..scanlines) {
        val y = line * scanlineStep
        drawLine(
            color = green.copy(alpha = 0.035f),
            start = Offset(0f, y),
            end = Offset(size.width, y),
            strokeWidth = 1.dp.toPx(),
            blendMode = BlendMode.Screen
        )
    }

    // Diagonal tint across the whole page.
    val tint = Color(0.0f, 0.52f, 0.24f)
    // The three stops are spaced evenly along the diagonal: alpha 0.2 at the top left, clear in
    // the middle, alpha 0.08 at the bottom right.
    val sweep = listOf(
        tint.copy(alpha = 0.2f),
        Color.Transparent,
        tint.copy(alpha = 0.08f)
    )
    drawRect(
        brush = Brush.linearGradient(
            colors = sweep,
            start = Offset.Zero,
            end = Offset(size.width, size.height)
        )
    )
}

/**
 * The theme's locals under the names the decompiled views use: the palette, and the shape style,
 * which is also their corner style.
 */
fun getLocalSmthColors() = LocalColors
/**
 * Shape style and corner style are the same local, so providing LocalShapes sets both.
 */
fun getLocalShapeStyle() = LocalShapes
fun getLocalCornerStyle() = LocalShapes

/**
 * The topic screen's display state. Where no topic screen provides it (the About rows), it is the
 * palette's accent, body and secondary text colors, without post locations.
 */
val LocalScreenState = compositionLocalWithComputedDefaultOf {
    // currentValue resolves the palette provided at the reading position, so the default follows
    // the enclosing SMTHTheme.
    val colors = LocalColors.currentValue
    // The last argument is false, so the computed default never shows post locations.
    TopicScreenState(colors.accentColor, colors.bodyTextColor, colors.secondaryTextColor, false)
}

/** The page gradient of the top background; see [pageGradientColors]. */
fun topBackgroundColors(colors: SmthColors): List<Color> = colors.pageGradientColors()

/** [smthPaper] and [smthPagePattern] for the decompiled views, which hand in their composer. */
@Composable
fun surfaceTexture(modifier: Modifier, textureRes: Int): qxe = qxe(modifier.smthPaper(textureRes))

/**
 * Same as surfaceTexture: the paper modifier wrapped in qxe.
 */
@Composable
fun paperModifier(modifier: Modifier, textureRes: Int): qxe = qxe(modifier.smthPaper(textureRes))

/**
 * Wraps smthPagePattern, so outside retro and terminal the given modifier comes back unchanged
 * inside qxe.
 */
@Composable
fun pagePatternModifier(modifier: Modifier): qxe = qxe(modifier.smthPagePattern())

/** The paper of a retro surface: card, panel or dark paper. Other themes draw none. */
@Composable
fun Modifier.paperTexture(texture: CardTextures): Modifier = smthPaper(
    when (texture) {
        // Cards use the fine texture, which is scaled differently from the other three.
        CardTextures.CARD -> R.drawable.paper_texture_fine
        CardTextures.PANEL -> R.drawable.paper_texture_fiber
        CardTextures.DARK -> R.drawable.paper_texture_grain
    }
)
