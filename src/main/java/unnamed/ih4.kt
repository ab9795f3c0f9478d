@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

private val sheetHandle: @Composable () -> Unit = { SharedViews.smthSheetDragHandle(im4.w(currentComposer), 0) }

/** ComposableSingletons of TopicPageJumpSheet: b the sheet's drag handle (SharedViews.smthSheetDragHandle). */
object ih4 {
    object a {
        fun b() = singleton(sheetHandle)
    }
}
