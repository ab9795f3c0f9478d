// Stands in for foundation 1.10's Scrollable2DState and Scrollable2DScope (absent in Compose 1.7.6).
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

interface Scrollable2DScope {
    fun scrollBy(delta: Offset): Offset
}

interface Scrollable2DState {
    val isScrollInProgress: Boolean
    suspend fun scroll(scrollPriority: MutatePriority = MutatePriority.Default, block: suspend Scrollable2DScope.() -> Unit)
    fun dispatchRawDelta(delta: Offset): Offset
    fun canScroll(delta: Offset): Boolean
}
