/*
 * Downloads an image, checks that it decodes, and publishes it to the shared Pictures collection
 * through MediaStore, returning the new content Uri. `save` streams each candidate URL into a
 * cache temp file until one decodes. It then reads the MIME type from the decoded bounds and
 * builds a display name with `fileName`. It inserts a MediaStore row and copies the temp file into
 * it. On Android Q and later the row stays pending until the copy is done. Any failure removes the
 * inserted row and any legacy file, and the temp file is always deleted.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class ImageSaver(
    private val context: Context,
    client: obg? = null,
) {
    /**
     * Built lazily on first download, from the injected client or `HttpClientFactory`, wrapped
     * with the cookie interceptor of this context's `WebImageSessionStore`.
     */
    private val client by lazy {
        val baseClient = client ?: HttpClientFactory.create()
        NetworkClient.withCookieInterceptor(
            baseClient,
            WebImageSessionStore.getOrCreate(context),
        ).e0()
            .h(30, TimeUnit.SECONDS)
            .f()
    }

    /**
     * The base comes from the normalized title, falling back to the last element found from the
     * URL. Reserved characters are stripped, a known image extension is removed, and the base is
     * cut to 200 UTF-8 bytes before `extension` is appended.
     */
    private fun fileName(item: ImageItem, extension: String): String {
        val rawName = TextLimits.normalize(item.title).ifEmpty {
            b7b.k.l(item.url)?.L()?.lastOrNull().orEmpty()
        }
        // Runs of reserved or control characters become one dash, so "a/b:c" becomes "a-b-c"; a
        // name made only of such characters falls back to "smth-image".
        val baseRaw = rawName.split(Regex("""[/\\:?%*|"<>\p{Cntrl}]+"""))
            .filter { it.isNotEmpty() }
            .joinToString("-")
            .trim()
            .ifEmpty { "smth-image" }
        // Only a known image extension is stripped, case-insensitively: "photo.JPG" gives "photo",
        // while "report.v2" is kept whole so the real extension can be appended.
        val base = baseRaw.substringBeforeLast('.')
            .takeIf { baseRaw.substringAfterLast('.', "").lowercase() in IMAGE_EXTENSIONS }
            ?: baseRaw
        val truncatedBase = TextLimits.prefix(base, MAX_FILE_BASE_BYTES)
        // Binary search for the longest prefix whose UTF-8 form fits the byte limit.
        var low = 0
        var high = TextLimits.unitCount(truncatedBase)
        while (low < high) {
            // Rounding the midpoint up keeps `low = mid` making progress; with `(low + high) / 2`
            // the loop would stall when high is low + 1. For example, if each unit of an all-CJK
            // base takes 3 bytes, the search settles on 66 units (198 bytes).
            val mid = (low + high + 1) / 2
            if (TextLimits.prefix(truncatedBase, mid).toByteArray(Charsets.UTF_8).size <= MAX_FILE_BASE_BYTES) {
                low = mid
            } else {
                high = mid - 1
            }
        }
        // An empty prefix here means not even one unit fits in the byte limit.
        val baseWithinLimit = TextLimits.prefix(truncatedBase, low)
            .ifEmpty { "smth-image" }
        return "$baseWithinLimit.$extension"
    }

    /** The preview's 保存图片: [save]. */
    suspend fun saveImage(item: ImageItem): Uri = save(item)

    suspend fun save(item: ImageItem): Uri = withContext(Dispatchers.IO) {
        val requestSession = WebImageSessionStore.getOrCreate(context).apply {
            restore()
        }
        // The snapshot is compared before each URL and again after the loop; once the session no
        // longer matches it, the save aborts as a cancellation.
        val requestSnapshot = requestSession.current()
        // The download lands here first, so nothing is inserted into MediaStore until the bytes
        // are known to decode.
        val tempFile = File.createTempFile("saved-image-", ".tmp", context.cacheDir)
        var insertedUri: Uri? = null
        var legacyDataFile: File? = null
        try {
            var downloaded = false
            var lastDownloadError: Exception? = null
            var cancellationError: CancellationException? = null
            // Try each candidate URL until one yields a decodable image.
            for (url in ImageLoaders.storageLoader.candidateUrls(item.url, item.source)) {
                coroutineContext.ensureActive()
                if (!requestSession.isCurrent(requestSnapshot)) {
                    throw CancellationException()
                }
                try {
                    val request = pjj.a()
                        .C(url)
                        .o(ImageLoaders.storageLoader.requestHeaders(url, requestSnapshot))
                        .b()
                    client.a(request).i().use { response ->
                        if (!response.Z()) {
                            throw IOException("图片下载失败（HTTP ${response.y()}）")
                        }
                        val body = response.u() ?: throw IOException("图片内容为空")
                        body.a().use { input ->
                            FileOutputStream(tempFile).use { output ->
                                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var total = 0L
                                while (true) {
                                    coroutineContext.ensureActive()
                                    val read = input.read(buffer)
                                    if (read < 0) break
                                    total += read
                                    // The running total is checked before writing, so the temp
                                    // file never holds more than 40 MiB.
                                    if (total > MAX_IMAGE_BYTES) {
                                        throw IOException("图片文件过大")
                                    }
                                    output.write(buffer, 0, read)
                                }
                            }
                        }
                    }
                    val bounds = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                    }
                    BitmapFactory.decodeFile(tempFile.absolutePath, bounds)
                    // A bounds-only decode reads the header without allocating pixels; zero or
                    // negative dimensions mean the file is not an image, and the next URL is
                    // tried.
                    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                        throw IOException("文件不是可保存的图片")
                    }
                    downloaded = true
                    break
                } catch (e: CancellationException) {
                    cancellationError = e
                    break
                } catch (e: Exception) {
                    lastDownloadError = e
                }
            }
            cancellationError?.let { throw it }
            if (!requestSession.isCurrent(requestSnapshot)) {
                throw CancellationException()
            }
            if (!downloaded) {
                // With no usable URL, the error from the last attempt is reported, or a generic
                // one if no candidate URL was produced.
                throw lastDownloadError ?: IOException("图片下载失败")
            }

            coroutineContext.ensureActive()
            val bounds = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(tempFile.absolutePath, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw IOException("文件不是可保存的图片")
            }
            // The format comes from the decoded content rather than the URL, so a PNG served under
            // a ".jpg" link is saved as ".png".
            val mimeType = bounds.outMimeType ?: throw IOException("无法识别图片格式")
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(mimeType)
                ?: throw IOException("暂不支持保存此图片格式")

            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName(item, extension))
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
                // On Q and later the row is inserted as pending into Pictures under the app's own
                // folder, which hides it from other apps until the copy finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.Images.Media.RELATIVE_PATH,
                        "${Environment.DIRECTORY_PICTURES}/水木拾光",
                    )
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                } else {
                    val directory = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        "水木拾光",
                    )
                    if (!directory.isDirectory && !directory.mkdirs()) {
                        throw IOException("无法创建相册目录")
                    }
                    // Before Q the file path is set directly; the timestamp plus a random UUID
                    // keeps names unique even when two saves run in the same millisecond.
                    val file = File(
                        directory,
                        "smth_${System.currentTimeMillis()}_${UUID.randomUUID()}.$extension",
                    )
                    legacyDataFile = file
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
            }

            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("无法创建相册图片")
            insertedUri = uri
            resolver.openOutputStream(uri)?.use { output ->
                tempFile.inputStream().use { input ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        // Cancellation is checked between buffers, so a cancelled save stops
                        // mid-copy and the catch below removes the half-written row.
                        coroutineContext.ensureActive()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            } ?: throw IOException("无法写入相册图片")

            coroutineContext.ensureActive()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val done = ContentValues().apply {
                    put(MediaStore.Images.Media.IS_PENDING, 0)
                }
                // Clearing the pending flag must update exactly one row; any other count is
                // treated as a failed save.
                if (resolver.update(uri, done, null, null) != 1) {
                    throw IOException("无法完成图片保存")
                }
            }
            uri
        } catch (e: Exception) {
            // Cleanup runs for cancellations as well, because they are `Exception`s too; a failing
            // delete is swallowed so the first error is the one the caller sees.
            insertedUri?.let {
                try {
                    context.contentResolver.delete(it, null, null)
                } catch (ignored: Exception) {
                    // Best effort; the original error is rethrown below.
                }
            }
            legacyDataFile?.delete()
            throw e
        } finally {
            tempFile.delete()
        }
    }

    private companion object {
        /**
         * 40 × 1024 × 1024 = 41,943,040 bytes.
         */
        const val MAX_IMAGE_BYTES = 40L * 1024 * 1024
        const val MAX_FILE_BASE_BYTES = 200
        val IMAGE_EXTENSIONS = setOf(
            "jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif",
        )
    }
}
