/*
 * Prepares images for posts. compress turns away GIFs and any PNG that isAnimatedPng finds
 * animated. It decodes the rest into a software bitmap capped at 4096px on the long side, using
 * ImageDecoder from API 28 and decodeUpright below that. It writes the bitmap to the destination
 * file at falling JPEG qualities, or as PNG at quality 100 when a PNG has alpha, and shrinks it by
 * 0.75 each round until a write lands between 1 and 4,999,999 bytes. validateImage does a cheaper
 * trial decode, which is capped at 480px on API 28 and above.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.DataInputStream
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

// 发帖图片的压缩与 PNG 动图检测。
object PostImageCompressor {

    // 检测 PNG 是否为动图（APNG）：读到 acTL 块为动图，读到 IDAT 或 IEND 块说明已到图像数据或文件末尾（acTL 必在 IDAT 之前）
    private suspend fun Context.isAnimatedPng(uri: Uri): Boolean {
        // contentResolver.openInputStream can return null, and that case goes to AppLogger.fail.
        val inputStream = contentResolver.openInputStream(uri)
            ?: AppLogger.fail(null, "图片读取失败")
        return DataInputStream(inputStream.buffered()).use { stream ->
            val signature = ByteArray(8)
            stream.readFully(signature)
            // The first 8 bytes must equal the fixed signature, so any other file counts as not
            // animated without reading further.
            if (!signature.contentEquals(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))) return@use false
            // At most 1000 chunks are walked, so a stream with more chunks before acTL, IDAT or
            // IEND reaches the format exception below.
            repeat(1000) {
                coroutineContext.ensureActive()
                // The chunk length is an unsigned 32-bit value, so masking the sign-extended Int
                // keeps large lengths positive: bytes FF FF FF FF give 4294967295, not -1.
                val length = stream.readInt().toLong() and 0xFFFFFFFFL
                val type = ByteArray(4)
                stream.readFully(type)
                val typeStr = String(type, Charsets.UTF_8)
                if (typeStr == "acTL") return@use true
                if (typeStr == "IDAT" || typeStr == "IEND") return@use false
                var skip = length + 4 // 数据 + CRC
                while (skip > 0) {
                    coroutineContext.ensureActive()
                    val skipped = stream.skip(minOf(skip, 65536))
                    // skip may return 0 without reaching the end of the stream, so reading one
                    // byte tells a stall from EOF, and EOF becomes a read failure.
                    if (skipped <= 0) {
                        if (stream.read() < 0) throw ImageException(null, "图片读取失败")
                        skip--
                    } else skip -= skipped
                }
            }
            throw ImageException(null, "图片格式异常")
        }
    }

    // 解码回调：使用软件分配器，并把长边限制在 4096px 以内
    private fun limitTo4096(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, src: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        val longest = maxOf(info.size.width, info.size.height)
        // For example, 8000×6000 gives longest 8000 and a target of 4096×3072. The Long
        // multiplication avoids Int overflow, and maxOf keeps a very thin side at least 1px.
        if (longest > 4096) {
            decoder.setTargetSize(
                maxOf(1, info.size.width * 4096L / longest).toInt(),
                maxOf(1, info.size.height * 4096L / longest).toInt(),
            )
        }
    }

    // 解码回调：使用软件分配器，并把长边限制在 480px 以内
    private fun limitTo480(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, src: ImageDecoder.Source) {
        decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
        val longest = maxOf(info.size.width, info.size.height)
        // This uses the same scaling as limitTo4096, so 1920×1080 becomes 480×270.
        if (longest > 480) {
            decoder.setTargetSize(
                maxOf(1, info.size.width * 480L / longest).toInt(),
                maxOf(1, info.size.height * 480L / longest).toInt(),
            )
        }
    }

    // 校验图片能否正常解码，解码失败时抛出异常
    suspend fun Context.validateImage(uri: Uri) {
        coroutineContext.ensureActive()
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 限到 480px，避免全尺寸解码占用大量内存
                val drawable = ImageDecoder.decodeDrawable(
                    ImageDecoder.createSource(contentResolver, uri),
                    ::limitTo480,
                )
                (drawable as? BitmapDrawable)?.bitmap?.recycle()
            } else {
                // The bitmap only proves that decoding works, so it is recycled at once.
                decodeUpright(uri).recycle()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the catch below does not turn a cancelled coroutine into
            // a read error shown to the user.
            throw e
        } catch (e: Exception) {
            AppLogger.fail(null, "图片读取失败，请选择其他图片")
        }
        coroutineContext.ensureActive()
    }

    // 用 BitmapFactory 解码图片（API 28 以下使用）：解到长边 4096px 以内，并按 EXIF 方向转正
    private fun Context.decodeUpright(uri: Uri): Bitmap {
        // 先量尺寸，再按 inSampleSize 解码
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        // When the bounds pass fails or the stream is null, the sizes stay non-positive and
        // decoding stops here.
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            AppLogger.fail(null, "图片读取失败")
        }
        val decodeOpts = BitmapFactory.Options().apply {
            inSampleSize = 1
            // inSampleSize doubles until the long side fits. For a 10000px side, 2 gives 5000,
            // which is still above 4096, so it stops at 4, giving 2500.
            while (maxOf(opts.outWidth, opts.outHeight) / inSampleSize > 4096) inSampleSize *= 2
        }
        val raw = contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, decodeOpts)
        } ?: AppLogger.fail(null, "图片读取失败")
        return try {
            // 按 EXIF 方向（Orientation，默认 1 为正常）旋转/翻转像素
            val orientation = contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt("Orientation", 1)
            } ?: 1
            val matrix = Matrix()
            // Any orientation not listed, including the default 1, leaves the matrix as identity.
            when (orientation) {
                2 -> matrix.setScale(-1f, 1f)
                4 -> matrix.setScale(1f, -1f)
                5 -> { matrix.setRotate(90f); matrix.postScale(-1f, 1f) }
                7 -> { matrix.setRotate(270f); matrix.postScale(-1f, 1f) }
                6 -> matrix.setRotate(90f)
                3 -> matrix.setRotate(180f)
                8 -> matrix.setRotate(270f)
            }
            Bitmap.createBitmap(raw, 0, 0, raw.width, raw.height, matrix, true).also {
                // createBitmap may hand back raw itself for an identity matrix, so raw is recycled
                // only when a new bitmap was made.
                if (it !== raw) raw.recycle()
            }
        } catch (e: Exception) {
            // Recycling here stops a failed EXIF read or transform from leaking the decoded
            // bitmap.
            raw.recycle()
            throw e
        }
    }

    // 把图片压缩到 5 MB 以内：
    // 有透明通道的 PNG 保持 PNG 格式，只缩尺寸；其余转 JPEG，依次试几档质量。
    // 仍超限就把尺寸 ×0.75 再试，最多 16 轮。
    // 动图、无法解码或压不进阈值的图片抛出异常。
    // 返回实际 MIME 类型 (image/jpeg, image/png)。
    suspend fun compress(
        context: Context,
        uri: Uri,
        mime: String,
        destination: File,
    ): String {
        coroutineContext.ensureActive()

        // === 动图无法压缩 ===
        if (mime == "image/gif") {
            // GIFs are rejected before any decoding.
            AppLogger.fail(null, "动图超过 5 MB，请选择更小的动图")
        }
        if (mime == "image/png" && context.isAnimatedPng(uri)) {
            AppLogger.fail(null, "动图超过 5 MB，请选择更小的动图")
        }

        // === 静图走压缩 ===
        var bmp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val drawable = ImageDecoder.decodeDrawable(
                ImageDecoder.createSource(context.contentResolver, uri),
                ::limitTo4096,
            ) as? BitmapDrawable
            // A drawable that is not a BitmapDrawable, such as an animated image, ends up here and
            // is reported as an oversized animation.
            drawable?.bitmap ?: AppLogger.fail(null, "动图超过 5 MB，请选择更小的动图")
        } else {
            // < API 28: ImageDecoder 不可用，传统方式解码
            if (mime == "image/webp") {
                AppLogger.fail(null, "此系统暂不支持压缩超限 WebP 图片，请选择更小的图片")
            }
            context.decodeUpright(uri)
        }

        // 含透明通道的 PNG：保格式（不转 JPEG），质量固定 100；仍超则压尺寸。其余转 JPEG，依次试几档质量。
        val savePng = mime == "image/png" && bmp.hasAlpha()
        val format = if (savePng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG

        try {
            // 尺寸最多缩 16 轮
            repeat(16) {
                // JPEG tries 86, 70 and then 55 at each size. PNG ignores quality, so it gets one
                // attempt per size.
                val qualitySteps = if (savePng) listOf(100) else listOf(86, 70, 55)
                qualitySteps.forEach { quality ->
                    coroutineContext.ensureActive()
                    val wrote = destination.outputStream().use { bmp.compress(format, quality, it) }
                    coroutineContext.ensureActive()
                    // A write counts only if compress succeeded and the file is non-empty and
                    // under 5,000,000 bytes. Each attempt overwrites the file.
                    if (wrote && destination.length() in 1..4_999_999) {
                        return if (savePng) "image/png" else "image/jpeg"
                    }
                }
                // 质量搜不进阈值 → 尺寸缩 0.75 再来一轮
                val smaller = Bitmap.createScaledBitmap(
                    bmp,
                    maxOf(1, (bmp.width * 0.75).toInt()),
                    maxOf(1, (bmp.height * 0.75).toInt()),
                    true,
                )
                // createScaledBitmap may return the source when the size is unchanged, for example
                // a 1×1 image. Swapping only on a new object avoids recycling the bitmap still in
                // use.
                if (smaller !== bmp) {
                    bmp.recycle()
                    bmp = smaller
                }
            }
            // After 16 rounds the sides are about 0.75^16, roughly 1%, of the decoded size.
            throw ImageException(null, "图片处理失败，请选择其他图片")
        } finally {
            // This recycles whichever bitmap is current, on success as well, because the caller
            // only gets the file and the MIME type.
            bmp.recycle()
        }
    }
}
