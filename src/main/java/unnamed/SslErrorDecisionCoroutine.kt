/*
 * Decides one WebView SSL error in a coroutine launched by TopicWebViewClient. It proceeds only if
 * the handler verifies the certificate and the WebView and session snapshot are still current.
 * Otherwise it cancels. The finally block answers the SslErrorHandler once, even after an
 * exception or cancellation.
 */
package unnamed

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SslErrorDecisionCoroutine(
    private val handler: NewsmthSslErrorHandler,
    private val error: SslError,
    private val view: WebView,
    private val sessionStore: WebImageSessionStore,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val callback: SslErrorHandler,
    private val webView: MutableState<WebView?>,
    private val errorState: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit {
        var accepted = false
        try {
            accepted = handler.verifyCertificate(error) && view === webView.value && sessionStore.isCurrent(snapshot)
        } catch (e: CancellationException) {
            // Rethrowing cancellation still runs finally, where accepted is false, so a cancelled
            // scope rejects the certificate.
            throw e
        } catch (e: Exception) {
            // Any failure leaves the certificate rejected
        } finally {
            if (accepted) {
                callback.proceed()
            } else {
                callback.cancel()
                // A rejection for a view or session that has since been replaced leaves the newer
                // page's error flag alone.
                if (view === webView.value && sessionStore.isCurrent(snapshot)) {
                    errorState.value = true
                }
            }
        }
    }
}
