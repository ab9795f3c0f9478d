package unnamed

import android.content.Context
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient

/**
 * Where an attachment is fetched from and with which headers. A URL is resolved against the page
 * it came from (the forum site when unknown) and a forum address is always taken over https. Only
 * forum URLs ([WebImageHTTP.isForumUrl]) get the WEB session's cookie, with the forum as referer;
 * other hosts get no cookie.
 */
object CookieBridge {
    private val FORUM = "https://www.newsmth.net/".toHttpUrlOrNull()!!

    private fun resolve(url: String, base: String?): String? {
        val resolved = (base?.toHttpUrlOrNull() ?: FORUM).resolve(url.trim()) ?: return null
        val forum = resolved.host == "newsmth.net" || resolved.host.endsWith(".newsmth.net")
        return (if (forum && !resolved.isHttps) resolved.newBuilder().scheme("https").port(443).build() else resolved).toString()
    }

    /** The attachment's URL, resolved against [base]. */
    fun candidateUrls(url: String, base: String?): List<String> = listOfNotNull(resolve(url, base))

    /** The attachment's URL, then its [alternates], without repeats. */
    fun candidateUrls(url: String, alternates: List<String>?): List<String> =
        (listOf(url) + alternates.orEmpty()).mapNotNull { resolve(it, null) }.distinct()

    fun candidates(url: String, base: String?) = candidateUrls(url, base)
    fun resolveUrls(url: String, alternates: List<String>?) = candidateUrls(url, alternates)

    /** The playlist of a video: its URL (with the content [hash] as the cache key when given). */
    fun buildUrls(url: String, hash: String?): List<String> =
        candidateUrls(url, null as String?).map { if (hash.isNullOrBlank()) it else "$it#$hash" }

    fun isWebUrl(url: HttpUrl): Boolean = WebImageHTTP.isForumUrl(url)
    fun isWebUrl(url: b7b): Boolean = isWebUrl(url.u)

    fun headersFor(url: String, session: WebImageSessionStore.Snapshot): Headers {
        val builder = Headers.Builder()
        val httpUrl = url.toHttpUrlOrNull()
        if (httpUrl != null && WebImageHTTP.isForumUrl(httpUrl)) {
            session.cookieHeader()?.let { builder.add("Cookie", it) }
            builder.add("Referer", "https://www.newsmth.net/nForum/")
        }
        return builder.build()
    }

    fun headers(url: String, session: WebImageSessionStore.Snapshot) = headersFor(url, session)
    fun requestHeaders(url: String, session: WebImageSessionStore.Snapshot) = headersFor(url, session)
    fun cookiesFor(url: String, session: WebImageSessionStore.Snapshot) = joa(headersFor(url, session))

    /** [client] with the WEB session's cookie interceptor of [store]. */
    fun withCookieInterceptor(client: OkHttpClient, store: WebImageSessionStore): obg =
        obg.w(WebImageHTTP.withCookieInterceptor(client, store))

    fun wrap(client: OkHttpClient, store: WebImageSessionStore): obg = withCookieInterceptor(client, store)

    /** A coil request for [url]: forum URLs carry the cookie and referer of [session]. */
    fun newRequest(context: Context, url: String, session: WebImageSessionStore.Snapshot): ImageRequest.Builder =
        ImageRequest.Builder(context).data(url).headers(headersFor(url, session))

    /** The image preview's request under the current WEB session; another [network] state makes another request. */
    fun newBuilder(context: Context, url: String, network: NetworkStateMonitor.State): ImageRequest.Builder =
        newRequest(context, url, WebImageSessionStore.getOrCreate(context).currentSession()).setParameter("network", network.key)
}

typealias UrlCandidates = CookieBridge
typealias MediaRequests = CookieBridge
typealias ImageRequestBuilder = CookieBridge
typealias PreviewImageRequests = CookieBridge
typealias NetworkClient = CookieBridge
typealias SessionClients = CookieBridge

/** The image loaders of the app; [storageLoader] gives the URLs and headers of saved images. */
object ImageLoaders {
    val storageLoader get() = CookieBridge

    /** The app's coil loader of [context], for the image prefetch, which tells its results apart by type. */
    fun forContext(context: Context): Prefetcher = Prefetcher(context.imageLoader)

    class Prefetcher(private val loader: ImageLoader) {
        suspend fun execute(request: ImageRequest): Any = loader.execute(request)
    }
}

/** The attachment image's URLs and coil request as AttachmentImages asks for them. */
class ImageModelFactory private constructor() {
    /** f builds the request (coil 3 without its network module sends no session headers). */
    class Request(private val builder: coil3.request.ImageRequest.Builder) {
        fun f() = jfb(builder.build())
    }

    companion object {
        /** Every source resolved ([CookieBridge.candidateUrls]), without repeats. */
        fun urlCandidates(id: String, sources: List<String>): List<String> =
            sources.flatMap { CookieBridge.candidateUrls(it, null as String?) }.distinct()

        fun requestBuilder(context: Context, url: String, session: WebImageSessionStore.Snapshot) =
            Request(coil3.request.ImageRequest.Builder(context).data(url))
    }
}
