package unnamed

import android.net.Uri
import android.net.http.SslError
import android.os.Build
import androidx.webkit.WebViewFeature
import java.security.cert.X509Certificate
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Whether a WebView feature ("MULTI_PROFILE", ...) is available on this device. */
object FeatureFlags {
    fun isEnabled(name: String): Boolean = runCatching { WebViewFeature.isFeatureSupported(name) }.getOrDefault(false)
}

/**
 * Decides on a WebView certificate error of a forum page. Only an untrusted certificate of a forum
 * host over https may be allowed, and only after [verifyCertificate] found that the app's own
 * client trusts the same certificate.
 */
class NewsmthSslErrorHandler {
    fun shouldAllowError(error: SslError): Boolean =
        error.primaryError == SslError.SSL_UNTRUSTED && UrlInterceptor.isForumHost(Uri.parse(error.url))

    suspend fun verifyCertificate(error: SslError): Boolean = withContext(Dispatchers.IO) {
        if (!shouldAllowError(error) || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return@withContext false
        val expected = error.certificate.x509Certificate ?: return@withContext false
        val request = Request.Builder().url(error.url).head().build()
        HttpClients.create().newCall(request).execute().use { response ->
            val peer = response.handshake?.peerCertificates?.firstOrNull() as? X509Certificate
            peer != null && peer.encoded.contentEquals(expected.encoded)
        }
    }
}

/** The pages the WEB login WebView may open: forum hosts over https. */
object UrlInterceptor {
    fun isForumHost(uri: Uri): Boolean =
        uri.scheme == "https" && uri.host.orEmpty().let { it == "newsmth.net" || it.endsWith(".newsmth.net") }

    fun isAllowed(url: String, isMainFrame: Boolean): Boolean = isForumHost(Uri.parse(url)) || !isMainFrame

    /** A forum page asked for over plain http is opened over https instead; null keeps the request. */
    fun rewrite(url: String, method: String?, isMainFrame: Boolean): String? {
        val uri = Uri.parse(url)
        if (!isMainFrame || method != "GET" || uri.scheme != "http") return null
        val https = uri.buildUpon().scheme("https").build()
        return if (isForumHost(https)) https.toString() else null
    }
}

/** Script run on each WEB login page: lets the password manager fill the login form. */
object WebScripts {
    fun script(): String =
        "document.querySelectorAll('input[type=password]').forEach(function(e){e.setAttribute('autocomplete','current-password')});" +
            "document.querySelectorAll('input[name=id]').forEach(function(e){e.setAttribute('autocomplete','username')});"
}

/**
 * Keeps the WEB sessions alive while the app is in the foreground: every ten minutes each store's
 * signed-in account is verified (and recovered with its saved password when the site dropped it).
 */
object WebSessionWatcher {
    private const val INTERVAL_MS = 10 * 60 * 1000L

    suspend fun watch(): Nothing {
        while (true) {
            for (store in WebImageSessionStore.activeStores()) {
                val user = store.currentSnapshot.userID ?: continue
                try {
                    store.verifyExisting(user)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    // A failed check leaves the session as it is until the next round.
                }
            }
            delay(INTERVAL_MS)
        }
    }
}
