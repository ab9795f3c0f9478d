/*
 * Saves a remote video attachment into the device's shared video collection. saveVideo checks the
 * address, restores the ImagePager session, then tries each MediaRequests candidate in turn. Each
 * candidate is downloaded through download into one temporary cache file and probed with
 * MediaMetadataRetriever until a real video is found. The file is then copied into a MediaStore
 * row, which is created pending on Android Q and later, or backed by a public Movies file before
 * that. Coroutine cancellation, or a change of the pager's current session, aborts the work at
 * each checkpoint and removes every partial row and file.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** 将远程视频保存到系统相册 */
class VideoDownloader(
    private val appContext: Context,
    client: obg? = null
) {
    /** A client built elsewhere, such as the attachment dialog's. */
    constructor(appContext: Context, client: Client?) : this(appContext, client?.let { obg.w(it) })

    init {
        Toasts.context = appContext
    }

    /**
     * The dialog's save: [saveVideo], where a null result (its toast already shown) ends the
     * caller's work as cancelled, so no success is reported.
     */
    suspend fun download(attachment: Attachment): Uri = saveVideo(attachment) ?: throw CancellationException()

    /**
     * Built once, on first access, and shared by every download. A null constructor client falls
     * back to HttpClients.create(), and the client is wrapped with the same ImagePager instance
     * that saveVideo uses for sessions.
     */
    private val httpClient: obg by lazy {
        SessionClients.wrap(client ?: HttpClients.create(), ImagePager.getOrCreate(appContext))
            .e0()
            .k(15, TimeUnit.SECONDS)
            .j0(30, TimeUnit.SECONDS)
            .h(0, TimeUnit.SECONDS)
            .f()
    }

    /** 把单个候选地址的内容下载到目标文件 */
    private suspend fun download(url: String, session: WebImageSessionStore.Snapshot, target: File): Unit? {
        // Rejects the address when b7b.k.l returns null or when b0() or K() is non-empty. These
        // early rejections show a toast and return null without sending a request.
        val httpUrl = b7b.k.l(url)
        if (httpUrl == null || httpUrl.b0().isNotEmpty() || httpUrl.K().isNotEmpty()) {
            Toasts.show("视频地址无效")
            return null
        }
        // An empty content type is passed, so only the address's extension is checked before the
        // request.
        if (isStreamUrl(url, "")) {
            Toasts.show("此视频为流媒体，暂不支持下载到相册")
            return null
        }
        val request = pjj.a()
            .B(httpUrl)
            .o(MediaRequests.headersFor(url, session))
            .n("Accept", "video/*,application/octet-stream;q=0.9,*/*;q=0.8")
            .n(
                "User-Agent",
                "Mozilla/5.0 (Linux; Android 15) AppleWebKit/537.36 Chrome/131.0.0.0 Mobile Safari/537.36"
            )
            .b()
        // Bridges the callback call j to a suspension. It resumes at most once, from c or d, and
        // every resume is guarded by isActive so a cancelled continuation is never resumed.
        suspendCancellableCoroutine<Unit> { continuation ->
            val call = httpClient.a(request)
            continuation.invokeOnCancellation { call.cancel() }
            call.j(object : bx2 {
                override fun c(activeCall: vt2, response: ulj) {
                    try {
                        response.use {
                            // The coroutine may have been cancelled before the response arrived,
                            // so this throws and goes straight to the finally cleanup.
                            if (!continuation.isActive) throw CancellationException()
                            // A non-successful response becomes an IOException whose message
                            // includes response.y().
                            if (!response.Z()) {
                                throw IOException("视频下载失败（HTTP ${response.y()}）")
                            }
                            val body = response.u() ?: throw IOException("视频内容为空")
                            // 按最终请求地址和返回的内容类型再次排除流媒体
                            if (isStreamUrl(response.y0().q().toString(), body.j()?.toString() ?: "")) {
                                throw IOException("此视频为流媒体，暂不支持下载到相册")
                            }
                            // Copies in 8192-byte chunks and checks isActive before each read, so
                            // cancellation stops the copy within one chunk. FileOutputStream
                            // truncates target, so the next candidate overwrites the earlier
                            // bytes.
                            body.a().use { input ->
                                FileOutputStream(target).use { output ->
                                    val buffer = ByteArray(8192)
                                    while (continuation.isActive) {
                                        val count = input.read(buffer)
                                        // End of stream returns from the FileOutputStream use
                                        // block only; both streams close and normal completion
                                        // follows.
                                        if (count < 0) return@use
                                        output.write(buffer, 0, count)
                                    }
                                    // Reached only when the loop ended because the continuation
                                    // stopped being active.
                                    throw CancellationException()
                                }
                            }
                        }
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    } catch (exception: Exception) {
                        // Errors, including the CancellationException above, are delivered only
                        // while the continuation is active; otherwise they are dropped.
                        if (continuation.isActive) {
                            continuation.resumeWithException(exception)
                        }
                    } finally {
                        // A cancelled download deletes its partial file. A failure while still
                        // active leaves it for the caller to overwrite or delete.
                        if (continuation.isCancelled) {
                            target.delete()
                        }
                    }
                }

                override fun d(activeCall: vt2, e: IOException) {
                    if (continuation.isActive) {
                        continuation.resumeWithException(e)
                    }
                }
            })
        }
        return Unit
    }

    /**
     * Runs on Dispatchers.IO. Returns the inserted content Uri, or null after an invalid-address
     * or stream toast; every other failure, including cancellation, is rethrown after cleanup.
     */
    suspend fun saveVideo(attachment: Attachment): Uri? = withContext(Dispatchers.IO) {
        if (b7b.k.l(attachment.url)
                ?.let { url -> url.b0().isEmpty() && url.K().isEmpty() } != true
        ) {
            Toasts.show("视频地址无效")
            return@withContext null
        }
        // Here the attachment's declared type is checked too, so "application/vnd.apple.mpegurl"
        // rejects even a plain address.
        if (isStreamUrl(attachment.url, attachment.contentType)) {
            Toasts.show("此视频为流媒体，暂不支持下载到相册")
            return@withContext null
        }
        val pager = ImagePager.getOrCreate(appContext)
        pager.restore()
        // This session feeds the request headers and every later isCurrent check. If the pager
        // moves to another session, the save is treated as cancelled.
        val session = pager.currentSession()

        val sourceFile = File.createTempFile("saved-video-", ".tmp", appContext.cacheDir)
        var insertedUri: Uri? = null
        var pendingLegacyFile: File? = null
        // A generic error is the starting value, so an empty candidate list still throws. Each
        // failed candidate replaces it, so the last candidate's error is reported.
        var lastFailure: Exception = IOException("视频下载失败")
        try {
            var savedMime: String? = null
            // 依次尝试候选地址，直到下载到可识别的视频
            for (candidate in MediaRequests.candidateUrls(attachment.url, attachment.origin)) {
                coroutineContext.ensureActive()
                if (!pager.isCurrent(session)) throw CancellationException()
                try {
                    // A null result from download means nothing was written for this candidate,
                    // so it is skipped; otherwise the probe below decides whether the file holds
                    // a video.
                    download(candidate, session, sourceFile) ?: continue
                    // The probe requires METADATA_KEY_HAS_VIDEO to be "yes" and a MIME type
                    // starting with "video/", which is kept for the row. release runs even when
                    // the probe throws.
                    savedMime = MediaMetadataRetriever().run {
                        try {
                            setDataSource(sourceFile.absolutePath)
                            if (extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO
                                ) != "yes"
                            ) {
                                throw IOException("下载的文件不是可保存的视频")
                            }
                            extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                                ?.takeIf { mime -> mime.startsWith("video/") }
                                ?: throw IOException("无法识别视频格式")
                        } finally {
                            release()
                        }
                    }
                    break
                } catch (exception: CancellationException) {
                    // Cancellation is rethrown instead of recorded, so it ends the loop rather
                    // than moving on to the next candidate.
                    throw exception
                } catch (exception: Exception) {
                    lastFailure = exception
                }
            }
            val mime = savedMime ?: throw lastFailure
            coroutineContext.ensureActive()
            if (!pager.isCurrent(session)) {
                throw CancellationException()
            }
            // For example, "video/mp4" gives "mp4"; a type with no known extension also falls back
            // to "mp4".
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime) ?: "mp4"
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, buildFileName(attachment.title, extension))
                put(MediaStore.Video.Media.MIME_TYPE, mime)
            }
            insertedUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(
                    MediaStore.Video.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_MOVIES + "/水木拾光"
                )
                // The row stays hidden from other apps until IS_PENDING is cleared after the copy.
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                appContext.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                ) ?: throw IOException("无法保存视频")
            } else {
                val directory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    "水木拾光"
                )
                if (!directory.isDirectory && !directory.mkdirs()) {
                    throw IOException("无法创建视频目录")
                }
                // The on-disk name is a random UUID, while DISPLAY_NAME still comes from
                // buildFileName. The file is recorded before the insert so the catch block can
                // delete it.
                val targetFile = File(directory, "smth_${UUID.randomUUID()}.$extension").also {
                    pendingLegacyFile = it
                }
                values.put(MediaStore.Video.Media.DATA, targetFile.absolutePath)
                appContext.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                ) ?: throw IOException("无法保存视频")
            }
            appContext.contentResolver.openOutputStream(insertedUri)?.use { output ->
                sourceFile.inputStream().use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Checks for cancellation before every chunk of the copy into the row.
                        coroutineContext.ensureActive()
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                    }
                }
            } ?: throw IOException("无法写入视频")
            coroutineContext.ensureActive()
            if (!pager.isCurrent(session)) {
                throw CancellationException()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val completeValues =
                    ContentValues().apply { put(MediaStore.Video.Media.IS_PENDING, 0) }
                // Publishing must update exactly one row; any other count counts as a failure, and
                // the row is deleted below.
                if (appContext.contentResolver.update(
                        insertedUri,
                        completeValues,
                        null,
                        null
                    ) != 1
                ) {
                    throw IOException("无法完成视频保存")
                }
            }
            insertedUri
        } catch (exception: Exception) {
            // CancellationException is an Exception, so cancellation also cleans up here. The row
            // is deleted, any error from that delete is ignored so the original error is rethrown,
            // and the legacy file is removed.
            lastFailure = exception
            insertedUri?.let { uri ->
                try {
                    appContext.contentResolver.delete(uri, null, null)
                } catch (_: Exception) {
                }
            }
            pendingLegacyFile?.delete()
            throw lastFailure
        } finally {
            sourceFile.delete()
        }
    }

    companion object {
        /**
         * Runs of path separators, reserved characters and control characters become "-". For
         * example, "a/b:c.mp4" becomes "a-b-c" and, with "mp4", ends as "a-b-c.mp4". A title that
         * is empty after trimming becomes "smth-video".
         */
        fun buildFileName(title: String, extension: String): String {
            val safeTitle = title.replace(Regex("""[/\\:?%*|"<>\p{Cntrl}]+"""), "-").trim()
                .ifEmpty { "smth-video" }
            // 去掉原有扩展名，并把名称截短到不超过 180 字节
            val stem = safeTitle.substringBeforeLast('.', safeTitle)
            // Caps the stem at 120 TextClipper units, then drops one unit at a time until its
            // UTF-8 form fits in 180 bytes. If each unit is a three-byte character, 120 units take
            // 360 bytes and the loop stops at 60.
            var count = TextClipper.length(stem).coerceAtMost(120)
            while (TextClipper.take(stem, count).toByteArray().size > 180) {
                count--
            }
            // A stem that was only an extension, such as ".mp4", is blank here and falls back to
            // "smth-video".
            val baseName = TextClipper.take(stem, count).ifBlank { "smth-video" }
            return "$baseName.$extension"
        }

        /** 判断视频 URL 或内容类型是否属于流媒体格式 */
        fun isStreamUrl(url: String, contentType: String): Boolean {
            // The last element of L() is cut after its last dot and lowercased; an element with no
            // dot is used whole. A null from b7b.k.l gives no extension match.
            val extension = b7b.k.l(url)?.L()?.lastOrNull()
                ?.substringAfterLast('.')
                ?.lowercase()
            // Either check alone is enough: for example, an "mpd" extension, or the type
            // "application/dash+xml", in any letter case.
            return extension in setOf("m3u8", "mpd") ||
                    contentType.lowercase()
                        .run { contains("mpegurl") || contains("dash+xml") }
        }
    }
}
