/*
 * Shows two login dialogs: a form that sends the account and password to the view model, and a
 * WebView that opens the forum's mobile page inside a browser session of its own. The WebView
 * dialog opens that session first and creates the WebView only once the session exists. It keeps
 * its state in remembered holders (flags, jobs, the load counter, the account) and hands them to
 * its page client and to the top-level helpers. After a page load, runAutoFill fills the login
 * form once, and runLoginCheck verifies the session cookies and saves them to the store. When the
 * dialog leaves, the disposer gets the same holders and the session is closed on the view model's
 * scope.
 */
package unnamed

import android.annotation.SuppressLint
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.closeLogin
import com.renvolix.smth.finishWebLogin
import com.renvolix.smth.login
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 登录水木: the forum account and password, sent with 登录. The error of the last try shows under
 * the fields; the form closes once the login is through (the WEB login may follow in its dialog).
 */
@Composable
fun LoginDialog(viewModel: AppViewModel, state: AppState) {
    // rememberSaveable keeps what was typed across configuration changes. Both fields start empty,
    // so 登录 stays off until the account has a non-space character and the password is non-empty:
    // an account of "  " keeps it off, a password of "  " does not.
    var userName by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    // Read on each composition. While it is true, the fields, both buttons and outside dismissal
    // are all off, so a running login can neither be sent again nor abandoned.
    val busy = state.loginBusy
    AlertDialog(
        onDismissRequest = { if (!busy) viewModel.closeLogin() },
        title = { Text("登录水木") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    userName, { userName = it }, Modifier.testTag("login-user"),
                    enabled = !busy, label = { Text("账号") }, singleLine = true,
                )
                OutlinedTextField(
                    password, { password = it }, Modifier.testTag("login-password"),
                    enabled = !busy, label = { Text("密码") }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                )
                // Drawn only when the state carries an error; it sits above the progress bar.
                state.loginError?.let { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 13.sp) }
                if (busy) LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        },
        confirmButton = {
            TextButton(
                onClick = { viewModel.login(userName, password) },
                enabled = !busy && userName.isNotBlank() && password.isNotEmpty(),
            ) { Text("登录") }
        },
        dismissButton = { TextButton(onClick = viewModel::closeLogin, enabled = !busy) { Text("取消") } },
    )
}

/** The forum's mobile home page, where its login form is. */
private const val WEB_LOGIN_URL = "https://m.newsmth.net/index"

/**
 * WEB版登录: the forum's own login page in a WebView with a cookie session of its own, filled with
 * the account just used. Once the page's login has set the session cookies they are verified and
 * kept by the WEB store; 取消 keeps the WAP login only.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebLoginDialog(viewModel: AppViewModel, login: WebLogin) {
    val store = viewModel.webImageSessionStore
    val scope = rememberCoroutineScope()
    // Taken once for each login value. It is the baseline that runLoginCheck passes to
    // verifyAndSaveCookies and tests with isCurrent, so a store that changes after the dialog
    // opened can be noticed.
    val snapshot = remember(login) { store.current() }
    // runAutoFill and runLoginCheck do nothing while this is false; the disposer also receives it.
    val loginFlag = remember { mutableStateOf(true) }
    val sslJob = remember { mutableStateOf<Job?>(null) }
    val loginJob = remember { mutableStateOf<Job?>(null) }
    val errorHandler = remember { mutableStateOf<SslErrorHandler?>(null) }
    // Passed to the page client. runAutoFill captures its value before it runs the script and
    // ignores the reply if the value has changed, so a reply about an earlier page never marks a
    // newer one as filled.
    val refreshKey = remember { mutableIntStateOf(0) }
    val committed = remember { mutableStateOf(false) }
    val rememberFlag = remember { mutableStateOf(false) }
    val autoFillDone = remember { mutableStateOf(false) }
    val autoFillPending = remember { mutableStateOf(false) }
    val session = remember { mutableStateOf<MWebBrowserSession?>(null) }
    val username = remember { mutableStateOf(login.userName) }
    // The page client gets the value this holds when the WebView is created, so copies made later
    // by cancel do not reach the client.
    val dialogState = remember { mutableStateOf(LoginDialogState(login.userName, login.password)) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    var loading by remember { mutableStateOf(true) }
    var error by remember { mutableStateOf<String?>(null) }
    // These rememberUpdatedState wrappers let the long-lived WebView client and coroutines always
    // call the newest lambda without the WebView being recreated.
    val onLoading = rememberUpdatedState<(Boolean) -> Unit> { loading = it }
    val onError = rememberUpdatedState<(String?) -> Unit> { error = it }
    val onLogin = rememberUpdatedState<(Boolean) -> Unit> { viewModel.finishWebLogin(it) }
    // The inner remember builds the cancel action once, so the action never changes over the
    // dialog's life.
    val onCancel = rememberUpdatedState(
        remember { cancelLoginAction({ viewModel.finishWebLogin(false) }, dialogState, committed, rememberFlag, username) },
    )
    val sslErrorHandler = remember { NewsmthSslErrorHandler() }
    // Old login cookies go before the page opens; an isolated profile has none.
    LaunchedEffect(Unit) {
        // A CancellationException is rethrown so that leaving the composition ends the effect
        // normally. Any other failure stops the progress bar, shows the message, and leaves the
        // session null, so no WebView is ever created.
        try {
            session.value = MWebBrowserSession.open(FeatureFlags.isEnabled("MULTI_PROFILE"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            loading = false
            error = e.message ?: "旧登录状态清理失败，请重试"
        }
    }
    // Keyed on Unit, so the disposer is built once and runs only when the dialog leaves the
    // composition.
    DisposableEffect(Unit) {
        val disposer = webViewDisposer(loginFlag, loginJob, sslJob, errorHandler, webView)
        onDispose {
            disposer.dispose()
            // Launched on viewModelScope because the composition's own scope is already cancelled
            // at this point, and close is a suspend call.
            session.value?.let { viewModel.viewModelScope.launch { it.close() } }
        }
    }
    // Back and outside taps take the same cancel path as 取消. Turning off the platform width lets
    // the fractional size below apply.
    Dialog(onDismissRequest = { onCancel.value() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(Modifier.fillMaxWidth(0.95f).fillMaxHeight(0.85f), shape = RoundedCornerShape(12.dp)) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("WEB版登录", Modifier.weight(1f).padding(16.dp), style = MaterialTheme.typography.titleMedium)
                    // Clears the message before reloading; nothing is reloaded while no WebView
                    // exists yet.
                    TextButton(onClick = { error = null; webView.value?.reload() }) { Text("刷新") }
                    TextButton(onClick = { onCancel.value() }) { Text("取消") }
                }
                if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
                error?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error, fontSize = 14.sp) }
                val browser = session.value
                // Creating the WebView only once a session exists lets attachTo run before the
                // first loadUrl.
                if (browser != null) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                browser.attachTo(this)
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                // The factory runs once, so the client holds these holders and
                                // dialogState's value from this moment.
                                webViewClient = loginWebViewClient(
                                    loginFlag, sslJob, errorHandler, refreshKey, committed, rememberFlag, onLoading, onError,
                                    dialogState.value, autoFillDone, autoFillPending, snapshot, scope, loginJob, session,
                                    username, store, onLogin, onCancel, sslErrorHandler,
                                )
                                // Kept so that 刷新 and the disposer can reach the view.
                                webView.value = this
                                loadUrl(WEB_LOGIN_URL)
                            }
                        },
                        modifier = Modifier.fillMaxSize().testTag("web-login-page"),
                    )
                }
            }
        }
    }
}

/** Stops the certificate check of the page shown and refuses its pending certificate error. */
internal fun releaseSession(jobState: MutableState<Job?>, errorHandlerState: MutableState<SslErrorHandler?>) {
    // Each holder is cancelled and then set to null, so later checks find nothing to cancel.
    // Cancelling the SslErrorHandler refuses the pending certificate error, and nulling it means
    // that error is answered only once.
    jobState.value?.cancel()
    jobState.value = null
    errorHandlerState.value?.cancel()
    errorHandlerState.value = null
}

/** 取消: forgets the page's state and ends the WEB login. */
internal fun cancel(
    onCancel: () -> Unit,
    dialogState: MutableState<LoginDialogState>,
    loadingState: MutableState<Boolean>,
    rememberFlag: MutableState<Boolean>,
    usernameState: MutableState<String>,
) {
    // Clears the loading state, the remember flag and the username before onCancel runs. A login
    // check that is still running would then fall back to dialogState.userName.
    dialogState.value = dialogState.value.copy(isLoading = false, error = null)
    loadingState.value = false
    rememberFlag.value = false
    usernameState.value = ""
    onCancel()
}

/**
 * Fills the committed page's login form (the id field and the password field) with the account
 * once per page load; rememberFlag tells that the page holds the account's saved password.
 */
internal fun runAutoFill(
    dialogState: LoginDialogState,
    loginFlag: MutableState<Boolean>,
    autoFillDone: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    autoFillPending: MutableState<Boolean>,
    rememberFlag: MutableState<Boolean>,
    refreshKey: MutableIntState,
    snapshot: WebImageSessionStore.Snapshot,
    loadingCallback: State<(Boolean) -> Unit>,
    view: WebView,
) {
    // Runs only while the dialog is live, a page is loading, this load has not been filled or is
    // not being filled, and an account is known. For example, a second call during the same load
    // finds autoFillPending true and returns.
    if (!loginFlag.value || !loadingState.value || autoFillDone.value || autoFillPending.value || dialogState.userName.isEmpty()) return
    autoFillPending.value = true
    // This load's number, compared again in the callback.
    val load = refreshKey.intValue
    // JSONObject.quote makes each value a JS string literal, so quotes or backslashes in the
    // account cannot break the script. The password is written only into an empty field, so a
    // password the page has already filled in is kept.
    val script = "(function(){var i=document.querySelector('input[name=id]'),p=document.querySelector('input[type=password]');" +
        "if(!i||!p)return false;i.value=${JSONObject.quote(dialogState.userName)};" +
        "if(p.value==='')p.value=${JSONObject.quote(dialogState.password)};return true})()"
    // evaluateJavascript hands back the script's result as JSON text, so a filled form arrives as
    // the string "true".
    view.evaluateJavascript(script) { filled ->
        autoFillPending.value = false
        // The pending flag is cleared before this test, so a discarded reply still lets the next
        // load try again.
        if (!loginFlag.value || load != refreshKey.intValue || filled != "true") return@evaluateJavascript
        autoFillDone.value = true
        // True only when a non-empty password was filled in; runLoginCheck applies the same test
        // to decide whether to pass the password on.
        rememberFlag.value = dialogState.password.isNotEmpty()
        loadingCallback.value(false)
        WebAnalytics.logEvent("web.autofill", snapshot.revisionValue)
    }
}

/**
 * After a page load: once the page holds all three WEB session cookies, they are verified with
 * the forum (ajax_session.json) and kept by the WEB store, with the password when it was filled in
 * by autofill. A WEB store changed meanwhile closes the dialog.
 */
internal fun runLoginCheck(
    scope: CoroutineScope,
    loginFlag: MutableState<Boolean>,
    autoFillDone: MutableState<Boolean>,
    loginJobState: MutableState<Job?>,
    sessionState: MutableState<MWebBrowserSession?>,
    usernameState: MutableState<String>,
    store: WebImageSessionStore,
    snapshot: WebImageSessionStore.Snapshot,
    dialogState: LoginDialogState,
    loginCallback: State<(Boolean) -> Unit>,
    errorCallback: State<(String?) -> Unit>,
    cancelCallback: State<() -> Unit>,
    view: WebView,
) {
    // Returns while an earlier check is still running, so repeated page loads never start two
    // verifications at once.
    if (!loginFlag.value || loginJobState.value?.isActive == true) return
    val session = sessionState.value ?: return
    // Read from this session's cookie manager for the nForum URL; a null header means the page has
    // not logged in yet.
    val header = session.cookieManagerFor(view).getCookie("https://www.newsmth.net/nForum/") ?: return
    // A snapshot built from these cookies alone gives no header when they are incomplete, and then
    // nothing is verified.
    if (WebImageSessionStore.Snapshot(cookies = WebImageSessionStore.parseCookies(header)).cookieHeader() == null) return
    // The password is sent only when autofill filled this page with a non-empty one; otherwise
    // legacyPassword is null.
    val password = dialogState.password.takeIf { autoFillDone.value && it.isNotEmpty() }
    loginJobState.value = scope.launch {
        try {
            // An empty usernameState, as left by cancel, falls back to the account the dialog was
            // opened with.
            store.verifyAndSaveCookies(header, snapshot, usernameState.value.ifEmpty { dialogState.userName }, legacyPassword = password)
            loginCallback.value(true)
        } catch (e: CancellationException) {
            // A cancellation while the dialog is still live and the store has moved past the
            // snapshot closes the dialog through the cancel path. Any other cancellation is
            // rethrown.
            if (loginFlag.value && !store.isCurrent(snapshot)) cancelCallback.value() else throw e
        } catch (e: Exception) {
            // A failure shows its message and ends the job, so the next page load can check again.
            errorCallback.value(e.message ?: "登录失败，请重试")
        }
    }
}
