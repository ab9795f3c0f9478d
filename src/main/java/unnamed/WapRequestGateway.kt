/*
 * Sends requests to the wap.newsmth.net endpoints over OkHttp, ties each call to a session
 * revision, and returns the parsed JSON reply. The helper methods (apiRequest, postForm, delete,
 * patch, uploadFiles, deleteFiles) each build a path or body and pass it to request. request
 * builds the URL and headers, scopes a client with a per-revision cookie jar, turns the async
 * callback into a suspending call, and parses the reply on the IO dispatcher. The session revision
 * is checked before sending, after the response arrives and after parsing, and an HTTP 403 clears
 * the session as expired.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

/**
 * Gateways are not changed after construction except for recorder; withRecorder and withSession
 * return new instances that share the same client.
 */
class WapRequestGateway(
    private val client: OkHttpClient = HttpClientFactory.create(),
    private val session: WapSessionStore? = null,
) {
    /**
     * Only set on copies made by withRecorder or withSession; when null, no request logging
     * happens.
     */
    private var recorder: NetworkDebugger? = null

    /** The session store this gateway's requests are bound to. */
    fun getSession(): WapSessionStore = checkNotNull(session) { "WAP 会话未设置" }

    /**
     * Keeps the current session, so the copy talks to the same store with logging attached.
     */
    fun withRecorder(recorder: NetworkDebugger): WapRequestGateway =
        WapRequestGateway(client = client, session = session).also { it.recorder = recorder }

    /**
     * Carries the current recorder over, so logging survives a session swap.
     */
    fun withSession(session: WapSessionStore): WapRequestGateway =
        WapRequestGateway(client = client, session = session).also { it.recorder = recorder }

    suspend fun request(
        path: String,
        params: Map<String, String> = emptyMap(),
        body: RequestBody? = null,
        referer: String = "https://wap.newsmth.net/",
        expectedRevision: Long? = null,
        includesTimestamp: Boolean = true,
        method: String = if (body == null) "GET" else "POST",
        requiresData: Boolean = true,
        returnEnvelope: Boolean = false,
    ): Any? {
        // An explicit expectedRevision takes precedence over the session's current one; with
        // neither, no revision checks run and no cookie jar is installed.
        val revision = expectedRevision ?: session?.getCurrentState()?.revision
        // Checked before any URL or network work, so a stale revision is caught early.
        revision?.let { session?.checkRevision(it) }

        val urlBuilder = "https://wap.newsmth.net$path".toHttpUrl().newBuilder()
        params.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }
        // Adds a cache-busting "t" parameter unless disabled or signing in, e.g. path "/wap/api/x"
        // with params a=1 becomes "/wap/api/x?a=1&t=<millis>".
        if (includesTimestamp && path != "/wap/authorize/sign-in") {
            urlBuilder.addQueryParameter("t", System.currentTimeMillis().toString())
        }
        val url = urlBuilder.build()

        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("Authorization", "Basic Og==")
            .header("Origin", "https://wap.newsmth.net")
            .header("Referer", referer)
            .header("X-Requested-With", "XMLHttpRequest")
            .header(
                "User-Agent",
                "Mozilla/5.0 (iPhone; CPU iPhone OS 18_0 like Mac OS X) AppleWebKit/605.1.15 Mobile/15E148 Safari/604.1",
            )
            .method(method, body)
            .apply {
                // A bodyless DELETE still sends a form content type header.
                if (method == "DELETE" && body == null) {
                    header("Content-Type", "application/x-www-form-urlencoded")
                }
            }
            .build()

        // newBuilder shares the base client's connection pool; only GET follows redirects, and the
        // cookie jar is tied to the revision in use.
        val scopedClient = client.newBuilder()
            .followRedirects(method == "GET")
            .apply {
                if (revision != null) cookieJar(session!!.createCookieJar(revision))
            }
            .build()

        try {
            val startedAt = System.nanoTime()
            // Bridges OkHttp's enqueue callback into the coroutine; cancelling the coroutine
            // cancels the HTTP call.
            val raw = suspendCancellableCoroutine<String> { cont ->
                val call = scopedClient.newCall(request)
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            val bodyStr = response.use {
                                // Non-2xx responses are logged only while the recorder is enabled,
                                // with the body peeked up to 64 KiB, then surface as
                                // ImageException carrying the HTTP code.
                                if (!it.isSuccessful) {
                                    // Failed responses are only recorded while the debugger is enabled
                                    if (recorder?.isEnabled?.value == true) {
                                        runCatching { recorder?.logRequest(request, it.code, it.peekBody(64 * 1024).string(), durationMs = System.nanoTime().let { now -> (now - startedAt) / 1_000_000L }) }
                                    }
                                    throw ImageException(code = it.code, message = "网络请求失败（HTTP ${it.code}）")
                                }
                                val bodyStr = it.body?.string()
                                // Successful responses are logged whenever a recorder is present;
                                // runCatching keeps logging errors from failing the request.
                                // Duration is nanoseconds divided by 1,000,000, so 2,500,000 ns
                                // logs as 2 ms.
                                runCatching { recorder?.logRequest(request, it.code, bodyStr ?: "", durationMs = System.nanoTime().let { now -> (now - startedAt) / 1_000_000L }) }
                                bodyStr ?: throw ImageException(message = "服务器响应为空")
                            }
                            // The isActive guard stops a resume after cancellation or an earlier
                            // resume.
                            if (cont.isActive) cont.resume(bodyStr)
                        } catch (e: Exception) {
                            // Only IOExceptions raised while reading are logged here, and not when
                            // the call was cancelled.
                            if (e is IOException && !call.isCanceled()) runCatching { recorder?.logRequest(request, response.code, null, e.message ?: "响应读取失败", durationMs = System.nanoTime().let { now -> (now - startedAt) / 1_000_000L }) }
                            if (cont.isActive) cont.resumeWithException(e)
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        // Cancelled calls also reach onFailure; those are not logged.
                        if (!call.isCanceled()) runCatching { recorder?.logRequest(request, null, null, e.message ?: "网络请求失败", durationMs = System.nanoTime().let { now -> (now - startedAt) / 1_000_000L }) }
                        if (cont.isActive) cont.resumeWithException(e)
                    }
                })
            }
            // Rechecked after the response so a session change during the network wait is detected
            // before parsing.
            if (revision != null) {
                session!!.checkRevision(revision)
            }

            // Upload-token GETs use a dedicated parser; everything else is unwrapped according to
            // requiresData and returnEnvelope.
            val result = withContext(Dispatchers.IO) {
                if (path == "/wap/api/file/token" && method == "GET") {
                    NewsmthJsonParser.parseUploadToken(raw)
                } else {
                    NewsmthJsonParser.unwrapResponse(raw, requiresData, returnEnvelope)
                }
            }
            // Third check, covering a session change during parsing.
            if (revision != null) {
                session!!.checkRevision(revision)
            }
            return result
        } catch (error: ImageException) {
            // A 403 marks the session as expired
            if (revision != null && error.code == 403) {
                // NonCancellable lets clearing finish even if the caller is cancelled. When clear
                // returns false, the revision is checked instead.
                withContext(NonCancellable) {
                    val cleared = session!!.clear(ChangeReason.EXPIRED, revision)
                    if (!cleared) session.checkRevision(revision)
                }
            }
            // The original error is rethrown whether or not the session was cleared.
            throw error
        }
    }

    /**
     * Prefixes "/wap/api" and sends no body, so the request is always a GET.
     */
    suspend fun apiRequest(
        path: String,
        params: Map<String, String> = emptyMap(),
        includesTimestamp: Boolean = true,
        referer: String = "https://wap.newsmth.net/",
        expectedRevision: Long? = null,
    ): Any? = request(
        path = "/wap/api$path",
        params = params,
        referer = referer,
        expectedRevision = expectedRevision,
        includesTimestamp = includesTimestamp,
    )

    suspend fun postForm(
        path: String,
        params: Map<String, String> = emptyMap(),
        referer: String = "https://wap.newsmth.net/",
        expectedRevision: Long? = null,
        includesTimestamp: Boolean = true,
        requiresData: Boolean = true,
        returnEnvelope: Boolean = false,
    ): Any? {
        // Params become a URL-encoded form body, which makes request default to POST.
        val formBody = FormBody.Builder().apply {
            params.forEach { (k, v) -> add(k, v) }
        }.build()
        
        return request(
            path = path,
            body = formBody,
            referer = referer,
            expectedRevision = expectedRevision,
            includesTimestamp = includesTimestamp,
            requiresData = requiresData,
            returnEnvelope = returnEnvelope,
        )
    }

    /**
     * Revision is mandatory and no timestamp is added.
     */
    suspend fun delete(
        path: String,
        expectedRevision: Long,
        params: Map<String, String> = emptyMap(),
        referer: String = "https://wap.newsmth.net/",
        requiresData: Boolean = true,
    ): Any? = request(
        path = path,
        params = params,
        referer = referer,
        expectedRevision = expectedRevision,
        includesTimestamp = false,
        method = "DELETE",
        requiresData = requiresData,
    )

    /**
     * Sends an empty body, since PATCH needs one in OkHttp.
     */
    suspend fun patch(
        path: String,
        expectedRevision: Long,
        requiresData: Boolean = true,
    ): Any? = request(
        path = path,
        body = ByteArray(0).toRequestBody(null),
        expectedRevision = expectedRevision,
        includesTimestamp = false,
        method = "PATCH",
        requiresData = requiresData,
    )

    suspend fun uploadFiles(
        path: String,
        files: List<StagedAttachment>,
        referer: String,
        expectedRevision: Long,
    ): Any? {
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        files.forEach { file ->
            val f = file.file
            // Each file must be a regular file that is not empty and is under 5,000,000 bytes;
            // exactly 5,000,000 is rejected. The first bad file throws before any request is sent.
            if (f.isFile && f.length() != 0L && f.length() < 5_000_000L) {
                multipartBuilder.addFormDataPart("files", file.name, f.asRequestBody(file.mimeType.toMediaType()))
            } else {
                throw ImageException(message = "${file.name} 无法上传，请重新选择")
            }
        }
        // requiresData is false, so a reply without data is accepted.
        return request(
            path = path,
            body = multipartBuilder.build(),
            referer = referer,
            expectedRevision = expectedRevision,
            includesTimestamp = false,
            requiresData = false,
        )
    }

    suspend fun deleteFiles(
        boardID: String,
        fileNames: Set<String>,
        referer: String,
        expectedRevision: Long,
    ): Any? {
        // File names are sent as a JSON array body, in the Set's iteration order.
        val json = JSONArray(fileNames.toList()).toString()
        return request(
            path = "/wap/api/file/delete/$boardID",
            body = json.toRequestBody("application/json".toMediaType()),
            referer = referer,
            expectedRevision = expectedRevision,
            includesTimestamp = false,
            method = "DELETE",
            requiresData = false,
        )
    }
}
