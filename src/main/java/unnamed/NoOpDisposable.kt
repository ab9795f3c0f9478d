package unnamed

import androidx.compose.runtime.DisposableEffectResult

// Effect result that does nothing on dispose
internal class NoOpDisposable : DisposableEffectResult {
    /**
     * Used when already fully drawn, since no watcher exists to release.
     */
    override fun dispose() {}
}
