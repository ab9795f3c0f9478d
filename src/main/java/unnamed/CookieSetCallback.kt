/*
 * Bridges a WebView ValueCallback to a coroutine by resuming the waiting continuation with the
 * Boolean it receives.
 */
package unnamed

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CookieSetCallback(private val continuation: CancellableContinuation<Boolean>) : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean) = continuation.resume(value)
}
