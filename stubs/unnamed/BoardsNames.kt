// Stands in for R8's names the board screens call: kotlinx.coroutines.BuildersKt (ol2.e = launch$default) and ColorScheme.K (surface, the pinned sheet's background).
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object ol2 {
    /** Mask bit 1 leaves the context unset, bit 2 the start; [block] is a suspend lambda (x85, j35) of the caller. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int, marker: Any?): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            block as suspend CoroutineScope.() -> Unit,
        )
}

/** The surface color, which the pinned-topics sheet and its header are drawn on. */
fun ColorScheme.K(): Color = surface
