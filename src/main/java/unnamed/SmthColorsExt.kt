@file:JvmName("SmthColorsKt")

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The screens name the theme's palette local after the palette; both are [LocalColors].
 */
val LocalSmthColors: ProvidableCompositionLocal<SmthColors> get() = LocalColors
val LocalAppColors: ProvidableCompositionLocal<SmthColors> get() = LocalColors

/**
 * Builds the palette from the theme's names: the three text colors are primary, secondary and
 * muted, the toolbar is the header, border the outline, selection the soft accent, shadow the card
 * shadow, overlay the elevated surface and the background image the Mine header's image. Colors
 * left Unspecified take the palette's own defaults. The palette has no slot for accentStrong,
 * toolbarBorder, the badges, the tooltip, snackbar, quote, warning, link, highlight, code, menu,
 * disabled and on-accent colors, so those are not kept.
 */
fun SmthColors(
    background: Color,
    card: Color,
    primaryText: Color,
    secondaryText: Color,
    tertiaryText: Color,
    accent: Color,
    accentStrong: Color,
    border: Color,
    toolbarBackground: Color,
    toolbarBorder: Color = Color.Unspecified,
    selection: Color,
    shadow: Color,
    overlay: Color = Color.Unspecified,
    tooltipBackground: Color = Color.Unspecified,
    snackbarBackground: Color = Color.Unspecified,
    primaryBadge: Color = Color.Unspecified,
    secondaryBadge: Color = Color.Unspecified,
    dangerText: Color = Color.Unspecified,
    quoteText: Color = Color.Unspecified,
    quoteBorder: Color = Color.Unspecified,
    warningText: Color = Color.Unspecified,
    linkText: Color = Color.Unspecified,
    highlight: Color = Color.Unspecified,
    codeBackground: Color = Color.Unspecified,
    inputBackground: Color = Color.Unspecified,
    menuBackground: Color = Color.Unspecified,
    disabledText: Color = Color.Unspecified,
    onAccent: Color = Color.Unspecified,
    isRetroValue: Boolean = false,
    isTerminalValue: Boolean = false,
    backgroundImage: Int? = null,
    backgroundImageAlpha: Float = 1f,
): SmthColors {
    // Bits of the palette's mask constructor: a set bit takes the palette default.
    var mask = 0x400 or 0x8000 or 0x20000 or 0x40000 or 0x80000 or 0x100000 or 0x200000 or
        0x800000 or 0x4000000 or 0x8000000 or 0x10000000 or 0x20000000 or 0x40000000 or Int.MIN_VALUE
    if (overlay == Color.Unspecified) mask = mask or 0x200
    if (dangerText == Color.Unspecified) mask = mask or 0x800
    if (inputBackground == Color.Unspecified) mask = mask or 0x400000
    // The header's selected text (the search tabs, the terminal's quick-post pill) is the primary
    // text, its other text a 0.72 copy (the terminal's: secondary), retro's too: its header is light.
    fun v(c: Color) = c.value.toLong()
    return SmthColors(
        v(background), v(card), v(primaryText), v(secondaryText), v(tertiaryText), v(accent),
        v(toolbarBackground), v(border), isTerminalValue, v(overlay), 0L, v(dangerText), v(selection),
        isRetroValue, v(shadow), 0L, v(primaryText), 0L, 0L, 0L, 0L, 0L, v(inputBackground), 0L, backgroundImage,
        backgroundImageAlpha, 0L, 0L, 0L, 0L, null, null, mask, null
    )
}

private fun color(value: Long) = Color(value.toULong())

/** The palette's own tokens, as Colors. */
val SmthColors.background: Color get() = color(component1())
val SmthColors.card: Color get() = color(component2())
val SmthColors.primary: Color get() = color(component3())
val SmthColors.secondary: Color get() = color(component4())
val SmthColors.muted: Color get() = color(component5())
val SmthColors.accent: Color get() = color(component6())
/** Outline as Material has it: a mid tone for outlines and quiet text (message times); lines are [border]. */
val SmthColors.outline: Color get() = muted
val SmthColors.danger: Color get() = color(component12())
val SmthColors.accentSoft: Color get() = color(component13())

/** The names the screens use for the same tokens. */
val SmthColors.textPrimary get() = primary
val SmthColors.primaryText get() = primary
val SmthColors.text get() = primary
val SmthColors.onSurface get() = primary
val SmthColors.textSecondary get() = secondary
val SmthColors.secondaryText get() = secondary
val SmthColors.secondaryValue get() = secondary
val SmthColors.onSurfaceVariant get() = secondary
val SmthColors.iconTint get() = secondary
val SmthColors.textTertiary get() = muted
val SmthColors.tertiaryText get() = muted
val SmthColors.tertiary get() = muted
val SmthColors.mutedValue get() = muted
val SmthColors.textHint get() = muted
val SmthColors.iconMuted get() = muted
val SmthColors.accentValue get() = accent
val SmthColors.emphasis get() = accent
val SmthColors.editorInsert get() = accent
fun SmthColors.highlight(): Color = accent
val SmthColors.cardValue get() = card
val SmthColors.cardBackground get() = card
val SmthColors.surface get() = card
val SmthColors.surfaceVariant get() = background
val SmthColors.pageBackground get() = background
val SmthColors.border get() = color(component8())
val SmthColors.divider get() = border
val SmthColors.outlineColor get() = border
val SmthColors.lineSoft get() = color(cardOutline)
val SmthColors.outlineVariant get() = color(cardOutline)
val SmthColors.avatarBorder get() = color(cardOutline)
val SmthColors.error get() = danger
val SmthColors.dangerText get() = danger
val SmthColors.swipeAction get() = danger
val SmthColors.selection get() = accentSoft
val SmthColors.secondaryContainer get() = color(controlBackground)
val SmthColors.accentContainer get() = color(controlBackground)
val SmthColors.chipBackground get() = color(controlBackground)
val SmthColors.surfaceContainerHigh get() = color(inputBackground)
val SmthColors.backgroundSoft get() = color(inputBackground)
val SmthColors.searchFieldBackground get() = color(inputBackground)
val SmthColors.avatarBackground get() = color(inputBackground)
val SmthColors.toolbarBackground get() = color(header)
val SmthColors.tabSelected get() = color(headerSelectedForeground)
val SmthColors.tabUnselected get() = color(headerForeground)
val SmthColors.tabIndicator get() = color(headerUnderline)
val SmthColors.bodyText get() = color(postBodyTextColor)
val SmthColors.success get() = color(accentForeground)
/**
 * The contrast pair (foreground, background) as text: on dark themes its light colour, on retro
 * paper its dark one, else its foreground; and its dark colour.
 */
private val SmthColors.contrastPair get() = listOf(color(contrastForeground), color(contrastBackground))
val SmthColors.invertedText get() = if (isDarkTheme) contrastPair.maxBy { it.luminance() } else if (retro) invertedTextDark else contrastPair[0]
val SmthColors.invertedTextDark get() = contrastPair.minBy { it.luminance() }
val SmthColors.accentSurface get() = color(contrastBackground)
fun SmthColors.headerColors(): List<Color> = listOf(color(header))

/** Dark, retro (paper) and terminal (accent-colored) themes. */
val SmthColors.isDark get() = isDarkTheme
val SmthColors.isRetro get() = retro
val SmthColors.isRetroValue get() = retro
val SmthColors.isTerminalValue get() = terminal
val SmthColors.isAccentTheme get() = terminal

/** Retro pages put the Mine header on dark paper: the contrast background under a faint texture. */
val SmthColors.paperStyle: CardTextures? get() = if (retro) CardTextures.DARK else null
val SmthColors.paperColor get() = color(contrastBackground)
val SmthColors.paperAlpha get() = 0.15f * mineHeaderBackgroundImageOpacity

/** A copy with another background and text color, e.g. black for video pages. */
fun SmthColors.copy(background: Color = this.background, onBackground: Color = primary): SmthColors =
    copy(
        background.value.toLong(), component2(), onBackground.value.toLong(), component4(), component5(),
        component6(), component7(), component8(), component9(), component10(), component11(), component12(),
        component13(), component14(), component15(), component16(), component17(), component18(),
        component19(), component20(), component21(), component22(), component23(), component24(),
        component25(), component26(), component27(), component28(), component29(), component30(),
        component31(), component32()
    )

/** The same tokens as calls, as the account sheet reads them. */
fun SmthColors.accent(): Color = accent
fun SmthColors.background(): Color = background
fun SmthColors.divider(): Color = border
fun SmthColors.surfaceVariant(): Color = background
fun SmthColors.textPrimary(): Color = primary
fun SmthColors.textSecondary(): Color = secondary

/** The profile page reads two tokens through their getter names. */
@JvmName("secondaryColor")
fun SmthColors.getSecondary(): Color = secondary
@JvmName("accentColor")
fun SmthColors.getAccent(): Color = accent

/** The unread dot's color; null where the palette has none, and each caller then has its own red. */
val SmthColors.dotColor: Color? get() = notificationDotColor?.let { color(it.unbox()) }
val SmthColors.unreadDot: Color? get() = dotColor
val SmthColors.badge: Color? get() = dotColor
