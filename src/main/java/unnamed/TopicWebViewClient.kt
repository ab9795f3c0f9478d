/*
 * Routes WebView callbacks for the topic page into the shared Compose state. Each handler that
 * touches state first compares the reporting view with the held WebView, so callbacks from a
 * replaced view are ignored. Main-frame errors and render crashes set the error flag, and page
 * start and commit drive the loading spinner. Navigation stays inside the WebView only for forum
 * URLs.
 */
package unnamed

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TopicWebViewClient(
    private val webView: MutableState<WebView?>,
    private val loading: MutableState<Boolean>,
    private val visible: State<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val reloadAction: State<() -> Unit>,
    private val scope: CoroutineScope,
    private val currentUrl: MutableState<String?>,
    private val handler: NewsmthSslErrorHandler,
    private val sessionStore: WebImageSessionStore,
    private val snapshot: WebImageSessionStore.Snapshot,
) : WebViewClient() {
    override fun onPageCommitVisible(view: WebView, url: String) {
        if (view === webView.value) {
            loading.value = false
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        if (view !== webView.value) return
        loading.value = true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame && view === webView.value) {
            errorState.value = true
        }
    }

    override fun onReceivedSslError(view: WebView, callback: SslErrorHandler, error: SslError) {
        if (view === webView.value) {
            val errorPage = error.url?.substringBefore('#')
            val loadedPage = currentUrl.value?.substringBefore('#')
            // Only errors for the page this dialog loaded are offered for a decision
            if (errorPage == loadedPage || error.url == view.url) {
                scope.launch {
                    SslErrorDecisionCoroutine(handler, error, view, sessionStore, snapshot, callback, webView, errorState).invoke(this)
                }
                return
            }
        }
        callback.cancel()
    }

    /**
     * The crashed view is always detached and destroyed. If it was current, a visible page shows
     * the error and a hidden one asks TopicWebDialog to reload. Returning true tells WebView the
     * app handled the crash.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        val isCurrentView = view === webView.value
        if (isCurrentView) {
            webView.value = null
        }
        (view.parent as? ViewGroup)?.removeView(view)
        view.destroy()
        if (isCurrentView) {
            if (visible.value) {
                errorState.value = true
            } else {
                reloadAction.value.invoke()
            }
        }
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val navUrl = request.url.toString()
        val parsed = WebUrl.parse(navUrl)
        // Returning false lets the WebView load parseable forum URLs; every other URL, including
        // unparseable ones, is blocked.
        return !(parsed != null && ForumUrls.isForumUrl(parsed))
    }
}
