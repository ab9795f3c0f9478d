// Stands in for R8-shrunk okhttp3 types (pjj Request, b7b HttpUrl, joa Headers, ulj Response, vt2 Call, bx2 Callback, tvb Interceptor, ...) and the invented names Client/ClientDefaults/Logs: thin wrappers handing on to okhttp 4.
@file:Suppress("ClassName", "FunctionName", "unused")

package unnamed

import java.io.Closeable
import java.io.IOException
import java.util.logging.Level
import java.util.logging.LogRecord
import okhttp3.Call
import okhttp3.Callback
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

typealias Client = OkHttpClient

/** Request: q url, n newBuilder; its builder a: B/C url, o headers, n header, t removeHeader, b build. */
class pjj(@JvmField val r: Request) {
    fun q() = b7b(r.url)
    fun n() = a(r.newBuilder())

    class a(private val b: Request.Builder = Request.Builder()) {
        fun B(url: b7b) = apply { b.url(url.u) }
        fun C(url: String) = apply { b.url(url) }
        fun o(headers: Headers) = apply { b.headers(headers) }
        fun o(headers: joa) = apply { b.headers(headers.h) }
        fun n(name: String, value: String) = apply { b.header(name, value) }
        fun t(name: String) = apply { b.removeHeader(name) }
        fun b() = pjj(b.build())
    }
}

/** HttpUrl: k.l parses (null when invalid); b0/K encoded user name and password, L path segments, G isHttps. */
class b7b(@JvmField val u: HttpUrl) : ShrunkWrapper(u) {
    fun b0() = u.encodedUsername
    fun K() = u.encodedPassword
    fun L(): List<String> = u.pathSegments
    fun G() = u.isHttps

    object k {
        @JvmStatic fun l(url: String) = url.toHttpUrlOrNull()?.let(::b7b)
    }
}

/** Headers: h name(i), o value(i). */
class joa(@JvmField val h: Headers) {
    fun size() = h.size
    fun h(i: Int) = h.name(i)
    fun o(i: Int) = h.value(i)
}

/** Response: Z isSuccessful, u body (a byteStream, j contentType), y0 request. */
class ulj(@JvmField val r: Response) : Closeable {
    fun Z() = r.isSuccessful
    fun u() = r.body?.let(::a)
    fun y0() = pjj(r.request)
    override fun close() = r.close()

    class a(private val b: ResponseBody) {
        fun a() = b.byteStream()
        fun j() = b.contentType()
    }
}

/** Call: i execute, j enqueue. */
class vt2(private val c: Call) {
    fun i() = ulj(c.execute())
    fun cancel() = c.cancel()
    fun j(callback: bx2) = c.enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) = callback.c(this@vt2, ulj(response))
        override fun onFailure(call: Call, e: IOException) = callback.d(this@vt2, e)
    })
}

/** Callback: c onResponse, d onFailure. */
interface bx2 {
    fun c(call: vt2, response: ulj)
    fun d(call: vt2, e: IOException)
}

/** Interceptor: a intercepts; its chain b gives h the request and g proceeds. */
abstract class tvb : Interceptor {
    @Throws(IOException::class)
    abstract fun a(chain: b): ulj?

    override fun intercept(chain: Interceptor.Chain): Response =
        a(b(chain))?.r ?: throw NullPointerException("interceptor $this returned null")

    class b(private val c: Interceptor.Chain) {
        fun h() = pjj(c.request())
        fun g(request: pjj) = ulj(c.proceed(request.r))
    }
}

/** The cookie jar argument: b is CookieJar.NO_COOKIES, so only the interceptor's Cookie header is sent. */
object a55 {
    @JvmField val b: CookieJar = CookieJar.NO_COOKIES
}

/** AndroidLogKt: a is a record's android.util.Log level. */
object x40 {
    @JvmStatic fun a(record: LogRecord) = when {
        record.level.intValue() > Level.INFO.intValue() -> 5
        record.level.intValue() == Level.INFO.intValue() -> 4
        else -> 3
    }
}

/** Client defaults: createDefault gives the app's shared client (HttpClients.create()). */
object ClientDefaults {
    @JvmStatic fun `createDefault$default`(self: ClientDefaults, a: Any?, b: Any?, mask: Int, marker: Any?) = obg.w(HttpClients.create())
}

object Logs {
    /** R8-outlined `throw IOException(message)` inside an interceptor: the request fails with that message. */
    @JvmStatic fun warn(message: String): Nothing = throw IOException(message)
}
