/*
 * Builds the DisposableEffectResult that tears down the login WebView when the dialog leaves.
 * dispose clears loginFlag first so that callbacks still arriving return early. It then cancels
 * the job, hands the SSL slots to releaseSession and destroys the view.
 */
package unnamed

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import android.webkit.SslErrorHandler

private class WebViewDisposer(
    private val loginFlag: MutableState<Boolean>,
    private val jobState: MutableState<Job?>,
    private val sessionJobState: MutableState<Job?>,
    private val errorHandlerState: MutableState<SslErrorHandler?>,
    private val webViewState: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        loginFlag.value = false
        jobState.value?.cancel()
        releaseSession(sessionJobState, errorHandlerState)
        webViewState.value?.let { webView ->
            webView.stopLoading()
            // A plain client replaces the login client before destroy, so the login client gets no
            // further callbacks.
            webView.webViewClient = WebViewClient()
            webView.removeAllViews()
            webView.destroy()
        }
        // Clearing the state keeps later code from reaching the destroyed view.
        webViewState.value = null
    }
}

/** Tears down the WEB login dialog's page when the dialog leaves. */
internal fun webViewDisposer(
    loginFlag: MutableState<Boolean>,
    jobState: MutableState<Job?>,
    sessionJobState: MutableState<Job?>,
    errorHandlerState: MutableState<SslErrorHandler?>,
    webViewState: MutableState<WebView?>,
): DisposableEffectResult = WebViewDisposer(loginFlag, jobState, sessionJobState, errorHandlerState, webViewState)
