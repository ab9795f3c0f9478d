@file:JvmName("ImageLocals")

package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/** Attachment images show a failed load as still loading while this is true. */
val LocalShowErrorAsLoading = staticCompositionLocalOf { false }

/** The web image session; null takes the one provided for the context. */
val LocalSessionStore = staticCompositionLocalOf<WebImageSessionStore?> { null }

/** Told of each attachment image that failed, with its id and the error. */
val LocalImageErrorHandler = staticCompositionLocalOf<z1a<String, Any?, oyp>?> { null }
