/*
 * Adapts one delta-consuming function into a Compose Scrollable2DState. Gesture scrolls run
 * through a MutatorMutex, so a new scroll of equal or higher priority cancels the one in progress.
 * A snapshot-state flag marks the span of each such scroll. Raw dispatch calls the consumer
 * directly, outside that mutual exclusion.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.Scrollable2DScope
import androidx.compose.foundation.gestures.Scrollable2DState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

internal class DefaultScrollable2DState(
    val deltaConsumer: (Offset) -> Offset
) : Scrollable2DState {
    private val scrollScopeImpl: Scrollable2DScope =
        object : Scrollable2DScope {
            override fun scrollBy(delta: Offset): Offset {
                // If either axis is NaN, nothing is consumed and the consumer is never called.
                if (delta.x.isNaN() || delta.y.isNaN()) return Offset.Zero
                return deltaConsumer(delta)
            }
        }

    private val mutatorMutex = MutatorMutex()
    /**
     * Held in Compose state, so anything reading isScrollInProgress recomposes when a scroll
     * starts or ends.
     */
    private val scrollInProgress = mutableStateOf(false)

    override val isScrollInProgress: Boolean
        get() = scrollInProgress.value

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend Scrollable2DScope.() -> Unit
    ) {
        coroutineScope {
            mutatorMutex.mutateWith(scrollScopeImpl, scrollPriority) {
                scrollInProgress.value = true
                try {
                    block.invoke(scrollScopeImpl)
                } finally {
                    // The flag is cleared in finally, so it also resets when a higher-priority
                    // scroll cancels this block.
                    scrollInProgress.value = false
                }
            }
        }
    }

    /**
     * This path skips the mutex, the NaN filter and the in-progress flag.
     */
    override fun dispatchRawDelta(delta: Offset): Offset {
        return deltaConsumer(delta)
    }

    override fun canScroll(delta: Offset): Boolean = true
}
