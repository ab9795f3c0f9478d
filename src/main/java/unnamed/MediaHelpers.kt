package unnamed

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Facts about media files picked for a post. */
object PostMediaCompressor {
    /** The play length of the audio or video at [uri] in microseconds; 0 when it has none. */
    fun durationUs(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L) * 1_000L
        } finally {
            retriever.release()
        }
    }
}

/**
 * The measured width/height ratio of attachment images, per WEB login ([cookieKey]) and attachment
 * id, so a list keeps the image's height when it is shown again. Kept in memory (at most 500).
 */
object AspectRatioCache {
    private val ratios = ConcurrentHashMap<String, Float>()

    fun getCachedAspectRatio(cookieKey: String, attachmentId: String): Float? = ratios["$cookieKey:$attachmentId"]

    /** Stores width/height; an empty size is not stored and gives null. */
    fun saveAspectRatio(cookieKey: String, attachmentId: String, width: Float, height: Float): Float? {
        if (width <= 0f || height <= 0f) return null
        if (ratios.size >= 500) ratios.clear()
        return (width / height).also { ratios["$cookieKey:$attachmentId"] = it }
    }
}

/** Whether image recovery work started under [session] may still go on for [outer]. */
object LoginActions {
    fun isCurrent(outer: PostWebImageRecovery, session: WebImageSessionStore.Snapshot): Boolean =
        outer.getSettings()?.isCurrent(session) ?: true
}

/** Null where none is provided; the image preview then gets the monitor of its context. */
val LocalNetworkStateMonitor = staticCompositionLocalOf<NetworkStateMonitor?> { null }

/**
 * The device's network as the image preview sees it: connected or not, metered or not. [state]
 * changes with the default network; a preview started under an older state reloads.
 */
class NetworkStateMonitor private constructor(context: Context) {
    data class State(val connected: Boolean, val metered: Boolean) {
        /** Names the state in image requests and their memory cache keys. */
        val key: String get() = "$connected:$metered"
    }

    private val manager = context.getSystemService(ConnectivityManager::class.java)
    private val mutableState = MutableStateFlow(read())
    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        runCatching {
            manager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) { mutableState.value = read() }
                override fun onLost(network: Network) { mutableState.value = read() }
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) { mutableState.value = read() }
            })
        }
    }

    private fun read(): State {
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        return State(
            connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true,
            metered = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true,
        )
    }

    fun isCurrent(state: State): Boolean = mutableState.value == state

    companion object {
        @Volatile
        private var instance: NetworkStateMonitor? = null

        fun get(context: Context): NetworkStateMonitor =
            instance ?: synchronized(this) { instance ?: NetworkStateMonitor(context.applicationContext).also { instance = it } }
    }
}
