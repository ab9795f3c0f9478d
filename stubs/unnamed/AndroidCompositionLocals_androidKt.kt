// Stands in for androidx.compose.ui.platform.AndroidCompositionLocals_androidKt called by R8 member letters (c LocalConfiguration, d LocalContext, j LocalView), for files that do not import the real facade; the real locals are handed out.
@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object AndroidCompositionLocals_androidKt {
    @JvmStatic fun c() = LocalConfiguration
    @JvmStatic fun d() = LocalContext
    @JvmStatic fun j() = LocalView
    @JvmStatic fun getLocalContext() = LocalContext
    @JvmStatic fun getLocalView() = LocalView
}
