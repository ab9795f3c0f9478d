package unnamed

import kotlin.coroutines.Continuation
import okhttp3.Cookie
import okhttp3.Request

/** A cookie as [NetworkDebugger.logCookieChanges] reads it: name, domain, path, expiry, persistence, value. */
class CookieEntry(private val cookie: Cookie) {
    fun s(): String = cookie.name
    fun n(): String = cookie.domain
    fun v(): String = cookie.path
    fun o(): Long = cookie.expiresAt
    fun w(): Boolean = cookie.persistent
    fun z(): String = cookie.value
    override fun equals(other: Any?) = other is CookieEntry && other.cookie == cookie
    override fun hashCode() = cookie.hashCode()
}

val NetworkDebugger.isEnabled get() = enabled

/** Logs the cookie diff of a session store; the cookies are OkHttp's. */
fun NetworkDebugger.logCookieChanges(label: String, domain: String, before: List<Cookie>, after: List<Cookie>, persisted: List<Cookie> = emptyList()): Unit =
    logCookieChanges(label, domain, before.map(::CookieEntry), after.map(::CookieEntry), persisted.map(::CookieEntry))

fun NetworkDebugger.logCookieState(label: String, domain: String, before: List<Cookie>, after: List<Cookie>): Unit =
    logCookieChanges(label, domain, before, after)

fun NetworkDebugger.logRequest(request: Request, responseCode: Int?, responseBody: String? = null, errorMessage: String? = null, durationMs: Long? = null): Unit =
    logRequest(unnamed.Request(request), responseCode, responseBody ?: "", errorMessage, durationMs)

fun NetworkDebugger.logResponse(request: Request, code: Int?, body: String? = null, error: String? = null): Unit =
    logRequest(unnamed.Request(request), code, body ?: "", error, null)

/** An event entry of [category]; [retry], when given, lets the entry run the action again. */
@Suppress("UNCHECKED_CAST")
fun NetworkDebugger.log(category: LogCategory, method: String, url: String, status: String, retry: (suspend () -> Unit)?): Unit =
    logEvent(category, method, url, status, retry as ((Continuation<Unit>) -> Any?)?)

fun NetworkDebugger.logEvent(category: LogCategory, method: String, url: String, status: String, retry: (suspend () -> Unit)?): Unit =
    log(category, method, url, status, retry)

/** Turns capture on or off from the debugger screen; the callback keeps the flag in prefs smth_network_debug. */
fun NetworkDebugger.setCapture(on: Boolean) {
    if (!on) return disable(false)
    synchronized(this) {
        enabledState.value = true
        onEnabledChanged(true)
    }
}
