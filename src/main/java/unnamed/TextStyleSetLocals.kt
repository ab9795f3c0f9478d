@file:JvmName("TextStyleSetKt")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The text style set SMTHTheme was given; the likes list reads it as LocalTextStyleSet. */
val LocalTypography = staticCompositionLocalOf { TextStyleSet.of(0) }
val LocalTextStyleSet get() = LocalTypography
