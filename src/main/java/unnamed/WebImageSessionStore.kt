/*
 * Keeps one cookie session per forum account, saves and loads it as JSON through the storage
 * callbacks, and publishes the active account's Snapshot through a StateFlow. Callers pick an
 * account with selectAccount. verifyExisting or signInAfterWap then checks the saved cookies
 * against the session JSON endpoint, and when they are dead it logs in again through the form with
 * a stored password. Changes to the account maps, the active key and the published state are made
 * under lock. Network calls run outside it, and afterwards a revision check drops any reply that
 * belongs to a session that has since been replaced.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * The storage callbacks read and write the whole JSON root, and a null save clears it. When
 * persistActive is true, load ignores the stored active account, selectAccount does not write the
 * selection back, and restoring starts out true.
 */
class WebImageSessionStore(
    private val storageLoader: () -> JSONObject? = { null },
    private val storageSaver: (JSONObject?) -> Unit = {},
    private val clockMillis: () -> Long = { System.currentTimeMillis() },
    private val persistActive: Boolean = false,
    private val logger: NetworkDebugger? = null,
    private val clientProvider: () -> OkHttpClient = { WebImageHTTP.createClient() },
) {
    // Guards sessionsByKey, passwordsByKey, activeAccountKey and every write to
    // currentSessionState; load, persist and beginSession expect it to be held.
    private val lock = Mutex()
    // Allows only one verification or password sign-in at a time; it is taken before lock and
    // never while lock is held.
    private val legacyLock = Mutex()
    // Keyed by normalizeKey of the user id; being a linked map, persist writes the accounts in
    // insertion order.
    private val sessionsByKey = linkedMapOf<String, Snapshot>()
    private val passwordsByKey = mutableMapOf<String, String>()
    // Null means guest; it can name an account that has no entry in sessionsByKey.
    private var activeAccountKey: String? = null
    // Starts with ready false, so the first load reads storage; every later snapshot is ready, so
    // load never reads storage again.
    private val currentSessionState = MutableStateFlow(Snapshot())

    // Immutable; each new instance gets a random revision unless one is copied.
    // invalidatedRevision names the revision this session replaced through invalidate,
    // recoveredRevision the revision whose password recovery produced it, and retryAfter the
    // millisecond time before which recovery is not tried.
    data class Snapshot(
        val revision: String = UUID.randomUUID().toString(),
        val userID: String? = null,
        val savedAt: Long = 0L,
        val cookies: List<Cookie> = emptyList(),
        val ready: Boolean = false,
        val invalidatedRevision: String? = null,
        val recoveredRevision: String? = null,
        val hasSavedPassword: Boolean = false,
        val retryAfter: Long = 0L,
    ) {
        /** A snapshot without an account, for requests made as a guest. */
        constructor(isGuest: Boolean) : this(ready = isGuest)

        val revisionValue: String get() = revision
        /** Changes whenever the session is replaced (login, switch, invalidation). */
        val sessionKey: String get() = revision
        /** The account the session belongs to, "" for a guest. */
        val accountKey: String get() = userID?.let(::normalizeKey).orEmpty()
        /** The scope of cached data: one per login (account and save time). */
        val cacheScope: String get() = buildCookieKey()
        /** The scope as AttachmentImages keys its aspect ratios, and the session's token. */
        val cookieKey: String get() = buildCookieKey()
        // token, v and sessionId are further aliases: token and sessionId follow the revision, and
        // v follows the cookie key.
        val token: String get() = revision
        fun v(): String = buildCookieKey()
        fun sessionId(): String = revision
        fun cookieHeaderOrNull(): String? = cookieHeader()
        fun activeSession(): String? = cookieHeader()

        // Gives the user id only while a complete cookie header can be built, and passes null to
        // SafeUserIds.sanitize otherwise.
        fun safeUserId(): String? = SafeUserIds.sanitize(if (cookieHeader() == null) null else userID)

        fun cookieHeader(nowMillis: Long = System.currentTimeMillis()): String? {
            // Keeps cookies that are unexpired at nowMillis, carry a session cookie name, are set
            // on one of HOST_NAMES and use path "/".
            val live = cookies.filter { it.expiresAt > nowMillis && it.name in SESSION_COOKIE_NAMES && it.domain in HOST_NAMES && it.path == "/" }
            // Every session cookie must be present, and all copies of it must agree on the value.
            if (SESSION_COOKIE_NAMES.any { name -> live.filter { it.name == name }.map { it.value }.toSet().size != 1 }) return null
            // When several copies of a name agree, the first one wins, giving for example
            // "main[UTMPUSERID]=u; main[UTMPKEY]=k; main[UTMPNUM]=n" in list order.
            return live.distinctBy { it.name }.joinToString("; ") { "${it.name}=${it.value}" }
        }

        // Hashes "web:<lowercased user>:<savedAt>", for example "web:user1:42", or
        // "web:anonymous:0" for a guest, so a new login with a new savedAt gives a new key.
        fun buildCookieKey(): String = CookieKeys.hash("web:${userID?.lowercase(Locale.ROOT) ?: "anonymous"}:$savedAt")

        fun withCookieHeader(request: Request): Request {
            // Any Cookie header already on the request is removed first, so a non-forum URL or an
            // incomplete session ends up with no Cookie header at all.
            val builder = request.newBuilder().removeHeader("Cookie")
            if (WebImageHTTP.isForumUrl(request.url)) cookieHeader()?.let { builder.header("Cookie", it) }
            return builder.build()
        }
    }

    // Renames the JVM getter, because getCurrentSession would otherwise clash with the
    // getCurrentSession function below.
    @get:JvmName("currentSessionValue")
    val currentSession: Snapshot get() = currentSessionState.value
    val currentSessionFlow: StateFlow<Snapshot> = currentSessionState.asStateFlow()
    val snapshots: StateFlow<Snapshot> get() = currentSessionFlow
    fun getCurrentSession(): Snapshot = currentSessionState.value
    fun currentSession(): Snapshot = currentSessionState.value
    fun current(): Snapshot = currentSessionState.value
    fun getSessionFlow(): StateFlow<Snapshot> = currentSessionFlow
    val currentSnapshot: Snapshot get() = currentSessionState.value
    // verifyAndSave refuses a session for any account other than the selected one while this is
    // true; selectAccount always sets it.
    private var restoring = persistActive

    // Runs load under lock on the IO dispatcher. After the first call it returns at once, because
    // the published snapshot is ready.
    suspend fun restore() = withContext(Dispatchers.IO) { lock.withLock { load() } }

    // Selecting the account that is already active keeps the current revision, so references held
    // by callers stay valid; any other choice starts a session with a new revision.
    suspend fun selectAccount(username: String?) = withContext(Dispatchers.IO) {
        lock.withLock {
            load()
            val key = username?.let(::normalizeKey)
            restoring = true
            if (key == activeAccountKey) return@withLock
            activeAccountKey = key
            beginSession()
            // Writes the new active key only when the store does not use persistActive and there
            // is something to save.
            if (!persistActive && sessionsByKey.isNotEmpty()) persist()
        }
    }

    // Password sign-in for the selected account. It cancels if another account has been selected,
    // and turns other failures into false unless the calling coroutine itself was cancelled.
    suspend fun signInAfterWap(username: String, password: String): Boolean = withContext(Dispatchers.IO) {
        restore()
        legacyLock.withLock {
            // The reference is taken under lock, after legacyLock, so it reflects any session
            // change made by a verification that ran first.
            val reference = lock.withLock {
                if (activeAccountKey != normalizeKey(username)) throw CancellationException("WEB 账号已变更")
                currentSnapshot
            }
            try {
                signInLegacy(reference, username, password, clientProvider())
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                currentCoroutineContext().ensureActive()
                false
            }
        }
    }

    // Only the session cookie names in the header are kept, each built as an unexpiring cookie on
    // the forum host.
    suspend fun verifyAndSaveCookies(header: String, reference: Snapshot, username: String, client: OkHttpClient = clientProvider(), legacyPassword: String? = null, recovered: Boolean = false) =
        verifyAndSave(parseCookies(header), reference, username, client, legacyPassword, recovered)

    suspend fun verifyExisting(username: String, client: OkHttpClient = clientProvider(), allowRefresh: Boolean = true): Boolean {
        restore()
        // The reference is taken before waiting on legacyLock, so a session replaced in the
        // meantime is caught by the revision checks in verifySession.
        val reference = currentSnapshot
        return legacyLock.withLock { verifySession(username, client, allowRefresh, reference) }
    }

    private suspend fun verifySession(username: String, client: OkHttpClient, allowRefresh: Boolean, reference: Snapshot): Boolean = withContext(Dispatchers.IO) {
        val current = currentSnapshot
        // A session recovered for this revision has already been verified.
        if (current.recoveredRevision == reference.revision) return@withContext current.cookieHeader(clockMillis()) != null
        // A pass that ends with return@repeat saw the cookies change under it, so it retries with
        // the newer snapshot: two passes with refresh, one without. Running out of passes raises
        // IOException.
        repeat(if (allowRefresh) 2 else 1) {
            val snapshot = currentSnapshot
            // matchesRevision throws when the session was replaced without invalidating this
            // reference, and gives false when this reference was invalidated.
            if (!matchesRevision(reference, snapshot) || !snapshot.userID.equals(username, true)) return@withContext false
            val header = snapshot.cookieHeader(clockMillis())
            // With no complete header, the password is tried first. If invalidate returns null,
            // the cookies changed concurrently, and the next pass re-checks them.
            if (header == null) {
                if (recoverSession(snapshot, username, client)) return@withContext true
                if (invalidate(snapshot) != null) return@withContext false
                return@repeat
            }
            val request = Request.Builder().url("https://www.newsmth.net/nForum/user/ajax_session.json")
                .header("Cookie", header).header("Referer", BASE_URL.toString()).header("X-Requested-With", "XMLHttpRequest").header("Cache-Control", "no-cache").build()
            val response = executeRequest(client, request)
            currentCoroutineContext().ensureActive()
            // The reply is dropped if the session changed while the request was in flight.
            if (!matchesRevision(snapshot)) return@withContext false
            val observed = SessionParser.username(response.body)
            if (observed != null && observed.equals(username, true)) {
                // Any Set-Cookie in the confirming reply is merged. The result is true only if the
                // revision survived the merge and the header is still complete.
                mergeResponseCookies(snapshot, response.requestUrl, response.headerMap, header)
                val refreshed = currentSnapshot
                return@withContext matchesRevision(snapshot, refreshed) && refreshed.cookieHeader(clockMillis()) != null
            }
            // The server names no user, "guest", or another user, so the session is invalidated. A
            // password recovery on the new session is tried only for no user or "guest"; another
            // user gives false.
            val invalidated = invalidate(snapshot) ?: return@repeat
            return@withContext if (observed == null || observed.equals("guest", true)) recoverSession(invalidated, username, client) else false
        }
        throw IOException("WEB 登录状态正在更新，请重试")
    }

    fun hasSession(username: String?): Boolean {
        val snapshot = currentSnapshot
        // A purely local check: it matches the user id ignoring case and needs unexpired session
        // cookies, but makes no request.
        return username != null && snapshot.userID.equals(username, true) && snapshot.cookieHeader(clockMillis()) != null
    }

    suspend fun removeAccount(username: String) = withContext(Dispatchers.IO) {
        lock.withLock {
            // The password is dropped with the session. If the account was active, the store
            // switches to a guest session with a new revision.
            load(); val key = normalizeKey(username); passwordsByKey.remove(key)
            val removed = sessionsByKey.remove(key)
            if (activeAccountKey == key) {
                activeAccountKey = null; beginSession()
            }
            // Storage is written only when a session entry existed.
            if (removed != null) {
                persist(); logger?.logCookieState("WEB", "移除账号", removed.cookies, emptyList())
            }
        }
    }

    suspend fun clear() = withContext(Dispatchers.IO) {
        lock.withLock {
            // The active account stays stored without cookies if it has a saved password;
            // otherwise it is removed. Either way the published session becomes a guest one.
            load(); val previous = detachActiveSession()
            activeAccountKey = null; beginSession(); persist()
            previous?.let { logger?.logCookieState("WEB", "清除会话", it.cookies, emptyList()) }
        }
    }

    // Replaces the reference session and returns the new one. It throws cancellation unless the
    // reference is still exactly current, and returns null when its cookies were changed by a
    // merge, so the caller can retry.
    suspend fun invalidate(reference: Snapshot): Snapshot? = withContext(Dispatchers.IO) {
        lock.withLock {
            if (!matchesRevision(reference)) throw CancellationException("M 会话已变更")
            if (currentSnapshot.cookies != reference.cookies) return@withLock null
            val previous = detachActiveSession()
            // Recording the reference revision lets matchesRevision in other waiting flows return
            // false instead of cancelling.
            beginSession(reference.revision)
            persist()
            previous?.let { logger?.logCookieState("WEB", "会话失效", it.cookies, emptyList()) }
            // With a saved password this is the same account with no cookies; otherwise it is a
            // guest snapshot.
            currentSnapshot
        }
    }

    // Drops the active account's cookies, keeping the account only when a password is saved for it.
    private fun detachActiveSession(): Snapshot? {
        val key = activeAccountKey ?: return null
        val session = sessionsByKey[key] ?: return null
        // The entry is kept without cookies so that recoverSession can still find the account and
        // its password.
        if (passwordsByKey.containsKey(key)) sessionsByKey[key] = session.copy(cookies = emptyList()) else sessionsByKey.remove(key)
        return session
    }

    private fun load() {
        if (currentSnapshot.ready) return
        // Any exception from the loader is treated the same as empty storage.
        val root = runCatching(storageLoader).getOrNull()
        val accounts = root?.optJSONArray("accounts")
        // A root with an "accounts" array holds several accounts. Otherwise the root itself is
        // parsed as a single session, which becomes active.
        if (root != null && accounts != null) {
            for (index in 0 until accounts.length()) accounts.optJSONObject(index)?.let { json ->
                parseSnapshot(json)?.let { snapshot ->
                    val key = normalizeKey(snapshot.userID!!)
                    sessionsByKey[key] = snapshot
                    (json.opt("password") as? String)?.let { passwordsByKey[key] = it }
                }
            }
            // A blank or missing "active" value leaves no account selected.
            if (!persistActive) activeAccountKey = root.optString("active").takeIf(String::isNotBlank)?.let(::normalizeKey)
        } else parseSnapshot(root)?.let { snapshot ->
            val key = normalizeKey(snapshot.userID!!); sessionsByKey[key] = snapshot
            if (!persistActive) activeAccountKey = key
        }
        // Publishes the stored snapshot of the active account. If there is none, the current guest
        // snapshot is published, marked ready so later loads are skipped.
        currentSessionState.value = activeAccountKey?.let { sessionsByKey[it] } ?: currentSnapshot.copy(ready = true)
    }

    private fun parseSnapshot(json: JSONObject?): Snapshot? {
        if (json == null) return null
        // A missing userID, savedAt or cookies field, or any JSON error, drops the entry.
        // Cookie.parse against BASE_URL discards cookies not valid for it.
        val snapshot = runCatching {
            val cookies = json.getJSONArray("cookies")
            Snapshot(
                userID = json.getString("userID"),
                savedAt = json.getLong("savedAt"),
                cookies = (0 until cookies.length()).mapNotNull { index -> Cookie.parse(BASE_URL, cookies.getString(index)) },
                ready = true,
                hasSavedPassword = (json.opt("password") as? String)?.isNotEmpty() == true,
                retryAfter = json.optLong("retryAfter"),
            )
        }.getOrNull() ?: return null
        if (snapshot.userID.isNullOrBlank()) return null
        // An entry whose cookies are all expired survives only if a password string is stored,
        // because recovery can still log it in.
        if (snapshot.cookies.none { it.expiresAt > clockMillis() } && json.opt("password") !is String) return null
        // A stored user id cookie whose value differs from userID, ignoring case, rejects the
        // whole entry.
        if (snapshot.cookies.filter { it.name == USER_ID_COOKIE }.any { !it.value.equals(snapshot.userID, true) }) return null
        return snapshot
    }

    private fun persist() {
        // With no accounts left, the saver receives null rather than an empty root.
        if (sessionsByKey.isEmpty()) storageSaver(null) else {
            val accounts = sessionsByKey.values.map { snapshot ->
                JSONObject().put("userID", snapshot.userID).put("savedAt", snapshot.savedAt)
                    .put("cookies", JSONArray(snapshot.cookies.map { it.toString() }))
                    .put("password", passwordsByKey[normalizeKey(snapshot.userID.orEmpty())])
                    .put("retryAfter", snapshot.retryAfter)
            }
            // A guest is stored as an empty "active" value, which load reads back as no selection.
            storageSaver(JSONObject().put("active", activeAccountKey ?: "").put("accounts", JSONArray(accounts)))
        }
    }

    private fun beginSession(invalidatedRevision: String? = null) {
        // Every call mints a new revision and clears recoveredRevision, so references taken before
        // it stop matching.
        activeAccountKey?.let { sessionsByKey[it] }?.let { account ->
            currentSessionState.value = account.copy(revision = UUID.randomUUID().toString(), invalidatedRevision = invalidatedRevision, recoveredRevision = null)
        } ?: run { currentSessionState.value = Snapshot(ready = true, invalidatedRevision = invalidatedRevision) }
    }

    private suspend fun recoverSession(reference: Snapshot, username: String, client: OkHttpClient): Boolean {
        val password = lock.withLock {
            // Recovery is refused if the session moved on, its cookies changed, or retryAfter is
            // still in the future. With no saved password it also gives false.
            if (!matchesRevision(reference) || currentSnapshot.cookies != reference.cookies || reference.retryAfter > clockMillis()) return@withLock null
            passwordsByKey[normalizeKey(username)]
        } ?: return false
        // The recovered flag makes verifyAndSave require unchanged cookies and makes a rejection
        // start the retry delay.
        return signInLegacy(reference, username, password, client, true)
    }

    private suspend fun signInLegacy(reference: Snapshot, username: String, password: String, client: OkHttpClient, recovered: Boolean = false): Boolean {
        val url = "https://www.newsmth.net/bbslogin.php?mainurl=%2Fguess%2F".toHttpUrl()
        val request = Request.Builder().url(url)
            .post(FormBody.Builder().add("id", username).add("passwd", password).build()).build()
        try {
            val response = WebImageHTTP.executeAwait(client, request, 262_144, true) { code, _ ->
                if (logger != null && logger.enabled?.value == true) {
                    // The form body carries the password, so it is replaced by an empty one before logging.
                    logger.logResponse(
                        request.newBuilder().post(FormBody.Builder().build()).build(),
                        code,
                        error = if (code == null) "WEB 重登请求失败" else null,
                    )
                }
            }
            // Only unexpired session cookies for the forum hosts at path "/" from the login reply
            // are kept.
            val cookies = Cookie.parseAll(url, response.headerMap)
                .filter { it.name in SESSION_COOKIE_NAMES && it.domain in HOST_NAMES && it.path == "/" && it.expiresAt > clockMillis() }
            // All three session cookies must come back with single values; otherwise the login
            // counts as failed without contacting the session endpoint.
            if (Snapshot(cookies = cookies).cookieHeader(clockMillis()) == null) return false
            // Saves the password along with the verified session. Errors other than those caught
            // below reach the caller.
            verifyAndSave(cookies, reference, username, client, password, true)
            return true
        } catch (error: CancellationException) {
            // Rethrows if this coroutine was cancelled. A cancellation raised by a revision check
            // is rethrown only while the reference is still current; otherwise the attempt just
            // fails.
            currentCoroutineContext().ensureActive()
            if (matchesRevision(reference)) throw error
            return false
        } catch (error: WebImageHTTP.HttpStatusException) {
            // Only 401 and 403 are treated as a rejected login; any other status propagates.
            if (error.statusCode != 401 && error.statusCode != 403) throw error
            // Only automatic recoveries start the retry delay; a sign-in the user started does
            // not.
            if (recovered) recordLegacyRejection(reference, username, password)
            return false
        } catch (error: WebLoginRequiredException) {
            if (recovered) recordLegacyRejection(reference, username, password)
            return false
        }
    }

    private suspend fun executeRequest(client: OkHttpClient, request: Request) =
        WebImageHTTP.executeAwait(client, request, 262_144) { code, body ->
            if (logger != null && logger.enabled?.value == true) {
                // Only the login flag and the user id of the session reply are logged.
                val summary = JSONObject()
                val json = body?.let { runCatching { JSONObject(it) }.getOrNull() }
                val isLogin = json?.opt("is_login")
                // Only a primitive is_login and a string id are copied into the logged summary, so
                // cookies and other reply fields stay out of the log.
                if (isLogin is Boolean || isLogin is Number || isLogin is String) summary.put("is_login", isLogin)
                (json?.opt("id") as? String)?.let { summary.put("id", it) }
                logger.logResponse(request, code, summary.toString(), if (code == null) "WEB 会话请求失败" else null)
            }
        }

    private suspend fun verifyAndSave(cookies: List<Cookie>, reference: Snapshot, username: String, client: OkHttpClient, legacyPassword: String?, recovered: Boolean): Snapshot = withContext(Dispatchers.IO) {
        restore()
        // Requires the exact reference revision; unlike matchesRevision, no invalidation is
        // tolerated here.
        if (!isCurrent(reference)) throw CancellationException("M 会话已变更")
        // The cookies must form a complete header before any request is made.
        val header = Snapshot(cookies = cookies).cookieHeader(clockMillis()) ?: throw WebLoginRequiredException()
        WebAnalytics.track("session.verify_start", reference.revision, "cookie_count=${cookies.size}")
        val request = Request.Builder().url("https://www.newsmth.net/nForum/user/ajax_session.json")
            .header("User-Agent", "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 Chrome/131.0.0.0 Mobile Safari/537.36").header("Cookie", header)
            .header("Referer", BASE_URL.toString()).header("X-Requested-With", "XMLHttpRequest").header("Cache-Control", "no-cache").build()
        val response = executeRequest(client, request)
        currentCoroutineContext().ensureActive()
        // A reply naming no user or "guest" means the cookies are not logged in.
        val observed = SessionParser.username(response.body) ?: throw WebLoginRequiredException()
        if (observed.equals("guest", true)) throw WebLoginRequiredException()
        if (!observed.equals(username, true)) throw IOException("请使用刚才填写的账号登录 WEB版")
        // The user id cookie must name the same account as the reply. The non-null header above
        // guarantees such a cookie exists.
        if (!observed.equals(cookies.first { it.name == USER_ID_COOKIE }.value, true)) throw IOException("请使用刚才填写的账号登录 WEB版")
        lock.withLock {
            currentCoroutineContext().ensureActive()
            // Checked again under lock, because the session may have changed during the request. A
            // recovery also needs the cookies to be the ones it started from.
            if (!isCurrent(reference) || recovered && currentSnapshot.cookies != reference.cookies) throw CancellationException("M 会话已变更")
            val key = normalizeKey(observed)
            if (restoring && activeAccountKey != key) throw CancellationException("M 会话已变更")
            // Passing cookies as both the current and the reference list makes every Set-Cookie
            // session cookie in the reply eligible.
            val mergedCookies = if (isAllowedUrl(response.requestUrl)) mergeCookies(cookies, cookies, observed, response.requestUrl, response.headerMap) else cookies
            val savedAt = clockMillis()
            val recoveryRevision = recovered.takeIf { it }?.let { reference.revision }
            // A fresh password login clears the retry delay; a cookie-only save keeps the
            // account's stored delay.
            val retryAfter = if (legacyPassword == null) sessionsByKey[key]?.retryAfter ?: 0L else 0L
            val password = legacyPassword ?: passwordsByKey[key]
            // The new snapshot gets a new revision, so every older reference stops being current.
            val snapshot = Snapshot(
                userID = observed,
                savedAt = savedAt,
                cookies = mergedCookies,
                ready = true,
                recoveredRevision = recoveryRevision,
                hasSavedPassword = password?.isNotEmpty() == true,
                retryAfter = retryAfter,
            )
            if (snapshot.cookieHeader(clockMillis()) == null) throw IOException("请先完成 WEB版登录")
            // Applies the changes before persisting. If persisting fails, the password, the
            // session and the active key are restored, and the published state is left untouched.
            val previousPassword = passwordsByKey[key]; if (legacyPassword != null) passwordsByKey[key] = legacyPassword
            val previousSession = sessionsByKey.put(key, snapshot); val previousActive = activeAccountKey; activeAccountKey = key
            try { persist() } catch (error: Exception) {
                previousPassword?.let { passwordsByKey[key] = it } ?: passwordsByKey.remove(key)
                previousSession?.let { sessionsByKey[key] = it } ?: sessionsByKey.remove(key)
                activeAccountKey = previousActive
                throw error
            }
            // Published only after storage accepted the change.
            currentSessionState.value = snapshot
            logger?.takeIf { it.enabled?.value == true }?.logCookieChanges("WEB", "登录核验", previousSession?.cookies ?: emptyList(), mergedCookies,
                if (isAllowedUrl(response.requestUrl)) Cookie.parseAll(response.requestUrl, response.headerMap) else emptyList())
            WebAnalytics.track("session.verify_success", snapshot.revision)
            snapshot
        }
    }

    private suspend fun recordLegacyRejection(reference: Snapshot, username: String, password: String) = lock.withLock {
        currentCoroutineContext().ensureActive()
        val key = normalizeKey(username); val current = currentSnapshot
        // The delay is skipped if anything changed since the attempt, including a newer saved
        // password, so a fresh password is never blocked.
        if (!isCurrent(reference) || current.cookies != reference.cookies || activeAccountKey != key || passwordsByKey[key] != password) return@withLock
        val previous = sessionsByKey[key] ?: return@withLock
        // One hour in milliseconds: at clock 1000, retryAfter becomes 3_601_000.
        val updated = current.copy(retryAfter = clockMillis() + 3_600_000L)
        // The stored entry keeps its own cookies and takes only the new retryAfter. The published
        // snapshot keeps its revision.
        sessionsByKey[key] = previous.copy(retryAfter = updated.retryAfter)
        // A failed save puts the old entry back before the error propagates.
        try { persist() } catch (error: Exception) { sessionsByKey[key] = previous; throw error }
        currentSessionState.value = updated
    }

    // Gives null when another user is active, no complete header exists, the session changed
    // during the request, or the reply names a different user.
    suspend fun isMailboxFull(username: String) = withContext(Dispatchers.IO) {
        restore(); val snapshot = currentSnapshot
        if (!snapshot.userID.equals(username, true)) return@withContext null
        val header = snapshot.cookieHeader(clockMillis()) ?: return@withContext null
        val response = executeRequest(
            clientProvider(),
            Request.Builder().url("https://www.newsmth.net/nForum/user/ajax_session.json")
                .header("Cookie", header).header("Referer", BASE_URL.toString()).header("X-Requested-With", "XMLHttpRequest")
                .header("Cache-Control", "no-cache").build(),
        )
        currentCoroutineContext().ensureActive()
        if (isCurrent(snapshot) && SessionParser.username(response.body).equals(username, true)) SessionParser.mailboxFull(response.body) else null
    }

    // A strict revision comparison, with no tolerance for invalidation.
    fun isCurrent(reference: Snapshot) = currentSnapshot.revision == reference.revision

    // A different revision is only acceptable when the current session was started by invalidating the expected one.
    private fun matchesRevision(expected: Snapshot, current: Snapshot = currentSnapshot): Boolean {
        if (current.revision == expected.revision) return true
        // For example, if the expected revision is A and the current one is C with
        // invalidatedRevision B, the call throws; if invalidatedRevision is A, it returns false.
        if (current.invalidatedRevision != expected.revision) throw CancellationException("M 会话已变更")
        return false
    }

    // Applies Set-Cookie headers from a reply that was sent with the reference's cookies.
    suspend fun mergeResponseCookies(reference: Snapshot, requestUrl: HttpUrl, responseHeaders: Headers, originalCookieHeader: String? = reference.cookieHeader(clockMillis())) {
        if (responseHeaders.values("Set-Cookie").isEmpty()) return
        val currentHeader = reference.cookieHeader(clockMillis())
        // Skipped if the header the request carried differs from the reference's current header,
        // so a reply to stale cookies cannot overwrite newer ones.
        if (!isAllowedUrl(requestUrl) || originalCookieHeader == null || originalCookieHeader != currentHeader) return
        val userId = reference.userID ?: return
        withContext(Dispatchers.IO) {
            lock.withLock {
                val key = normalizeKey(userId)
                // The reference must still be current and its account still active once the lock
                // is held.
                if (!isCurrent(reference) || activeAccountKey != key) return@withLock
                val current = currentSnapshot
                val merged = mergeCookies(current.cookies, reference.cookies, userId, requestUrl, responseHeaders)
                if (merged == current.cookies) return@withLock
                val updated = current.copy(cookies = merged)
                sessionsByKey[key] = updated
                currentSessionState.value = updated
                logger?.takeIf { it.enabled?.value == true }?.logCookieChanges("WEB", "服务端响应", current.cookies, merged, Cookie.parseAll(requestUrl, responseHeaders))
                // A failed save is only tracked; the merged cookies stay in memory and remain
                // published. Cancellation still propagates.
                try { persist() } catch (error: Exception) { if (error is CancellationException) throw error; WebAnalytics.track("session.cookie_save_failed", updated.revision) }
            }
        }
    }

    private fun mergeCookies(current: List<Cookie>, reference: List<Cookie>, username: String, requestUrl: HttpUrl, responseHeaders: Headers): List<Cookie> {
        val now = clockMillis()
        val response = Cookie.parseAll(requestUrl, responseHeaders)
            .filter { it.name in SESSION_COOKIE_NAMES && it.domain in HOST_NAMES && it.path == "/" }.associateBy { it.name }
        if (response.isEmpty()) return current
        // A live user id cookie naming someone else makes the whole reply be ignored.
        response[USER_ID_COOKIE]?.takeIf { it.expiresAt > now && !it.value.equals(username, true) }?.let { return current }
        // A reply cookie is accepted only if the current copies of its name still equal the
        // reference copies. For example, if main[UTMPKEY] changed during the request, the reply's
        // main[UTMPKEY] is dropped while main[UTMPNUM] is still applied.
        val accepted = response.filterValues { cookie ->
            SESSION_COOKIE_NAMES.none { name -> current.filter { it.name == name } != reference.filter { it.name == name } && cookie.name == name }
        }
        if (accepted.isEmpty()) return current
        // Merges by name, which also collapses duplicate current cookies: an expired reply cookie
        // deletes the name, and any other replaces it.
        return current.associateBy { it.name }.toMutableMap().apply {
            accepted.forEach { (name, cookie) ->
                if (cookie.expiresAt <= now) remove(name) else this[name] = cookie
            }
        }.values.toList()
    }

    suspend fun ensureLoaded() = restore()

    fun isActive(reference: Snapshot): Boolean = isCurrent(reference)

    /** Whether the current WEB session is signed in as [username]. */
    fun hasAccount(username: String?): Boolean = hasSession(username)

    suspend fun saveSelectedAccount(username: String?) = selectAccount(username)

    // Uses the overload with force false, so a live local session skips verification.
    suspend fun signIn(userName: String): Boolean = signInAfterWap(userName)

    /**
     * After a WAP login as [username]: makes it the WEB account and, unless a live session exists
     * and [force] is false, verifies the saved session, recovering it with the saved password.
     */
    suspend fun signInAfterWap(username: String, force: Boolean = false): Boolean {
        selectAccount(username)
        // With a live local session and no force, no request is made.
        if (!force && hasSession(username)) return true
        return verifyExisting(username)
    }

    // Raised when the cookies are incomplete or the reply shows no login.
    class WebLoginRequiredException : IOException("请先完成 WEB版登录")

    /** getOrCreate as AttachmentImages reaches it: obtain$default(PROVIDER, context, null, 2, null). */
    object Provider {
        fun obtain(context: Context, prefix: String = "smth") = getOrCreate(context, prefix)

        @JvmStatic @JvmName("obtain\$default")
        fun obtainDefault(provider: Provider, context: Context, prefix: Any?, mask: Int, marker: Any?) =
            getOrCreate(context, if (mask and 2 != 0) "smth" else prefix as String)
    }

    companion object {
        const val USER_ID_COOKIE = "main[UTMPUSERID]"
        @JvmField val PROVIDER = Provider
        /**
         * A session is complete only when all three names are present.
         */
        private val SESSION_COOKIE_NAMES = setOf(USER_ID_COOKIE, "main[UTMPKEY]", "main[UTMPNUM]")
        private val HOST_NAMES = setOf("newsmth.net", "www.newsmth.net")
        private val BASE_URL = "https://www.newsmth.net/nForum/".toHttpUrl()
        private val stores = mutableMapOf<String, WebImageSessionStore>()

        @Synchronized
        fun getOrCreate(context: Context, prefix: String = "smth") = stores.getOrPut(prefix) {
            // Each prefix gets its own PrefsStore named "<prefix>_web-image".
            val store = PrefsStore(context.applicationContext, "${prefix}_web-image")
            WebImageSessionStore({ store.readJson() }, { json -> store.writeJson(json) }, persistActive = true, logger = NetworkDebugger.create(context)).also {
                // Loading starts in the background on a new IO scope. Callers still await restore,
                // which waits on the same lock.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { it.restore() }
            }
        }

        /**
         * For example, "main[UTMPKEY]=k; other=1; junk" yields one cookie: other names and entries
         * without '=' are dropped, and the value is everything after the first '=' trimmed. With
         * no expiry set, OkHttp treats the cookie as not expiring.
         */
        fun parseCookies(header: String) = header.split(';').mapNotNull { entry ->
            val name = entry.substringBefore('=').trim(); name.takeIf { it in SESSION_COOKIE_NAMES && '=' in entry }?.let {
                runCatching { Cookie.Builder().name(name).value(entry.substringAfter('=').trim()).domain("www.newsmth.net").path("/").secure().httpOnly().build() }.getOrNull()
            }
        }

        fun forAccount(context: Context, prefix: String = "smth") = getOrCreate(context, prefix)

        /** getOrCreate as Java calls it; mask bit 2 takes the default prefix. */
        @JvmName("getOrCreate\$default")
        fun getOrCreateDefault(companion: Companion, context: Context, prefix: Any?, mask: Int, marker: Any?) =
            getOrCreate(context, if (mask and 2 != 0) "smth" else prefix as String)

        /** The stores made by getOrCreate, one per profile prefix. */
        @Synchronized
        fun activeStores(): List<WebImageSessionStore> = stores.values.toList()

        fun loginCookieNames(): Set<String> = SESSION_COOKIE_NAMES

        /**
         * Locale.ROOT keeps keys independent of the device locale.
         */
        fun normalizeKey(username: String) = username.lowercase(Locale.ROOT)
        /**
         * Accepts forum URLs as WebImageHTTP judges them, plus only an HTTPS URL on the mobile
         * host at port 443 that meets the empty path and query conditions.
         */
        fun isAllowedUrl(url: HttpUrl) = WebImageHTTP.isForumUrl(url) ||
            (url.isHttps && url.host == "m.newsmth.net" && url.port == 443 && url.encodedPath.isEmpty() && url.encodedQuery.orEmpty().isEmpty())
    }
}
