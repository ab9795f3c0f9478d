/*
 * Validates a transcoded file: missing or empty output, and a play length off from the source by
 * over 1,000 microseconds, go to ErrorReporter.report; 5,000,000 bytes or more throws
 * ImageException.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

private suspend fun outputSizeCheckCoroutine(
    file: File,
    audioOnly: Boolean,
    context: Context,
    sourceDurationUs: Long,
): Unit {
    if (file.isFile && file.length() != 0L) {
        // Size is checked first, so an oversized file skips the duration probe.
        if (file.length() >= 5_000_000L) {
            throw ImageException(
                null,
                if (audioOnly) {
                    "压缩后的音频仍超过 5 MB，请选择更短的音频"
                } else {
                    "压缩后的视频仍超过 5 MB，请选择更短的视频"
                },
            )
        }
        // Example: a 10_000_000 us source and a 10_000_800 us output differ by 800, so the check
        // returns.
        if (kotlin.math.abs(PostMediaCompressor.durationUs(context, Uri.fromFile(file)) - sourceDurationUs) <= 1_000L) {
            return
        }
        ErrorReporter.report(null, "媒体压缩不完整，请选择其他文件")
    } else {
        ErrorReporter.report(null, "媒体压缩失败，请选择其他文件")
    }
}

/** The transcoded [file] must be under 5,000,000 bytes and as long as its source, else the media's error. */
suspend fun checkTranscodedMedia(file: File, audioOnly: Boolean, context: Context, sourceDurationUs: Long) =
    outputSizeCheckCoroutine(file, audioOnly, context, sourceDurationUs)
