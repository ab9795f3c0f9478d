@file:JvmName("AppLocals")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** Opens the web version of the current page; null where the screen has none. */
val LocalOpenWebVersion = staticCompositionLocalOf<l1a<Boolean, oyp>?> { null }
