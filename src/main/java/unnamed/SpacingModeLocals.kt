@file:JvmName("SpacingModeKt")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** The layout density of lists and cards; standard where the root provides none. */
val LocalSpacingMode = staticCompositionLocalOf { SpacingMode() }
