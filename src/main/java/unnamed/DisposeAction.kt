/*
 * Forwards a disposable effect's disposal to the wrapped FullyDrawnWatcher's onDispose.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

internal class DisposeAction(private val watcher: FullyDrawnWatcher) : DisposableEffectResult {
    override fun dispose() {
        watcher.onDispose()
    }
}
