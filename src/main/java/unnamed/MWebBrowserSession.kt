/*
 * Provides a WebView login session that either lives in its own randomly named profile or shares
 * the default cookie store under a process-wide mutex. open chooses the mode, and the shared mode
 * clears login cookies on open and again on close while holding the lock for the whole session.
 * attachTo and cookieManagerFor route views to the matching profile or store, and close releases
 * the profile or the lock.
 */
package unnamed

import android.util.Log
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.webkit.ProfileStore
import androidx.webkit.WebViewCompat
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * WEB 登录状态私有会话。
 */
class MWebBrowserSession private constructor(
    private val profile: String?
) {
    /**
     * Set on the first close, so later close calls do nothing and attachTo fails.
     */
    private var closed = false

    /** 把一次性 WebView 绑定到当前会话。 */
    fun attachTo(view: WebView) {
        check(!closed)
        profile?.let { WebViewCompat.setProfile(view, it) }
    }

    /** 释放隔离资源；共享模式由本方法清理 WEB Cookie 并释放锁。 */
    suspend fun close() {
        if (!closed) {
            closed = true
            // Runs non-cancellable so that profile deletion, cookie cleanup and unlock all finish
            // even if the caller is cancelled.
            withContext(NonCancellable) {
                profile?.let { runCatching { ProfileStore.getInstance().deleteProfile(it) } }
                if (profile == null) {
                    try {
                        clearWebLoginCookies()
                    } catch (e: Exception) {
                        Log.w("MWebBrowserSession", "WEB login Cookie cleanup failed")
                    } finally {
                        // Unlocks even when cleanup throws, because a shared session holds the
                        // mutex from open until now.
                        mutex.unlock()
                    }
                }
            }
        }
    }

    internal fun cookieManagerFor(view: WebView): CookieManager {
        return if (profile != null) WebViewCompat.getProfile(view).cookieManager else CookieManager.getInstance()
    }

    companion object {
        private val mutex = Mutex()

        suspend fun open(isolated: Boolean): MWebBrowserSession {
            if (isolated) return MWebBrowserSession("smth-image-login-${UUID.randomUUID()}")
            // This lock is held for the whole shared session and is released only by close or by
            // the catch below.
            mutex.lock()
            try {
                withContext(NonCancellable) { clearWebLoginCookies() }
                // Cleanup ignored cancellation, so it is checked here, and the catch then releases
                // the lock before rethrowing.
                coroutineContext.ensureActive()
                return MWebBrowserSession(null)
            } catch (e: Throwable) {
                mutex.unlock()
                throw e
            }
        }

        private suspend fun clearWebLoginCookies() {
            val manager = CookieManager.getInstance()
            val hosts = listOf("m.newsmth.net", "www.newsmth.net")
            val paths = listOf("/", "/nForum", "/nForum/", "/user", "/user/", "/index")
            // Expires every login cookie name for 2 hosts × 6 paths × 3 domain forms, which is 36
            // setCookie calls per name. Each call waits for its callback, so the calls run one at
            // a time.
            for (host in hosts) for (path in paths) for (name in WebImageSessionStore.loginCookieNames()) for (domain in listOf("", "; Domain=${host}", "; Domain=.newsmth.net")) {
                suspendCancellableCoroutine<Unit> { cont ->
                    manager.setCookie(
                        "https://$host/",
                        "$name=; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Path=$path$domain",
                        ValueCallback<Boolean> { cont.resume(Unit) },
                    )
                }
            }
            manager.flush()
            for (url in listOf("https://m.newsmth.net/index", "https://www.newsmth.net/nForum/")) {
                // Reads back the cookies and throws if any login cookie name survived. In open
                // that unlocks and rethrows, while close only logs it.
                val names = manager.getCookie(url).orEmpty().split(';').map {
                    it.substringBefore('=').trim()
                }
                if (names.any { it in WebImageSessionStore.loginCookieNames() }) {
                    error("旧登录状态清理失败，请重试")
                }
            }
        }
    }
}
