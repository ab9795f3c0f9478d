/*
 * Shows a forum topic in a full-screen WebView dialog, after an optional web sign-in.
 * TopicWebDialog runs the sign-in, then composes TopicWebPage under a key of session key and
 * reload counter, so either change rebuilds it. TopicWebPage opens a browser session. Once
 * createWebView, called from TopicWebPageContent's AndroidView, publishes the WebView into shared
 * state, a second effect copies session cookies into it and loads the topic URL. The WebView,
 * loading, failure and URL holders are shared with TopicWebViewClient, which ignores callbacks
 * from any view other than the held one.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Draws the dialog body from the shared state: a close bar that reports the current failure flag,
 * then either a fixed failure text or the WebView with a spinner overlaid while loading.
 */
@Composable
fun TopicWebPageContent(
    onClose: (Boolean) -> Unit,
    loadFailed: MutableState<Boolean>,
    cookieStore: MutableState<MWebBrowserSession?>,
    webView: MutableState<WebView?>,
    visibleState: State<Boolean>,
    reloadAction: State<() -> Unit>,
    currentUrl: MutableState<String?>,
    scope: CoroutineScope,
    sessionStore: WebImageSessionStore,
    snapshot: WebImageSessionStore.Snapshot,
    loading: MutableState<Boolean>,
    handler: NewsmthSslErrorHandler,
) {
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background())) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onClose(loadFailed.value) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            Text("网页版", style = MaterialTheme.typography.titleMedium)
        }
        val session = cookieStore.value
        if (loadFailed.value) {
            Text("网页版加载失败，请关闭后重试")
        } else {
            Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
                if (session != null) {
                    // AndroidView runs the factory once per instance, so createWebView either
                    // reuses the held WebView or builds and registers a new one.
                    AndroidView(
                        factory = { context ->
                            createWebView(webView, session, loading, visibleState, loadFailed, reloadAction, scope, currentUrl, handler, sessionStore, snapshot, context)
                        },
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // Covers the WebView until TopicWebViewClient reports a page commit.
                if (loading.value) {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        Box(contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Spinner dialog shown while the web sign-in runs; cancelling dismisses the whole web dialog.
 */
@Composable
fun TopicWebDialogTitleBar(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        text = { CircularProgressIndicator() },
    )
}

@Composable
fun TopicWebDialog(
    listState: ListState,
    sessionStore: WebImageSessionStore,
    sessionReady: Boolean,
    shouldAttemptWebLogin: Boolean,
    forumUrl: String? = null,
    onDismiss: () -> Unit,
) {
    val snapshot by sessionStore.snapshots.collectAsState()
    val multiProfile = remember { FeatureFlags.isEnabled("MULTI_PROFILE") }
    var reloadKey by remember { mutableIntStateOf(0) }
    // True while the web sign-in runs before the page is shown
    var signingIn by remember(sessionReady, shouldAttemptWebLogin) { mutableStateOf(sessionReady && shouldAttemptWebLogin) }

    // Runs once per change of the two flags. A null username skips the sign-in call, and either
    // way signingIn is cleared so the page can show.
    LaunchedEffect(sessionReady, shouldAttemptWebLogin) {
        if (!sessionReady || !shouldAttemptWebLogin) return@LaunchedEffect
        val before = sessionStore.getCurrentSnapshot()
        try {
            before.username?.let { sessionStore.signInAfterWap(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed sign-in still goes on to the page
        }
        signingIn = false
    }

    if (signingIn) {
        TopicWebDialogTitleBar(onDismiss = onDismiss)
    }

    // Parses as (sessionReady && !signingIn) || multiProfile, so with multiple profiles the page
    // is composed but passed visible=false during sign-in.
    if (sessionReady && !signingIn || multiProfile) {
        // Restart the page whenever the session changes or a reload is requested
        key(snapshot.sessionKey, reloadKey) {
            TopicWebPage(listState, sessionStore, snapshot, multiProfile, sessionReady && !signingIn, forumUrl, {
                reloadKey++
            }) { failed ->
                if (failed) {
                    reloadKey++
                }
                onDismiss()
            }
        }
    }
}

@Composable
fun TopicWebPage(
    listState: ListState,
    sessionStore: WebImageSessionStore,
    snapshot: WebImageSessionStore.Snapshot,
    multiProfile: Boolean,
    visible: Boolean,
    forumUrl: String?,
    onReload: () -> Unit,
    onClose: (Boolean) -> Unit,
) {
    // Wrapped in State so the WebViewClient, built once, reads the latest visibility and reload
    // callback rather than those from its creation.
    val visibleState = rememberUpdatedState(visible)
    val reloadAction = rememberUpdatedState(onReload)
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val imageCache = remember(context) { PostWebImageCache.getOrCreate(context) }
    val handler = remember { NewsmthSslErrorHandler() }
    // These holders reset when the topic or session key changes, dropping the old session, view,
    // URL and failure flag.
    val cookieStore = remember(listState.topicId, snapshot.sessionKey) { mutableStateOf<MWebBrowserSession?>(null) }
    val webView = remember(listState.topicId, snapshot.sessionKey) { mutableStateOf<WebView?>(null) }
    val currentUrl = remember(listState.topicId, snapshot.sessionKey) { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val loadFailed = remember(listState.topicId, snapshot.sessionKey) { mutableStateOf(false) }
    // Stays true once the page has been shown, so the browser session is kept afterwards
    val activated = remember { mutableStateOf(visible) }

    // Latches activation after composition; the session effect below waits for it, so a page
    // composed hidden opens nothing until first shown.
    SideEffect {
        if (visible) {
            activated.value = true
        }
    }

    // Opens the browser session once the page is first shown and holds it until this leaves
    // composition or the topic or session changes.
    LaunchedEffect(activated.value, listState.topicId, snapshot.sessionKey) {
        if (!activated.value) return@LaunchedEffect
        val session = try {
            MWebBrowserSession.open(multiProfile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A session that fails to open is never published, so no WebView is created and the
            // failure text shows.
            loadFailed.value = true
            return@LaunchedEffect
        }
        try {
            // Publishing the session lets TopicWebPageContent create the WebView; the coroutine
            // then parks until cancelled.
            cookieStore.value = session
            awaitCancellation()
        } finally {
            // The held view is cleared before destruction so its late callbacks fail the client's
            // identity checks, and the session closes only after its view is gone.
            val web = webView.value
            if (web != null) {
                webView.value = null
                web.stopLoading()
                (web.parent as? ViewGroup)?.removeView(web)
                web.destroy()
            }
            session.close()
        }
    }

    val attachedWebView = webView.value
    // Runs when createWebView publishes a new WebView, or the session key or forum URL changes.
    LaunchedEffect(attachedWebView, snapshot.sessionKey, forumUrl) {
        val web = webView.value ?: return@LaunchedEffect
        val original = listState.firstPost
        // A missing first post leaves the author empty, so the fallback search sends an empty au
        // parameter.
        val identity = ArticleIdentity(listState.board.name, listState.title, original?.author ?: "", original?.postTime ?: 0L)
        val base = "https://www.newsmth.net/nForum/#!"
        // An explicit forumUrl wins. Otherwise board name "Test" and article id 123 give base +
        // "article/Test/123", with the board id used when the name is blank.
        val url = forumUrl ?: try {
            val articleId = imageCache.resolveArticleId(listState, snapshot)
            val boardName = listState.board.name
            base + "article/" + Uri.encode(if (boardName.isBlank()) listState.board.id else boardName) + "/" + articleId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Fall back to a search by title, board and author
            base + "s/article?t1=" + Uri.encode(identity.title) + "&b=" + Uri.encode(identity.board) +
                "&au=" + Uri.encode(identity.author)
        }
        // Without a published browser session there is no cookie manager and nothing loads.
        val manager = cookieStore.value?.cookieManagerFor(web) ?: return@LaunchedEffect

        if (snapshot.activeSession() != null) {
            val activeCookies = snapshot.cookies.filter {
                it.name in WebImageSessionStore.SESSION_COOKIE_NAMES &&
                    it.expiresAt > System.currentTimeMillis()
            }
            for (cookie in activeCookies) {
                // Re-checked before each cookie, so a session change midway stops the copy;
                // setCookie's asynchronous result is awaited through CookieSetCallback, and a
                // refused cookie fails the page.
                if (!sessionStore.isCurrent(snapshot)) return@LaunchedEffect
                val accepted = suspendCancellableCoroutine { continuation ->
                    manager.setCookie("https://www.newsmth.net/", cookie.toString(), CookieSetCallback(continuation))
                }
                if (!accepted) {
                    loadFailed.value = true
                    return@LaunchedEffect
                }
            }
        }
        if (sessionStore.isCurrent(snapshot)) {
            // Set before loading so TopicWebViewClient can match SSL errors against the page
            // requested here.
            currentUrl.value = url
            web.loadUrl(url)
        }
    }

    // The effects above keep running while hidden; only the dialog is skipped.
    if (!visible) return

    Dialog(
        onDismissRequest = { onClose(loadFailed.value) },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            TopicWebPageContent(onClose, loadFailed, cookieStore, webView, visibleState, reloadAction, currentUrl, coroutineScope, sessionStore, snapshot, loading, handler)
        }
    }
}

/**
 * Returns the held WebView or builds one bound to the session, with JavaScript, DOM storage and
 * zoom on, file and content access off, and a TopicWebViewClient sharing this page's state.
 * Storing a new view in webView triggers the loading effect in TopicWebPage.
 */
fun createWebView(
    webView: MutableState<WebView?>,
    session: MWebBrowserSession,
    loading: MutableState<Boolean>,
    visible: State<Boolean>,
    loadFailed: MutableState<Boolean>,
    reload: State<() -> Unit>,
    scope: CoroutineScope,
    currentUrl: MutableState<String?>,
    handler: NewsmthSslErrorHandler,
    sessionStore: WebImageSessionStore,
    snapshot: WebImageSessionStore.Snapshot,
    context: Context,
): WebView {
    val existing = webView.value
    val view = if (existing != null) {
        // A View can have only one parent, so the reused view is removed from any old one before
        // AndroidView adds it.
        existing.also { (it.parent as? ViewGroup)?.removeView(it) }
    } else {
        WebView(context).also { wv ->
            session.attachTo(wv)
            wv.settings.javaScriptEnabled = true
            wv.settings.domStorageEnabled = true
            wv.settings.useWideViewPort = true
            wv.settings.loadWithOverviewMode = true
            wv.settings.setSupportZoom(true)
            wv.settings.builtInZoomControls = true
            wv.settings.displayZoomControls = false
            wv.settings.allowFileAccess = false
            wv.settings.allowContentAccess = false
            wv.webViewClient = TopicWebViewClient(
                webView,
                loading,
                visible,
                loadFailed,
                reload,
                scope,
                currentUrl,
                handler,
                sessionStore,
                snapshot,
            )
            webView.value = wv
        }
    }
    return view
}
