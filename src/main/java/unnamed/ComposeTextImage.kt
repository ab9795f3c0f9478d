/*
 * Renders normalized text as a white JPEG in the cache directory and returns it as a
 * StagedAttachment. The work runs on the IO dispatcher in this order: the text is laid out at a
 * fixed width, drawn onto a bitmap, compressed and then size-checked. Blank text and a failed
 * bitmap allocation are reported through ImageErrors.fail and return null. Any other failure,
 * including cancellation, deletes the temp file and rethrows.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

object ComposeTextImage {
    suspend fun render(text: String?, cacheDir: File, prefix: String): StagedAttachment? {
        var stagedFile: File? = null
        return try {
            withContext(Dispatchers.IO) {
                val clean = TextNormalizer.normalize(text)
                if (clean.isBlank()) {
                    ImageErrors.fail(null, "图片生成失败")
                    return@withContext null
                }

                val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.BLACK
                    textSize = 54f
                }

                val width = 1179
                val padding = 54
                val lineSpacing = 24f
                // The wrap width is 1179 - 2 * 54 = 1071 px, and each line break adds 24 px of
                // extra spacing.
                val layout = StaticLayout.Builder
                    .obtain(clean, 0, clean.length, paint, width - padding * 2)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(lineSpacing, 1f)
                    .setIncludePad(false)
                    .build()

                // The top and bottom margin is one font line plus the extra spacing.
                val verticalPadding = paint.fontSpacing + lineSpacing
                val canvasWidth = width
                // The height is capped at 24000 px, so very long text is cut off at the bottom
                // instead of making the bitmap taller.
                val canvasHeight = ceil(layout.height + 2f * verticalPadding).toInt().coerceAtMost(24_000)
                // A cancellation check here ends the work before the large allocation, and its
                // exception goes to the outer catch.
                coroutineContext.ensureActive()

                val bitmap: Bitmap = try {
                    // RGB_565 takes two bytes per pixel, so at the cap 1179 x 24000 needs about
                    // 56.6 MB.
                    Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.RGB_565)
                } catch (_: OutOfMemoryError) {
                    ImageErrors.fail(null, "图片生成失败，请缩短正文后重试")
                    return@withContext null
                }

                try {
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(Color.WHITE)
                    canvas.translate(padding.toFloat(), verticalPadding)
                    layout.draw(canvas)
                    coroutineContext.ensureActive()

                    val file = File.createTempFile("compose-text-", ".jpg", cacheDir)
                    // The file is recorded before writing so the outer catch can delete a partly
                    // written file.
                    stagedFile = file
                    file.outputStream().use { output ->
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)) {
                            throw ImageException(null, "图片生成失败")
                        }
                    }
                    // A file of 5,000,000 bytes or more is rejected, and the catch deletes it.
                    if (file.length() >= 5_000_000L) throw ImageTooLargeException()
                    coroutineContext.ensureActive()
                    StagedAttachment(UUID.randomUUID().toString(), "${prefix}_text.jpg", "image/jpeg", file)
                } finally {
                    // The bitmap is recycled on every path once drawing and compression no longer
                    // need it.
                    bitmap.recycle()
                }
            }
        } catch (error: Throwable) {
            // Remove the partially written image before propagating the failure
            withContext(NonCancellable + Dispatchers.IO) {
                // NonCancellable lets the delete run even when the failure is a cancellation.
                stagedFile?.delete()
            }
            throw error
        }
    }
}
