@file:JvmName("FontScaleKt")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The reading font scale; unscaled where the root provides none. */
val LocalFontScale = staticCompositionLocalOf { FontScale() }
