package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An import that took no file; its message is shown as is. */
class AttachmentImportException(message: String) : IOException(message)

/** The files an import staged, and the message about those it left out (null when none). */
data class ImportResult(val staged: List<StagedAttachment>, val message: String?)

/**
 * Copies picked files into cacheDir/post-attachments/<key>, one folder per editor. Uploads must
 * stay under 5,000,000 bytes: a larger image is compressed to fit (PostImageCompressor), a larger
 * video or audio transcoded (transcodeMedia), any other larger file is left out.
 */
class AttachmentImporter(private val context: Context) {
    private fun folder(key: String) = File(context.cacheDir, "post-attachments/$key")

    suspend fun importUris(key: String, uris: List<Uri>): ImportResult = withContext(Dispatchers.IO) {
        val dir = folder(key)
        if (!dir.isDirectory && !dir.mkdirs()) throw AttachmentImportException("附件暂存目录不可用")
        val staged = mutableListOf<StagedAttachment>()
        var failure: String? = null
        for (uri in uris) {
            val id = UUID.randomUUID().toString()
            val target = File(dir, id)
            val name = displayName(uri) ?: id
            try {
                val mime = context.contentResolver.getType(uri) ?: "application/octet-stream"
                context.contentResolver.openInputStream(uri)?.use { input -> target.outputStream().use { input.copyTo(it) } }
                    ?: throw IOException("$name 无法上传，请重新选择")
                val stagedMime = when {
                    target.length() in 1 until 5_000_000L -> mime
                    target.length() > 0 && mime.startsWith("image/") -> PostImageCompressor.compress(context, uri, mime, target)
                    target.length() > 0 && (mime.startsWith("video/") || mime.startsWith("audio/")) -> transcode(target, mime.startsWith("audio/"))
                    else -> throw IOException("$name 无法上传，请重新选择")
                }
                staged += StagedAttachment(id, name, stagedMime, target)
            } catch (e: CancellationException) {
                target.delete()
                throw e
            } catch (e: Exception) {
                target.delete()
                failure = e.message ?: "附件导入失败，请重试"
            }
        }
        if (staged.isEmpty() && failure != null) throw AttachmentImportException(failure)
        ImportResult(staged, failure)
    }

    /** The copy [target] of a large video or audio is transcoded in its place (transcodeMedia); its MIME type after. */
    private suspend fun transcode(target: File, audioOnly: Boolean): String {
        val source = File(target.path + ".source")
        if (!target.renameTo(source)) throw IOException("附件导入失败，请重试")
        return try {
            transcodeMedia(context, source, audioOnly, target)
        } finally {
            source.delete()
        }
    }

    /** The name the picker shows for [uri], null when it has none. */
    private fun displayName(uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0)?.takeIf { it.isNotBlank() } else null
        } ?: uri.lastPathSegment

    /** The editor [key] closed: its staged copies go. */
    suspend fun clear(key: String) {
        withContext(Dispatchers.IO) { folder(key).deleteRecursively() }
    }
}
