/*
 * Builds a Material 3 Typography that keeps the default type scale and sets the font family of
 * every text style to the one chosen from kind.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

/**
 * Material's type scale in the reading font: sans-serif for SANS, serif for any other kind.
 */
object FontFamilyProvider {
    fun createTypography(kind: FontFamilyKind): Typography {
        val family = if (kind == FontFamilyKind.SANS) FontFamily.SansSerif else FontFamily.Serif
        // The default Typography supplies each style's size, weight, line height and letter
        // spacing, and only the family is changed below.
        val base = Typography()
        // This local extension captures family, and copy keeps every other attribute of the
        // default style.
        fun TextStyle.inFamily() = copy(fontFamily = family)
        return Typography(
            displayLarge = base.displayLarge.inFamily(),
            displayMedium = base.displayMedium.inFamily(),
            displaySmall = base.displaySmall.inFamily(),
            headlineLarge = base.headlineLarge.inFamily(),
            headlineMedium = base.headlineMedium.inFamily(),
            headlineSmall = base.headlineSmall.inFamily(),
            titleLarge = base.titleLarge.inFamily(),
            titleMedium = base.titleMedium.inFamily(),
            titleSmall = base.titleSmall.inFamily(),
            bodyLarge = base.bodyLarge.inFamily(),
            bodyMedium = base.bodyMedium.inFamily(),
            bodySmall = base.bodySmall.inFamily(),
            labelLarge = base.labelLarge.inFamily(),
            labelMedium = base.labelMedium.inFamily(),
            labelSmall = base.labelSmall.inFamily()
        )
    }
}
