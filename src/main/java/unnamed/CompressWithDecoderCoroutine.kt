package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Encodes sourceFile into outputFile and resumes once the transcoder finishes. A zero
 * sourceDurationUs throws ArithmeticException in the bitrate division. Example: 4_000 us gives
 * 9_600_000_000 - 128_000, clamped to 8_000_000.
 */
private suspend fun compressWithDecoderCoroutine(
    sourceDurationUs: Long,
    context: Context,
    preferExtensionDecoder: Boolean,
    transcoderRef: Ref.ObjectRef<Transcoder?>,
    sourceFile: File,
    audioOnly: Boolean,
    outputFile: File,
) = suspendCancellableCoroutine<Unit> { cont ->
    // Spread a fixed size budget over the source duration, leaving room for the audio track.
    val targetBitrate = RangeUtils.clamp(38_400_000_000_000L / sourceDurationUs - 128_000, 128_000L, 8_000_000L).toInt()
    val encoderFactory =
        EncoderFactoryBuilder(context)
            .setEncoderSettings(EncoderSettingsBuilder().setBitrate(targetBitrate).build())
            .build()
    val muxerFactory =
        MuxerBuilder(context)
            .setFallbackEnabled(true)
            .apply {
                if (preferExtensionDecoder) setDecoderFactory(PreferExtensionDecoderFactory.PREFER)
            }.build()
    val mediaTranscoder =
        TranscoderBuilder(context)
            .setAudioMimeType("audio/mp4a-latm")
            .setVideoMimeType("video/avc")
            .setAssetLoaderFactory(AssetLoaderFactory(context, muxerFactory, DefaultDecoderFactory.DEFAULT))
            .setMuxerFactory(AudioOnlyEncoderFactory(encoderFactory, audioOnly))
            .addListener(ContinuationListener(cont))
            .build()

    // Published so cancelTranscoderCoroutine can stop this run from outside the coroutine.
    transcoderRef.element = mediaTranscoder
    // Cancelling the coroutine also cancels the transcoder.
    cont.invokeOnCancellation(TranscoderCancelHandler(mediaTranscoder))
    try {
        mediaTranscoder.start(
            MediaItemBuilder(MediaItem.fromUri(Uri.fromFile(sourceFile)))
                .setRemoveVideo(audioOnly)
                .build(),
            outputFile.path,
        )
    } catch (e: Exception) {
        mediaTranscoder.cancel()
        // The listener may already have resumed cont, and a second resume would throw.
        if (cont.isActive) {
            cont.resumeWithException(
                ImageException(
                    null,
                    if (audioOnly) {
                        "音频压缩失败，请选择其他音频"
                    } else {
                        "视频压缩失败，请选择其他视频"
                    },
                ),
            )
        }
    }
}

/** Resumes the transcode's coroutine once: done, or failed (媒体压缩失败). */
class ContinuationListener(private val cont: CancellableContinuation<Unit>) : TranscoderListener {
    override fun onCompleted() {
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onError(error: Exception) {
        if (cont.isActive) cont.resumeWithException(ImageException(null, "媒体压缩失败，请选择其他文件"))
    }
}

/** Cancelling the coroutine cancels its transcoder. */
class TranscoderCancelHandler(private val transcoder: Transcoder) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = transcoder.cancel()
}

/**
 * Transcodes the picked video (or, with [audioOnly], audio) [source] into [output] as an MP4 of
 * H.264/AAC (audio alone for audio) and checks the result; returns the output's MIME type. A
 * source without a play length can't be transcoded (视频/音频压缩失败).
 */
suspend fun transcodeMedia(context: Context, source: File, audioOnly: Boolean, output: File): String {
    val durationUs = try { mediaDurationUs(context, source) } catch (e: RuntimeException) { 0L }
    if (durationUs <= 0L) throw ImageException(null, if (audioOnly) "音频压缩失败，请选择其他音频" else "视频压缩失败，请选择其他视频")
    val transcoderRef = Ref.ObjectRef<Transcoder?>()
    try {
        compressWithDecoderCoroutine(durationUs, context, false, transcoderRef, source, audioOnly, output)
    } finally {
        // A run still going when this coroutine failed stops here.
        cancelTranscoder(transcoderRef)
    }
    checkTranscodedMedia(output, audioOnly, context, durationUs)
    return if (audioOnly) "audio/mp4" else "video/mp4"
}
