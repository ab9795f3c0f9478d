/*
 * Implements a transformable state that sends every zoom, pan and rotation step to the supplied
 * callback. Each transform call runs its block under a mutator mutex at the given priority, so a
 * new transform of equal or higher priority cancels the one running. The observable in-progress
 * flag is true for as long as a block runs.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.coroutineScope

private class DefaultTransformState(private val onTransformation: (zoomChange: Float, panChange: Offset, rotationChange: Float) -> Unit) : TransformableState {
    private val transformScope: TransformScope = object : TransformScope {
        override fun transformBy(zoomChange: Float, panChange: Offset, rotationChange: Float) {
            onTransformation(zoomChange, panChange, rotationChange)
        }
    }
    private val mutatorMutex = MutatorMutex()
    private val isTransforming = mutableStateOf(false)
    override val isTransformInProgress: Boolean
        get() = isTransforming.value

    override suspend fun transform(transformPriority: MutatePriority, block: suspend TransformScope.() -> Unit) = coroutineScope {
        mutatorMutex.mutateWith(transformScope, transformPriority) {
            isTransforming.value = true
            try {
                block()
            } finally {
                // This is in finally so the flag clears even when the block throws or is cancelled
                // by a competing transform.
                isTransforming.value = false
            }
        }
    }
}
