/*
 * Keeps the signed-in forum account with its cookies, plus a list of saved accounts, and publishes
 * account changes as SessionState through a StateFlow. Calls that change state (switch, login,
 * logout, remove, profile update) change sessions, cookies and the state under one lock. They then
 * save a JSON snapshot through PrefsStore behind a mutex. A revision number in the state guards
 * callers: switchAccount, beginLogin and clear raise it, and checkRevision throws
 * CancellationException when a caller's expected revision is stale. The interceptor from
 * createCookieJar serves and merges cookies only while its revision is still current.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl
import okhttp3.Cookie as HttpCookie
import java.net.URLDecoder
import java.util.concurrent.CancellationException
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

/**
 * prefsName selects the PrefsStore storage. context is captured by the lazy storage initializer
 * and is also passed to PrefsStore.
 */
class UserMapper(context: Context, prefsName: String = "smth") {
    /*-----------------------字段-----------------------*/
    companion object {
        /**
         * SessionParser has no fields, so this single instance is shared by every UserMapper and
         * by the static parse helpers below.
         */
        private val parser = SessionParser()  // 会话解析器

        /** The account fields of a forum account object (id, name, nick, avatar, level...). */
        @JvmStatic
        fun parseAccount(json: JSONObject): AccountProfile = parser.parseAccount(json)

        /**
         * Same as parseAccount; both delegate to the shared parser.
         */
        @JvmStatic
        fun parse(json: JSONObject): AccountProfile = parser.parseAccount(json)
    }

    /**
     * Lazy, so the debugger is only created on the first cookie change that is logged.
     */
    private val storage by lazy { NetworkDebugger.getOrCreate(context.applicationContext) }  // 惰性创建的网络调试器，用于记录 Cookie 变化
    private val preferences = PrefsStore(context, prefsName)  // 偏好设置存储
    /**
     * Guards sessions, cookies and every write to mutableState; cacheCurrentAccount and
     * buildAccountStates rely on callers already holding it.
     */
    private val lock = Any()  // 作为同步锁
    /**
     * persist builds its snapshot inside this mutex, so concurrent saves write in order and a
     * later snapshot never gets overwritten by an earlier one.
     */
    private val mutex = Mutex()  // 作为持久化的串行锁
    /**
     * Used only for background saves started by the cookie interceptor; close cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)  // 后台协程
    private val mutableState = MutableStateFlow(SessionState())  // 用于记录当前用户的状态
    /**
     * Keys are always lowercased, so "Alice" and "alice" share one entry; display order comes from
     * buildAccountStates, not from insertion.
     */
    private val sessions = linkedMapOf<String, SavedSession>()  // 已保存的会话（按小写用户名索引）
    /**
     * Only the active account's cookies; the list is replaced as a whole rather than edited in
     * place.
     */
    private var cookies = emptyList<HttpCookie>()  // 当前用户的cookies

    val currentState get() = mutableState.value  // 用于获取当前用户的状态
    val state: StateFlow<SessionState> = mutableState.asStateFlow()  // 用于监控用户状态的变化的流

    /** When the forum was last used in this session; the baseline of "only new" board lists. */
    @Volatile
    var lastSeenTime = 0L

    /** The search whose results were applied last (see updateOffset). */
    @Volatile
    var searchOffset = 0L

    fun current(): SessionState = currentState

    /** The session as the repository's callers compare it: its revision and the last applied search. */
    val current: WapSessionView get() = WapSessionView(currentState, searchOffset)

    val currentAccount: AccountProfile? get() = currentState.account

    fun currentAccount(): AccountProfile? = currentState.account

    /** Throws [CancellationException] when the session changed since [version] (login, switch, logout). */
    fun ensureCurrent(version: Long) = checkRevision(version)

    /** Throws [CancellationException] when the signed-in account is no longer [accountId]. */
    fun checkAccount(accountId: Any?) {
        // Compares as strings, so accountId 42 matches id "42"; a null accountId passes only when
        // there is no account.
        if (currentState.account?.id != accountId?.toString()) throw CancellationException("账号已切换")
    }

    fun setLastSeen(time: Long) {
        lastSeenTime = time
    }

    fun touch(nowMillis: Long) = setLastSeen(nowMillis)

    fun updateOffset(offset: Long) {
        searchOffset = offset
    }

    /**
     * A null userId is recorded with an empty name after the space.
     */
    fun markBoardsLoaded(userId: String?) = EventLog.record("boards.loaded ${userId.orEmpty()}")

    /*-----------------------数据类-----------------------*/
    private data class SavedSession(  // 已保存的账号会话
        val account: AccountProfile,  // 用户信息
        val cookies: List<HttpCookie>,  // 用户的cookies
        val lastUsedAt: Long,  // 最后使用的时间
    )

    /*-----------------------工具类-----------------------*/
    private class LastUsedComparator : Comparator<SavedSession> {
        // Reversed arguments sort newest first: lastUsedAt 200 comes before 100.
        override fun compare(left: SavedSession, right: SavedSession) = right.lastUsedAt.compareTo(left.lastUsedAt)
    }

    private class SessionParser {
        /**
         * Text fields go through normalizeText and then TextCleaner; the avatar is only cleaned
         * and then URL-normalized. Missing numeric fields become null.
         */
        fun parseAccount(json: JSONObject): AccountProfile {
            // 通过json获取用户的信息
            val id = getDecodedField(json, "id")
            val name = getDecodedField(json, "name")
            // An empty nick falls back to nickname.
            val nick = getDecodedField(json, "nick").ifEmpty { getDecodedField(json, "nickname") }
            // The first non-empty key wins, tried in order k3sUrl, avatarUrl, avatar.
            val avatar = getRawField(json, "k3sUrl")
                .ifEmpty { getRawField(json, "avatarUrl") }
                .ifEmpty { getRawField(json, "avatar") }

            // 规范化头像地址
            val normalizedAvatar = NewsmthJsonParser.normalizeUrl(avatar)
            val levelTitle = getDecodedField(json, "levelTitle")
            val gender = json.optIntOrNull("gender")
            val level = json.optIntOrNull("level")
            val score = json.optIntOrNull("score")

            return AccountProfile(id, name, nick, normalizedAvatar, levelTitle, gender, level, score)
        }

        /**
         * A UTMPUSERID cookie (either name) takes priority. Otherwise the set_identity value is
         * URL-decoded, parsed as JSON, and its name is read; malformed JSON gives null. The chosen
         * value is then URL-decoded once more.
         */
        fun findUserId(cookies: List<HttpCookie>): String? {
            // 从cookies中查看是否有用户信息
            // 要么有UTMPUSERID，要么是set_identity
            return (cookies.firstOrNull {
                it.name == "main[UTMPUSERID]" ||
                        it.name == "UTMPUSERID"
            }?.value ?: cookies.firstOrNull {
                it.name == "set_identity"
            }?.value?.let { runCatching { JSONObject(URLDecoder.decode(it, "UTF-8")).optStringOrNull("name") }.getOrNull() })?.let {
                URLDecoder.decode(it, "UTF-8")
            }?.takeUnless {
                // A blank name or "guest" in any case counts as not logged in.
                it.isBlank() || it.equals("guest", true)
            }
        }

        /**
         * True only when at least one login-key cookie is non-blank and expires after now; cookies
         * with other names never count.
         */
        fun hasValidSession(cookies: List<HttpCookie>): Boolean {
            // 检查cookies是否有效：
            // 存在登录 key 对应的 Cookie，且值不为空、未过期
            return cookies.any {
                it.name in setOf("kbs-key", "main[UTMPKEY]", "UTMPKEY") && it.value.isNotBlank() && it.expiresAt > System.currentTimeMillis()
            }
        }

        companion object {
            /**
             * The decoded variant runs normalizeText before cleaning; the raw variant only cleans,
             * so URLs are not altered as text.
             */
            private fun getDecodedField(json: JSONObject, field: String) =
                TextCleaner.clean(NewsmthJsonParser.normalizeText(json.optStringOrNull(field)))

            private fun getRawField(json: JSONObject, field: String) =
                TextCleaner.clean(json.optStringOrNull(field))
        }
    }

    /*-----------------------功能实现-----------------------*/
    suspend fun switchAccount(name: String, expectedRevision: Long = currentState.revision) {
        // Loads saved sessions first so that name lookup works after a cold start; restore returns
        // at once if already logged in.
        restore()

        // 首先检查会话/账户是否有效
        val revision = synchronized(lock) {
            // 检查会话对应的账户、cookie和用户是否有效
            checkRevision(expectedRevision)
            val saved = sessions[name.lowercase()] ?: throw ImageException(message = "没有找到这个账号")
            // Expired cookies are dropped before validation, and only the survivors are stored.
            val currentCookies = saved.cookies.filter { it.expiresAt > System.currentTimeMillis() }
            if (!parser.hasValidSession(currentCookies)) {
                throw ImageException(message = "这个账号的登录状态已过期，请重新登录")
            }
            // With no identity cookie, userId is null and the name check is skipped.
            val userId =
                parser.findUserId(currentCookies); if (userId != null && !userId.equals(saved.account.name, true)) {
                throw ImageException(message = "登录身份不一致，请重新登录")
            }

            // 所有过程都进行完了，这个时候就把会话保存
            cacheCurrentAccount()
            // cacheCurrentAccount, just above, must run before this reassignment so the outgoing
            // account is saved with its own cookies.
            cookies = currentCookies
            sessions[name.lowercase()] = saved.copy(cookies = currentCookies, lastUsedAt = System.currentTimeMillis())
            // Raising the revision (for example 5 to 6) makes cookie jars and pending calls made
            // for 5 stale: jars return no cookies and ignore responses.
            mutableState.value = SessionState(currentState.revision + 1, saved.account, true, ChangeReason.SWITCH, buildAccountStates())
            currentState.revision
        }
        // persist suspends, so it runs after the synchronized block; the recheck then cancels the
        // caller if another change happened during the save.
        persist()
        checkRevision(revision)
    }

    /**
     * Names must match in any case. Ids are compared only when both are non-blank. Returns without
     * saving when nothing differs.
     */
    suspend fun updateAccount(profile: AccountProfile, expectedRevision: Long) {
        val changed = synchronized(lock) {
            checkRevision(expectedRevision)
            val current = currentState.account ?: throw ImageException(message = "请先登录")
            if (!current.name.equals(profile.name, true) ||
                (current.id.isNotBlank() && profile.id.isNotBlank() && current.id != profile.id)
            ) {
                throw ImageException(message = "个人资料与登录账号不一致")
            }
            // A blank incoming id keeps the stored id, and the stored name's casing is kept.
            val updated = profile.copy(id = profile.id.ifBlank { current.id }, name = current.name)
            if (updated == current) return@synchronized false
            val key = current.name.lowercase()
            sessions[key] = SavedSession(updated, cookies, sessions[key]?.lastUsedAt ?: System.currentTimeMillis())
            // The revision is unchanged, so existing cookie jars stay valid.
            mutableState.value = currentState.copy(account = updated, accounts = buildAccountStates())
            true
        }
        if (changed) {
            try {
                // Save failures other than cancellation are swallowed; the in-memory profile stays
                // updated.
                persist()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // 保存失败时忽略，资料已在内存中更新
            }
        }
        checkRevision(expectedRevision)
    }

    /**
     * Meant to follow beginLogin: expectedRevision is the value it returned, and cookies hold what
     * the login request's jar merged.
     */
    suspend fun authenticate(
        expectedRevision: Long,
        userId: String,
        loginData: JSONObject?,
    ): AccountProfile {
        val account = synchronized(lock) {
            checkRevision(expectedRevision)
            val responseUserId = loginData?.optStringOrNull("name").orEmpty()
            val cookieUserId = parser.findUserId(cookies)

            // The login response name and the cookie identity each block the login only when
            // present and different from userId.
            if ((responseUserId.isNotBlank() && !responseUserId.equals(userId, true)) ||
                (cookieUserId != null && !cookieUserId.equals(userId, true))
            ) {
                throw ImageException(message = "登录身份不一致，请重新登录")
            }
            if (!parser.hasValidSession(cookies)) {
                throw ImageException(message = "登录成功但没有拿到登录 Cookie")
            }

            // Without loginData, the profile carries only the name; a parsed name is replaced by
            // userId, so the session key matches the requested user.
            val parsedAccount = loginData?.let(parser::parseAccount)
                ?.copy(name = userId) ?: AccountProfile("", userId, "", "")
            sessions[userId.lowercase()] = SavedSession(parsedAccount, cookies, System.currentTimeMillis())
            // Revision is kept, so the jar created for the login request keeps working afterwards.
            mutableState.value =
                currentState.copy(account = parsedAccount, change = ChangeReason.LOGIN, accounts = buildAccountStates())
            parsedAccount
        }
        persist()
        checkRevision(expectedRevision)
        return account
    }

    /**
     * Saves the current account with its cookies, then starts an empty session. For example,
     * revision 3 becomes 4 and 4 is returned for createCookieJar and authenticate.
     */
    suspend fun beginLogin(): Long {
        restore()
        return synchronized(lock) {
            cacheCurrentAccount()
            cookies = emptyList()
            mutableState.value =
                SessionState(currentState.revision + 1, restored = true, change = ChangeReason.LOGIN, accounts = buildAccountStates())
            currentState.revision
        }.also {
            persist()
            checkRevision(it)
        }
    }

    /**
     * Unlike checkRevision, a stale revision returns false instead of throwing, and nothing is
     * saved. The account's entry stays in sessions, so it can still be switched to.
     */
    suspend fun clear(change: ChangeReason? = ChangeReason.LOGOUT, expectedRevision: Long = currentState.revision): Boolean {
        return synchronized(lock) {
            if (currentState.revision != expectedRevision) return@synchronized false
            storage.logCookieChanges("WAP", "停用当前会话", cookies, emptyList())
            cookies = emptyList()
            mutableState.value =
                SessionState(currentState.revision + 1, restored = true, change = change, accounts = buildAccountStates())
            true
        }.also {
            if (it) persist()
        }
    }

    suspend fun removeAccount(name: String, expectedRevision: Long = currentState.revision) {
        synchronized(lock) {
            checkRevision(expectedRevision)
            // The current account must be switched away from or logged out first.
            if (currentState.account?.name.equals(name, true)) throw ImageException(message = "不能移除当前账号，请先切换或退出登录")
            // An unknown name removes nothing, yet the list is still rebuilt and saved.
            sessions.remove(name.lowercase())?.let { storage.logCookieChanges("WAP", "移除账号", it.cookies, emptyList()) }
            mutableState.value = currentState.copy(accounts = buildAccountStates())
        }
        persist()
    }

    /**
     * Also cancels background saves still pending from the interceptor.
     */
    fun close() = scope.cancel()

    /*-----------------------辅助函数-----------------------*/
    fun createCookieJar(expectedRevision: Long): Interceptor {
        // Each interceptor is bound to one revision; once the session moves on, it neither serves
        // nor stores cookies.
        return object : Interceptor {
            override fun provide(url: HttpUrl): List<HttpCookie> = synchronized(lock) {
                if (currentState.revision != expectedRevision) return@synchronized emptyList()
                val now = System.currentTimeMillis()
                // Serves only unexpired cookies that match the request URL.
                cookies.filter {
                    it.expiresAt > now && it.matches(url)
                }
            }

            override fun intercept(url: HttpUrl, cookies: List<HttpCookie>) {
                synchronized(lock) {
                    if (currentState.revision != expectedRevision) return
                    val oldCookies = this@UserMapper.cookies
                    // An incoming cookie replaces an existing one with the same name, domain and
                    // path; the expiry filter below also drops cookies the server expired.
                    this@UserMapper.cookies = oldCookies.filterNot {
                        cookies.any { r ->
                            r.name == it.name &&
                                    r.domain == it.domain &&
                                    r.path == it.path
                        }
                    } + cookies
                    this@UserMapper.cookies = this@UserMapper.cookies.filter {
                        it.expiresAt > System.currentTimeMillis()
                    }

                    // Copies the new cookies into the active account's saved entry.
                    cacheCurrentAccount()
                    storage.logCookieChanges("WAP", "服务端响应", oldCookies, this@UserMapper.cookies, cookies)
                }
                // Saved in the background only once restore has run, so an unloaded store is not
                // overwritten; errors are ignored.
                if (currentState.restored) scope.launch { runCatching { persist() } }
            }
        }
    }

    private suspend fun persist() = mutex.withLock {
        val json = synchronized(lock) {
            cacheCurrentAccount()
            // "active" is empty when no account is signed in.
            JSONObject().put("active", currentState.account?.name.orEmpty()).put(
                "accounts",
                JSONArray(
                    sessions.values.map {
                        // Cookies are stored in their string form, which parseCookies parses back.
                        JSONObject().put(
                            "account", it.account.let { account ->
                                JSONObject().put("id", account.id).put("name", account.name).put("nick", account.nick)
                                    .put("avatarUrl", account.avatarUrl).put("levelTitle", account.levelTitle)
                                    .put("gender", account.gender).put("level", account.level).put("score", account.score)
                            }).put("cookies", JSONArray(it.cookies.map(HttpCookie::toString)))
                            .put("lastUsedAt", it.lastUsedAt)
                    })
            )
        }

        withContext(Dispatchers.IO) {
            preferences.save(json)
        }
    }

    /**
     * Checks loggedIn before and after the load, so a login during the read is not overwritten.
     */
    suspend fun restore() {
        if (currentState.loggedIn) return
        val json = withContext(Dispatchers.IO) {
            runCatching { preferences.load() }.getOrNull()
        }
        synchronized(lock) {
            if (currentState.loggedIn) return
            // Supports an "accounts" array, or else a single "account" object with its cookies
            // beside it.
            val accounts = json?.optJSONArray("accounts")
            if (accounts != null) for (i in 0 until accounts.length()) {
                val item = accounts.optJSONObject(i) ?: continue
                val account = item.optJSONObject("account")?.let(parser::parseAccount) ?: continue
                if (account.name.isNotBlank()) {
                    // Entries without a name are skipped; a missing lastUsedAt becomes 0.
                    sessions[account.name.lowercase()] = SavedSession(account, parseCookies(item), item.optLong("lastUsedAt"))
                }
            } else json?.optJSONObject("account")?.let(parser::parseAccount)?.takeIf { it.name.isNotBlank() }?.let {
                sessions[it.name.lowercase()] = SavedSession(it, parseCookies(json), System.currentTimeMillis())
            }

            // optString gives an empty string when "active" is missing, which matches no session.
            val activeName = if (accounts == null) json?.optJSONObject("account")?.let(parser::parseAccount)?.name
            else json?.optString("active")
            val activeSession = activeName?.let { sessions[it.lowercase()] }
            val activeAccount = activeSession?.account
            // The active account keeps its cookies only if some unexpired login key remains;
            // otherwise none are kept.
            val activeCookies = activeSession?.cookies.orEmpty().filter { it.expiresAt > System.currentTimeMillis() }
                .takeIf { activeAccount != null && parser.hasValidSession(it) }.orEmpty()
            cookies = activeCookies
            // The account is set only with live cookies; the revision is left unchanged.
            mutableState.value =
                SessionState(currentState.revision, account = activeAccount?.takeIf { activeCookies.isNotEmpty() }, restored = true, accounts = buildAccountStates())
        }
    }

    /**
     * Keeps the existing lastUsedAt, or uses now for a new entry.
     */
    private fun cacheCurrentAccount() {
        currentState.account?.let { account ->
            val key = account.name.lowercase()
            sessions[key] = SavedSession(account, cookies, sessions[key]?.lastUsedAt ?: System.currentTimeMillis())
        }
    }

    private fun buildAccountStates() = sessions.values.sortedWith(LastUsedComparator()).map { AccountRecord(it.account, it.lastUsedAt) }
    private fun checkRevision(expectedRevision: Long) {
        // This exception type is how coroutines recognize cancellation, so stale callers stop
        // instead of failing.
        if (currentState.revision != expectedRevision) throw CancellationException("会话已变化")
    }

    private fun parseCookies(json: JSONObject?) = runCatching {
        val cookies = json?.optJSONArray("cookies") ?: return@runCatching emptyList()
        // Each stored string is parsed against the fixed base URL. Strings the parser rejects are
        // dropped, and any exception yields an empty list.
        List(cookies.length()) { HttpCookie.parse("https://wap.newsmth.net/".toHttpUrl(), cookies.getString(it)) }.filterNotNull()
    }.getOrDefault(emptyList())
}
