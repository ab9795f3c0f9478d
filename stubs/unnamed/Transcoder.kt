// Stands in for media3-transformer (Transformer and its builders, EditedMediaItem, the encoder, muxer and decoder factories): copies the source's tracks into an MP4 with MediaExtractor/MediaMuxer, without re-encoding.
package unnamed

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import androidx.media3.common.MediaItem
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.concurrent.thread

class EncoderSettingsBuilder {
    /**
     * The bitrate is ignored in this stub, unlike media3 encoder settings, which hand it on to the
     * encoder.
     */
    fun setBitrate(bitrate: Int) = this
    fun build() = this
}

class EncoderFactoryBuilder(context: Context) {
    fun setEncoderSettings(settings: EncoderSettingsBuilder) = this
    fun build() = this
}

enum class PreferExtensionDecoderFactory { PREFER }

enum class DefaultDecoderFactory { DEFAULT }

class MuxerBuilder(context: Context) {
    fun setFallbackEnabled(enabled: Boolean) = this
    fun setDecoderFactory(factory: PreferExtensionDecoderFactory) = this
    fun build() = this
}

class AssetLoaderFactory(context: Context, muxer: MuxerBuilder, decoder: DefaultDecoderFactory)

class AudioOnlyEncoderFactory(encoder: EncoderFactoryBuilder, audioOnly: Boolean)

/** The item to convert; with removeVideo only its audio tracks are kept. */
class MediaItemBuilder(val item: MediaItem) {
    var removeVideo = false
        private set

    fun setRemoveVideo(remove: Boolean) = apply { removeVideo = remove }
    fun build() = this
}

/** Told once when a run ends: completed, or the error it failed with. */
interface TranscoderListener {
    fun onCompleted()
    fun onError(error: Exception)
}

class TranscoderBuilder(private val context: Context) {
    private val listeners = mutableListOf<TranscoderListener>()

    /**
     * The MIME types are ignored in this stub, unlike media3 Transformer, which re-encodes tracks
     * to them; samples are copied as they are.
     */
    fun setAudioMimeType(mime: String) = this
    fun setVideoMimeType(mime: String) = this
    fun setAssetLoaderFactory(factory: AssetLoaderFactory) = this
    fun setMuxerFactory(factory: AudioOnlyEncoderFactory) = this
    fun addListener(listener: TranscoderListener) = apply { listeners += listener }
    fun build() = Transcoder(context, listeners.toList())
}

class Transcoder(private val context: Context, private val listeners: List<TranscoderListener>) {
    @Volatile
    private var cancelled = false

    /** Starts the copy on its own thread; a cancelled run tells no listener. */
    fun start(item: MediaItemBuilder, outputPath: String) {
        val uri = item.item.localConfiguration?.uri ?: throw IOException("no source")
        thread(name = "transcoder") {
            val extractor = MediaExtractor()
            var muxer: MediaMuxer? = null
            try {
                extractor.setDataSource(context, uri, null)
                val output = MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).also { muxer = it }
                val tracks = (0 until extractor.trackCount).mapNotNull { index ->
                    val format = extractor.getTrackFormat(index)
                    val mime = format.getString(MediaFormat.KEY_MIME).orEmpty()
                    if (mime.startsWith("audio/") || !item.removeVideo && mime.startsWith("video/")) {
                        extractor.selectTrack(index)
                        index to output.addTrack(format)
                    } else null
                }.toMap()
                if (tracks.isEmpty()) throw IOException("no track")
                output.start()
                val buffer = ByteBuffer.allocate(1 shl 20)
                val info = MediaCodec.BufferInfo()
                while (!cancelled) {
                    val size = extractor.readSampleData(buffer, 0)
                    if (size < 0) break
                    info.set(0, size, extractor.sampleTime, extractor.sampleFlags and MediaCodec.BUFFER_FLAG_KEY_FRAME)
                    output.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                    extractor.advance()
                }
                output.stop()
                // Listeners run on the transcoder thread in this stub, unlike media3 Transformer,
                // which calls them on its looper thread.
                if (!cancelled) listeners.forEach { it.onCompleted() }
            } catch (e: Exception) {
                if (!cancelled) listeners.forEach { it.onError(e) }
            } finally {
                extractor.release()
                runCatching { muxer?.release() }
            }
        }
    }

    fun cancel() {
        cancelled = true
    }
}
