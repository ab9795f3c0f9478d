package unnamed

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Returns microseconds, the unit used for the bitrate and the duration check.
 */
private suspend fun sourceDurationCoroutine(
    context: Context,
    file: File,
): Long = PostMediaCompressor.durationUs(context, Uri.fromFile(file))

/** The play length of the media [file] in microseconds (0 when it has none), for [transcodeMedia]. */
suspend fun mediaDurationUs(context: Context, file: File): Long = sourceDurationCoroutine(context, file)
