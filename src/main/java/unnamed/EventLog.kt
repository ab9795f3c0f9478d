package unnamed

import android.util.Log

/**
 * Records app events (session changes, web-login steps, image sizes) to the system log under the
 * tag "smth". Recording never fails and never throws.
 */
object EventLog {
    private const val TAG = "smth"

    fun log(message: String) {
        runCatching { Log.i(TAG, message) }
    }

    fun record(name: String) = log(name)

    /** Size of a loaded image, for the image cache of session [sessionId]. */
    fun record(url: String, sessionId: String?, width: Int, height: Int) =
        log("image $url ${width}x$height session=${sessionId.orEmpty()}")

    fun track(name: String, revision: String?, detail: String? = null) =
        log(listOfNotNull(name, revision, detail).joinToString(" "))

    fun logEvent(name: String, revision: String?, detail: String? = null) = track(name, revision, detail)

    fun logFailure(name: String, revision: String?) = track(name, revision, "failed")
}

typealias Logger = EventLog
typealias ImageCacheLog = EventLog
typealias WebAnalytics = EventLog
