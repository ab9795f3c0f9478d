// Stands in for R8-shrunk androidx.window types (tjr WindowAreaSessionPresentation, jci its window lookup, ie ActivityStack, slg OverlayAttributes) and androidx.activity/core ones (ci7 EdgeToEdgeBase, tmr WindowInsetsControllerCompat, wjr WindowCompat), plus hf1 (BackHandler).
@file:Suppress("ClassName", "FunctionName", "unused")

package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composer
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.window.extensions.area.ExtensionWindowAreaPresentation

/** WindowAreaSessionPresentation: a sets the content view, n gives the context. */
interface tjr : AutoCloseable {
    fun a(view: View)
    fun getWindow(): Window?
    fun n(): Context
}

object jci {
    object a {
        /** Before vendor API level 4 the window is the presentation context's own, when that context is an activity. */
        @JvmStatic fun a(presentation: ExtensionWindowAreaPresentation): Window? = (presentation.presentationContext as? Activity)?.window
    }
}

/** ActivityStack: a tells whether the stack holds the activity. */
class ie(private val activitiesInProcess: List<Activity>) {
    fun a(activity: Activity) = activity in activitiesInProcess
    override fun toString() = "ActivityStack{activitiesInProcess=$activitiesInProcess}"
}

/** OverlayAttributes: the overlay's bounds. */
data class slg(val bounds: Rect)

/** EdgeToEdgeBase: a (setUp) does nothing; the API-level variants override it. */
open class ci7 {
    open fun a(statusBarStyle: yqn, navigationBarStyle: yqn, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {}
}

class tmr(window: Window, view: View) {
    private val c = WindowInsetsControllerCompat(window, view)
    fun i(light: Boolean) { c.isAppearanceLightStatusBars = light }
    fun h(light: Boolean) { c.isAppearanceLightNavigationBars = light }
}

object wjr {
    @JvmStatic fun c(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
}

object hf1 {
    /** BackHandler at the composer level (the call passes the composer and flags itself). */
    @JvmStatic fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, default: Int) =
        BackHandlerCall.a(enabled, onBack, composer, changed, default)
}
