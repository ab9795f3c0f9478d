// Stands in for R8-shrunk androidx.media3 types (ExoPlayer members, l9e MediaItem, p61 AudioAttributes, i46 DefaultRenderersFactory, m26 DefaultMediaSourceFactory, xrh PlaybackException, ...): wrappers handing on to media3 1.5.
@file:Suppress("ClassName", "FunctionName", "unused")

package unnamed

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory

/**
 * androidx.media3.exoplayer.ExoPlayer called by its shrunk member names: M0 setMediaItem, p prepare, q0/k1 set/get
 * playWhenReady, Y1 playbackState, j pause, v play, K1 seekTo, p1/i2 add/remove listener, a release, b2 isLoading,
 * F0 setAudioAttributes, I0 setHandleAudioBecomingNoisy. [p] is the real player.
 */
class ExoPlayer(@JvmField val p: androidx.media3.exoplayer.ExoPlayer) {
    fun M0(item: l9e) = p.setMediaItem(item.m)
    fun p() = p.prepare()
    fun q0(playWhenReady: Boolean) { p.playWhenReady = playWhenReady }
    fun k1() = p.playWhenReady
    fun Y1() = p.playbackState
    fun j() = p.pause()
    fun v() = p.play()
    fun K1(positionMs: Long) = p.seekTo(positionMs)
    fun p1(listener: osh.g) = p.addListener(listener)
    fun i2(listener: osh.g) = p.removeListener(listener)
    fun a() = p.release()
    fun stop() = p.stop()
    fun b2() = p.isLoading
    fun F0(attributes: p61, handleAudioFocus: Boolean) = p.setAudioAttributes(attributes.a, handleAudioFocus)
    fun I0(handle: Boolean) = p.setHandleAudioBecomingNoisy(handle)

    class Builder(context: Context, renderersFactory: hej) {
        private val b = androidx.media3.exoplayer.ExoPlayer.Builder(context, renderersFactory)
        fun L(factory: m26) = apply { b.setMediaSourceFactory(factory.f) }
        fun build() = ExoPlayer(b.build())
    }
}

/** MediaItem; its builder c: N setUri, G setMimeType, a build. */
class l9e(@JvmField val m: MediaItem) {
    class c {
        private val b = MediaItem.Builder()
        fun N(uri: String) = apply { b.setUri(uri) }
        fun G(mimeType: String) = apply { b.setMimeType(mimeType) }
        fun a() = l9e(b.build())
    }
}

/** AudioAttributes; its builder e: g setUsage, c setContentType, a build. */
class p61(@JvmField val a: AudioAttributes) {
    class e {
        private val b = AudioAttributes.Builder()
        fun g(usage: Int) = apply { b.setUsage(usage) }
        fun c(contentType: Int) = apply { b.setContentType(contentType) }
        fun a() = p61(b.build())
    }
}

interface hej : RenderersFactory

/** DefaultRenderersFactory: y setEnableDecoderFallback, A setMediaCodecSelector. */
class i46(context: Context) : DefaultRenderersFactory(context), hej {
    fun y(enabled: Boolean) = apply { setEnableDecoderFallback(enabled) }
    fun A(selector: o8e) = apply {
        setMediaCodecSelector { mimeType, secure, tunneling ->
            try {
                selector.b(mimeType, secure, tunneling).map { it.info }
            } catch (e: y8e.c) {
                throw e.e
            }
        }
    }
}

/** MediaCodecInfo: a name, i hardwareAccelerated. */
class d8e(@JvmField val info: MediaCodecInfo) {
    @JvmField val a: String = info.name
    @JvmField val i: Boolean = info.hardwareAccelerated
}

/** DefaultMediaSourceFactory over a data source factory (a pbg.b). */
class m26(factory: ShrunkWrapper) {
    @JvmField val f = DefaultMediaSourceFactory(factory.r as DataSource.Factory)
}

/** PlaybackException: X errorCode; the cause comes as a p5b.f when it is an InvalidResponseCodeException. */
class xrh(private val e: PlaybackException) {
    @JvmField val X = e.errorCode
    val cause: Throwable? get() = p5b.f.of(e.cause)
}

object p5b {
    /** HttpDataSource.InvalidResponseCodeException: I2 responseCode. */
    class f(e: HttpDataSource.InvalidResponseCodeException) : java.io.IOException(e.message, e) {
        @JvmField val I2 = e.responseCode

        companion object {
            fun of(t: Throwable?) = if (t is HttpDataSource.InvalidResponseCodeException) f(t) else t
        }
    }
}

/** Stand-ins for GlUtil.GlException (m8a.a) and an EGL config (l8a), used only in EglBridge's signatures. */
object m8a {
    class a(message: String) : Exception(message)
}

class l8a
