package unnamed

/** Card and corner style: rounded cards with insets, or flat cards edge to edge. */
enum class ShapeStyle { ROUNDED, FLAT }

typealias CardStyle = ShapeStyle
typealias CornerStyle = ShapeStyle

/** The reading font. */
enum class FontFamilyKind { SANS, SERIF }

/** A colour theme; AUTOMATIC follows the system's dark mode. */
enum class ThemeMode(val label: String) {
    AUTOMATIC("跟随系统"),
    LIGHT("浅色"),
    DARK("深色"),
    RETRO("复古"),
    TERM("终端"),
}

/** The name a theme is listed under in settings. */
fun themeDisplayName(theme: ThemeMode): String = theme.label

/** The theme to use by day and by night. */
data class ThemePreferences(val dayTheme: ThemeMode = ThemeMode.LIGHT, val nightTheme: ThemeMode = ThemeMode.DARK) {
    constructor(dayTheme: ThemeMode?, nightTheme: ThemeMode?, mask: Int, marker: DefaultMarker?) :
        this(pick(mask, 1, ThemeMode.LIGHT, dayTheme ?: ThemeMode.LIGHT), pick(mask, 2, ThemeMode.DARK, nightTheme ?: ThemeMode.DARK))

    fun resolve(isDaytime: Boolean): ThemeMode = if (isDaytime) dayTheme else nightTheme
}

/** Paper textures of the retro theme's surfaces. */
enum class CardTextures { CARD, DARK, PANEL }

/**
 * The text size setting: [level] steps of 1sp added to every base size, 0 being the default. Line
 * spacing grows by half a step per level above 0.
 */
data class TextStyleSet(val level: Int) {
    val lineSpacing: Float get() = 2f + maxOf(level, 0) * 0.5f

    /** [base] grown by the level, never below [min]. */
    fun size(base: Float, min: Float = 0f): Float = maxOf(base + level, min)
    fun bodySize(base: Float): Float = size(base)
    fun fontSize(base: Float): Float = size(base)

    companion object {
        @JvmStatic
        fun of(level: Int): TextStyleSet = TextStyleSet(level)

        @JvmStatic
        fun create(level: Int): TextStyleSet = of(level)

        @JvmStatic
        fun sizeWithDefaults(styles: TextStyleSet, base: Float, min: Float, mask: Int, marker: DefaultMarker?): Float =
            styles.size(base, pick(mask, 2, 0f, min))
    }
}

/** What a piece of text is, for sizing it. */
enum class TextRole { LIST_TITLE, SUMMARY, BODY, METADATA }

typealias TextCategory = TextRole

/**
 * The reading font scale: [factor] applies to every size; the role factors apply on top for
 * [scaleFor]. Metadata never grows past [MAX_METADATA_FACTOR].
 */
data class FontScale(
    val factor: Float = 1f,
    val listTitleFactor: Float = 1f,
    val summaryFactor: Float = 1f,
    val bodyFactor: Float = 1f,
    val metadataFactor: Float = 1f,
) {
    constructor(factor: Float?, listTitleFactor: Float?, summaryFactor: Float?, bodyFactor: Float?, metadataFactor: Float?, mask: Int, marker: DefaultMarker?) :
        this(factor ?: 1f, listTitleFactor ?: 1f, summaryFactor ?: 1f, bodyFactor ?: 1f, metadataFactor ?: 1f)

    /** Extra line spacing of reading text, growing with the scale. */
    val lineSpacing: Float get() = 2f * factor

    fun scale(size: Float): Float = size * factor

    /** [size] scaled, the growth capped at [maxFactor]. */
    fun scaleBounded(size: Float, maxFactor: Float = MAX_METADATA_FACTOR): Float = size * minOf(factor, maxFactor)

    fun scaleFor(role: TextRole, size: Float): Float = when (role) {
        TextRole.LIST_TITLE -> scale(size) * listTitleFactor
        TextRole.SUMMARY -> scale(size) * summaryFactor
        TextRole.BODY -> scale(size) * bodyFactor
        TextRole.METADATA -> scaleBounded(size) * metadataFactor
    }

    companion object {
        const val MAX_METADATA_FACTOR = 1.3f

        @JvmStatic
        fun `scaleBounded$default`(scale: FontScale, size: Float, maxFactor: Float, mask: Int, marker: DefaultMarker?): Float =
            scale.scaleBounded(size, pick(mask, 2, MAX_METADATA_FACTOR, maxFactor))
    }
}

typealias FontScaler = FontScale

/** How dense lists and cards are laid out. */
enum class SpacingDensity { COMPACT, STANDARD, RELAXED }

/**
 * The list layout density: compact lists set titles and summaries 1sp smaller and their gaps
 * tighter, relaxed ones 1sp larger and looser. Gaps follow the text they separate.
 */
data class SpacingMode(val density: SpacingDensity = SpacingDensity.STANDARD) {
    private val step: Float get() = when (density) {
        SpacingDensity.COMPACT -> -1f
        SpacingDensity.STANDARD -> 0f
        SpacingDensity.RELAXED -> 1f
    }

    fun fontSize(role: TextRole, size: Float): Float =
        if (role == TextRole.LIST_TITLE || role == TextRole.SUMMARY) size + step else size

    /** [gap] grown in proportion to [size] over the [base] size it was designed for. */
    fun lineGap(gap: Float, size: Float, base: Float): Float = if (base > 0f) gap * size / base else gap

    /** [lineGap] widened or narrowed by a quarter with the density. */
    fun scaledGap(gap: Float, size: Float, base: Float): Float = lineGap(gap, size, base) * (1f + step * 0.25f)
}

/**
 * The reading typography panel: overrides of the body size, line height, paragraph gap and letter
 * spacing; null keeps the theme's value. [fontFamily] overrides the reading font. [density] is the
 * panel's 排版松紧, the lists' layout density (LocalSpacingMode).
 */
data class PostTypographyState(
    val bodySize: Float? = null,
    val lineHeight: Float? = null,
    val paragraphGap: Float? = null,
    val letterSpacing: Float? = null,
    val fontFamily: FontFamilyKind? = null,
    val density: SpacingDensity = SpacingDensity.STANDARD,
) {
    constructor(bodySize: Float?, lineHeight: Float?, paragraphGap: Float?, letterSpacing: Float?, fontFamily: FontFamilyKind?, mask: Int, marker: DefaultMarker?) :
        this(bodySize, lineHeight, paragraphGap, letterSpacing, fontFamily)
}
