/*
 * Forwards values and sources to a LiveDataWriter, running each call on the main thread.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class LiveDataScopeImpl<T>(
    var delegate: LiveDataWriter<T>,
    scope: CoroutineContext,
) : LiveDataScope<T> {
    /**
     * Adding Dispatchers.Main.immediate overrides any dispatcher in the given context, and
     * immediate skips a redispatch when the caller is already on the main thread.
     */
    private val scope = scope + Dispatchers.Main.immediate

    override val latestValue: T?
        get() = delegate.value

    override suspend fun emitSource(source: LiveData<T>) = withContext(scope) {
        delegate.emitSource(source)
    }

    override suspend fun emit(value: T) = withContext(scope) {
        delegate.clear()
        delegate.setValue(value)
    }
}
