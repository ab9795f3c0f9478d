package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/** The WAP session store of the request gateway and the repository is [UserMapper]. */
typealias WapSessionStore = UserMapper

fun UserMapper.getCurrentState(): SessionState = currentState

/** The session view [UserMapper.current] gives. */
class WapSessionView(val state: SessionState, val offset: Long) {
    val version: Long get() = state.revision
    val isValid: Boolean get() = state.loggedIn
}

/** Throws [CancellationException] when the session changed since [expectedRevision]. */
fun UserMapper.checkRevision(expectedRevision: Long) = ensureCurrent(expectedRevision)

val StateFlow<SessionState>.isLoggedIn: Boolean get() = value.loggedIn
val StateFlow<SessionState>.currentUser: AccountProfile? get() = value.account

/** Uses the session's per-revision [Interceptor] as the client's cookie jar. */
fun OkHttpClient.Builder.cookieJar(jar: Interceptor): OkHttpClient.Builder = cookieJar(object : CookieJar {
    override fun loadForRequest(url: HttpUrl): List<Cookie> = jar.provide(url)
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = jar.intercept(url, cookies)
})

/**
 * A JSON API request whose `t` is the given time ([nowMillis], or [dateParam] for searches)
 * instead of the current one.
 */
suspend fun WapRequestGateway.apiRequest(path: String, params: Map<String, String> = emptyMap(), nowMillis: Long? = null, dateParam: Long? = null): Any? {
    val time = nowMillis ?: dateParam ?: return apiRequest(path, params)
    return apiRequest(path, params + ("t" to time.toString()), includesTimestamp = false)
}

/** A form POST whose form carries its own `t`; [needJson] false accepts a reply without `data`. */
suspend fun WapRequestGateway.postForm(path: String, params: Map<String, String>, requestTime: Long, needJson: Boolean, autoDetectCharset: Boolean = true): Any? =
    postForm(path, params + ("t" to (params["t"] ?: requestTime.toString())), includesTimestamp = false, requiresData = needJson)

val WebImageSessionStore.Companion.SESSION_COOKIE_NAMES: Set<String> get() = loginCookieNames()

internal val WebImageHTTP.TextResponse.body: String get() = text
internal val WebImageHTTP.TextResponse.requestUrl: HttpUrl get() = url
internal val WebImageHTTP.TextResponse.headerMap: okhttp3.Headers get() = headers

/** The WEB client: no cookie jar, no cache, no redirects, 30 s per call. */
internal fun WebImageHTTP.createClient(): okhttp3.OkHttpClient = applyTimeouts()
