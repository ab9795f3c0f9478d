/*
 * Drives the login dialog's WebView through each page load, and its lifecycle callbacks do nothing
 * while loginFlag is false. onPageStarted resets the per-load state and bumps refreshKey.
 * onPageCommitVisible and onPageFinished inject WebScripts and run autofill, and onPageFinished
 * also starts the login check. An SSL error is either cancelled at once or handed to a coroutine
 * that verifies the certificate; refreshKey and errorHandlerState let a newer load or error
 * supersede that pending check. Navigation goes through UrlInterceptor, which can rewrite or block
 * a URL.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

private class LoginWebViewClient(
    private val loginFlag: MutableState<Boolean>,
    private val jobState: MutableState<Job?>,
    private val errorHandlerState: MutableState<SslErrorHandler?>,
    private val refreshKey: MutableIntState,
    private val loadingState: MutableState<Boolean>,
    private val rememberFlag: MutableState<Boolean>,
    private val loadingCallback: androidx.compose.runtime.State<(Boolean) -> Unit>,
    private val errorCallback: androidx.compose.runtime.State<(String?) -> Unit>,
    private val dialogState: LoginDialogState,
    private val autoFillDone: MutableState<Boolean>,
    private val autoFillPending: MutableState<Boolean>,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val scope: CoroutineScope,
    private val loginJobState: MutableState<Job?>,
    private val sessionState: MutableState<MWebBrowserSession?>,
    private val usernameState: MutableState<String>,
    private val store: WebImageSessionStore,
    private val loginCallback: androidx.compose.runtime.State<(Boolean) -> Unit>,
    private val cancelCallback: androidx.compose.runtime.State<() -> Unit>,
    private val sslErrorHandler: NewsmthSslErrorHandler,
) : WebViewClient() {
    /**
     * Injects the script and starts autofill as soon as the page is first drawn. onPageFinished
     * repeats both steps, so they can run twice for one load.
     */
    override fun onPageCommitVisible(view: WebView, url: String?) {
        // Once the disposer clears loginFlag, late WebView callbacks return here and touch no
        // state.
        if (!loginFlag.value) {
            return
        }
        view.evaluateJavascript(WebScripts.script(), null)
        // onPageStarted resets loadingState to false, so true marks that the current load has
        // produced a page.
        loadingState.value = true
        runAutoFill(
            dialogState,
            loginFlag,
            autoFillDone,
            loadingState,
            autoFillPending,
            rememberFlag,
            refreshKey,
            snapshot,
            loadingCallback,
            view,
        )
    }

    override fun onPageFinished(view: WebView, url: String?) {
        if (!loginFlag.value) {
            return
        }
        view.evaluateJavascript(WebScripts.script(), null)
        loadingState.value = true
        // Ends the loading indicator that onPageStarted turned on with loadingCallback(true).
        loadingCallback.value(false)
        runAutoFill(
            dialogState,
            loginFlag,
            autoFillDone,
            loadingState,
            autoFillPending,
            rememberFlag,
            refreshKey,
            snapshot,
            loadingCallback,
            view,
        )
        // Only onPageFinished starts the login check, after autofill, and gives it the coroutine
        // scope, the login job slot, the session state and the store.
        runLoginCheck(
            scope,
            loginFlag,
            autoFillDone,
            loginJobState,
            sessionState,
            usernameState,
            store,
            snapshot,
            dialogState,
            loginCallback,
            errorCallback,
            cancelCallback,
            view,
        )
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        if (!loginFlag.value) {
            return
        }
        // Before a new load, any pending SSL check's job and held handler are handed to
        // releaseSession.
        releaseSession(jobState, errorHandlerState)
        // Each load gets a new id. An SSL check that captured 3 while the key is now 4 cancels its
        // handler instead of proceeding.
        refreshKey.intValue += 1
        // Clears the previous load's flags and error text, and turns the loading indicator on.
        loadingState.value = false
        rememberFlag.value = false
        loadingCallback.value(true)
        errorCallback.value(null)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        if (!loginFlag.value) {
            return
        }
        // Shows the message only for main-frame errors whose code is not ERROR_UNKNOWN, so failed
        // subresources leave the page as it is.
        if (request.isForMainFrame && error.errorCode != WebViewClient.ERROR_UNKNOWN) {
            loadingCallback.value(false)
            errorCallback.value("网页加载失败，请点击刷新重试")
        }
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError,
    ) {
        // An error for a URL other than the one the view shows, or one arriving after loginFlag is
        // cleared, is cancelled with no message.
        if (!loginFlag.value || view.url != error.url) {
            handler.cancel()
            return
        }
        // Any earlier pending check is handed to releaseSession before this error is judged.
        releaseSession(jobState, errorHandlerState)
        // Errors that shouldAllowError rejects are cancelled and logged with primaryError at once,
        // without the async verification.
        if (!sslErrorHandler.shouldAllowError(error)) {
            handler.cancel()
            loadingCallback.value(false)
            errorCallback.value("网页证书校验失败，请稍后刷新重试")
            WebAnalytics.logEvent(
                "web.tls_failure",
                snapshot.revisionValue,
                "code=${error.primaryError}",
            )
            return
        }
        // Captures this load's id and stores the handler, so the coroutine can later tell whether
        // its check is still current.
        val validationId = refreshKey.intValue
        errorHandlerState.value = handler
        loadingCallback.value(true)
        jobState.value = scope.launch {
            val verified = try {
                sslErrorHandler.verifyCertificate(error)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                false
            }
            // A newer page load or another SSL error has superseded this check.
            if (!loginFlag.value ||
                validationId != refreshKey.intValue ||
                errorHandlerState.value != handler
            ) {
                // The stale check cancels only its own handler and leaves both slots alone,
                // because they now belong to the newer check.
                handler.cancel()
                return@launch
            }
            // The slots are cleared only on the current path, so a stale check never wipes a newer
            // check's handler or job.
            errorHandlerState.value = null
            jobState.value = null
            if (verified) {
                WebAnalytics.logEvent("web.tls_revalidated", snapshot.revisionValue)
                handler.proceed()
            } else {
                handler.cancel()
                loadingCallback.value(false)
                errorCallback.value("网页证书校验失败，请稍后刷新重试")
                WebAnalytics.logEvent(
                    "web.tls_failure",
                    snapshot.revisionValue,
                    "code=${error.primaryError}",
                )
            }
        }
    }

    /**
     * Returning true blocks the WebView's own navigation. A URL that UrlInterceptor rewrites is
     * always blocked, and while logging in it is loaded in its rewritten form instead.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        UrlInterceptor.rewrite(
            request.url.toString(),
            request.method,
            request.isForMainFrame,
        )?.let { rewritten ->
            if (loginFlag.value) {
                view.loadUrl(rewritten)
            }
            return true
        }
        // An unrewritten URL loads only while loginFlag is set and isAllowed accepts it for this
        // frame; otherwise it is blocked.
        return if (loginFlag.value && UrlInterceptor.isAllowed(request.url.toString(), request.isForMainFrame)) {
            false
        } else {
            true
        }
    }
}

/** The client of the WEB login dialog's page. */
internal fun loginWebViewClient(
    loginFlag: MutableState<Boolean>,
    jobState: MutableState<Job?>,
    errorHandlerState: MutableState<SslErrorHandler?>,
    refreshKey: MutableIntState,
    loadingState: MutableState<Boolean>,
    rememberFlag: MutableState<Boolean>,
    loadingCallback: androidx.compose.runtime.State<(Boolean) -> Unit>,
    errorCallback: androidx.compose.runtime.State<(String?) -> Unit>,
    dialogState: LoginDialogState,
    autoFillDone: MutableState<Boolean>,
    autoFillPending: MutableState<Boolean>,
    snapshot: WebImageSessionStore.Snapshot,
    scope: CoroutineScope,
    loginJobState: MutableState<Job?>,
    sessionState: MutableState<MWebBrowserSession?>,
    usernameState: MutableState<String>,
    store: WebImageSessionStore,
    loginCallback: androidx.compose.runtime.State<(Boolean) -> Unit>,
    cancelCallback: androidx.compose.runtime.State<() -> Unit>,
    sslErrorHandler: NewsmthSslErrorHandler,
): WebViewClient = LoginWebViewClient(
    loginFlag, jobState, errorHandlerState, refreshKey, loadingState, rememberFlag, loadingCallback, errorCallback,
    dialogState, autoFillDone, autoFillPending, snapshot, scope, loginJobState, sessionState, usernameState, store,
    loginCallback, cancelCallback, sslErrorHandler,
)
