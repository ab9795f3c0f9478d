/*
 * Builds OkHttp clients and runs capped text requests for web image fetching. applyTimeouts makes
 * a client that keeps no cookie jar or cache and follows no redirects, and withCookieInterceptor
 * and addLoginInterceptor add cookie handling on top of it. Both cookie layers write Set-Cookie
 * replies back to the WebImageSessionStore through updateCookies. executeAwait turns OkHttp's
 * queued callback into a suspend call and cancels the call when the coroutine is cancelled.
 * readText checks the status, reads the body up to a byte limit and decodes it with the response
 * charset.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal object WebImageHTTP {

    class HttpStatusException(val statusCode: Int) : IOException("WEB 请求失败（HTTP $statusCode）")

    data class TextResponse(
        val text: String,
        val url: HttpUrl,
        val headers: Headers
    )

    internal fun applyTimeouts(
        client: OkHttpClient = HttpClients.create()
    ): OkHttpClient {
        /**
         * Redirects are not followed, so each hop returns to the caller and passes through its
         * interceptors. callTimeout limits the whole call, including reading the body.
         */
        return client.newBuilder()
            .cookieJar(CookieJar.NO_COOKIES)
            .cache(null)
            .followRedirects(false)
            .followSslRedirects(false)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    internal fun isForumUrl(url: HttpUrl): Boolean {
        // Every part must match exactly. For example, an http URL, port 8443 or a URL carrying
        // user info is rejected even when the path starts with /nForum/.
        return url.scheme == "https" &&
            url.host == "www.newsmth.net" &&
            url.port == 443 &&
            url.encodedUsername.isEmpty() &&
            url.encodedPassword.isEmpty() &&
            url.encodedPath.startsWith("/nForum/")
    }

    // Only forum URLs may carry the session cookie; a stale cookie is dropped before sending.
    private class CookieInterceptor(
        private val session: WebImageSessionStore?
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val initialRequest = chain.request()
            var request = initialRequest
            val external = AttachmentUrls.isAttachment(request.url)
            val forum = isForumUrl(request.url)
            // Attachment requests to any other host lose every Cookie header, so the session
            // cookie stays on the forum.
            if (external && !forum) {
                request = request.newBuilder()
                    .removeHeader("Cookie")
                    .build()
            }
            val expected = session?.currentSession
            val originalCookieHeader = request.header("Cookie")
            val allowCookie = external && forum
            // A forum attachment keeps its Cookie header only if it equals the current session's
            // header. When the store has no session, expected is null, so any header sent is
            // dropped.
            if (allowCookie && session != null
                && originalCookieHeader != expected?.cookieHeaderOrNull()
            ) {
                request = request.newBuilder()
                    .removeHeader("Cookie")
                    .build()
            }
            val response = chain.proceed(request)
            // Cookies are merged only when a cookie was sent and survived the check above. The
            // merge uses the snapshot taken before the request.
            if (
                allowCookie &&
                session != null &&
                expected != null &&
                originalCookieHeader != null &&
                request.header("Cookie") != null
            ) {
                updateCookies(session, expected, response)
            }
            if (external && response.isRedirect) {
                // The response is closed before failing so its connection is released.
                response.close()
                WebErrors.fail("附件重定向已阻止")
            }
            return response
        }
    }

    internal fun withCookieInterceptor(
        client: OkHttpClient,
        session: WebImageSessionStore? = null
    ): OkHttpClient {
        return client.newBuilder()
            .addInterceptor(CookieInterceptor(session))
            .build()
    }

    internal fun addLoginInterceptor(
        client: OkHttpClient,
        session: WebImageSessionStore,
        snapshot: WebImageSessionStore.Snapshot
    ): OkHttpClient {
        val builder = client.newBuilder()
        // The interceptor is inserted at index 0, so it runs before the interceptors added
        // earlier, including CookieInterceptor, and they see the replaced header.
        builder.interceptors().add(
            0
        ) { chain ->
            val request = chain.request()
            if (request.header("Cookie") != null) {
                val current = session.currentSession
                val cookie = current.cookieHeaderOrNull()
                // The request fails if the session changed since the snapshot or now has no
                // cookie. This keeps the cookie of a newer login from being attached to the
                // request.
                if (current.revisionValue != snapshot.revisionValue || cookie == null) {
                    WebErrors.fail("WEB 登录状态已变化")
                } else {
                    val response = chain.proceed(
                        request.newBuilder()
                            .header("Cookie", cookie)
                            .build()
                    )
                    updateCookies(session, current, response)
                    response
                }
            } else {
                chain.proceed(request)
            }
        }
        return builder.build()
    }

    private fun updateCookies(
        session: WebImageSessionStore,
        snapshot: WebImageSessionStore.Snapshot,
        response: Response
    ) {
        // Only 2xx or 3xx replies that set cookies are merged.
        if ((response.isSuccessful || response.isRedirect) &&
            response.headers("Set-Cookie").isNotEmpty()
        ) {
            try {
                // runBlocking holds the OkHttp thread while the suspend merge runs. A failure is
                // only logged, so the response is still returned.
                runBlocking {
                    session.mergeResponseCookies(
                        snapshot,
                        response.request.url,
                        response.headers
                    )
                }
            } catch (e: Exception) {
                WebAnalytics.logFailure(
                    "session.cookie_update_failed",
                    snapshot.revisionValue
                )
            }
        }
    }

    internal suspend fun fetchText(
        client: OkHttpClient,
        request: Request,
        limit: Int = 2 * 1024 * 1024
    ): String {
        // The default limit is 2 × 1024 × 1024 = 2,097,152 bytes.
        return executeAwait(client, request, limit).text
    }

    /** [executeAwait] with [onStarted] called with the status and text once the reply is read. */
    internal suspend fun executeAwait(client: OkHttpClient, request: Request, onStarted: ((Int?, String?) -> Unit)?): TextResponse =
        executeAwait(client, request, onComplete = onStarted)

    internal suspend fun executeAwait(
        client: OkHttpClient,
        request: Request,
        limit: Int = 2 * 1024 * 1024,
        allowRedirect: Boolean = false,
        onComplete: ((Int?, String?) -> Unit)? = null
    ): TextResponse = suspendCancellableCoroutine { cont ->
        val call = client.newCall(request)
        // Cancelling the coroutine cancels the OkHttp call, which then ends in onFailure.
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // After cancellation, failures are dropped without calling onComplete.
                if (!cont.isActive) {
                    return
                }
                onComplete?.invoke(null, null)
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // use closes the response even when readText throws.
                    val text = response.use {
                        readText(response, allowRedirect, limit, cont)
                    }
                    // onComplete runs even if the coroutine was cancelled meanwhile. Only resume
                    // is skipped.
                    onComplete?.invoke(response.code, text)
                    if (cont.isActive) {
                        cont.resume(
                            TextResponse(text, response.request.url, response.headers)
                        )
                    }
                } catch (e: Exception) {
                    // On an error, onComplete gets the status code with null text.
                    onComplete?.invoke(response.code, null)
                    if (cont.isActive) {
                        cont.resumeWithException(e)
                    }
                }
            }
        })
    }

    private fun readText(
        response: Response,
        allowRedirect: Boolean,
        limit: Int,
        cont: CancellableContinuation<*>
    ): String {
        // With allowRedirect, a 3xx reply resolves to empty text. The caller can still read the
        // Location header from TextResponse.headers.
        if (allowRedirect && response.isRedirect) {
            return ""
        }
        if (!response.isSuccessful) {
            throw HttpStatusException(response.code)
        }
        val output = ByteArrayOutputStream()
        val body = response.body ?: throw IOException("WEB 内容为空")
        body.byteStream().use { stream ->
            val buffer = ByteArray(8 * 1024)
            // Reading stops once the continuation is no longer active. The partial text is never
            // delivered, because onResponse skips resume.
            while (cont.isActive) {
                val read = stream.read(buffer)
                if (read < 0) {
                    break
                }
                // The limit is checked before writing. With the default limit, 2,093,056 bytes
                // buffered plus an 8,192-byte read gives 2,101,248 and throws, while reaching
                // exactly 2,097,152 is allowed.
                if (output.size() + read > limit) {
                    throw IOException("WEB 响应过大")
                }
                output.write(buffer, 0, read)
            }
        }
        // The charset comes from the Content-Type header and is null when it is absent. decodeBody
        // then gets the raw bytes with that value.
        val charset = response.body?.contentType()?.charset()?.name()
        return WebTopicResolver.decodeBody(output.toByteArray(), charset)
    }
}
