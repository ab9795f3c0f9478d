package unnamed

/**
 * The app's error with a message for the user. [code] is the forum's response code from a
 * response envelope, or the HTTP status of a failed request (403 = the session expired),
 * otherwise null.
 */
open class ImageException(val code: Int? = null, message: String) : Exception(message) {
    fun code(): Int? = code
}

/** A composed text image that still reaches 5 MB after JPEG compression. */
class ImageTooLargeException : ImageException(null, "生成的图片超过 5 MB，请缩短正文后重试")

/**
 * Raises the app's error: every member records the message, then throws [ImageException] with the
 * code and message, so it never returns.
 */
object ErrorReporter {
    @JvmStatic
    fun report(code: Int?, message: String): Nothing {
        EventLog.log("error ${code ?: ""} $message")
        throw ImageException(code, message)
    }

    @JvmStatic
    fun report(message: String): Nothing = report(null, message)

    @JvmStatic
    fun fail(code: Int?, message: String): Nothing = report(code, message)
}

/** The same raising helpers under the names the parsers and repositories use. */
object AppLogger {
    @JvmStatic
    fun log(code: Int?, message: String): Nothing = ErrorReporter.report(code, message)

    @JvmStatic
    fun error(code: Int?, message: String): Nothing = ErrorReporter.report(code, message)

    @JvmStatic
    fun report(code: Int?, message: String): Nothing = ErrorReporter.report(code, message)

    @JvmStatic
    fun fail(code: Int?, message: String): Nothing = ErrorReporter.report(code, message)
}

typealias ImageErrors = ErrorReporter

/** Rejects a request inside an OkHttp interceptor with an IOException, like [Logs.warn]. */
fun Logs.fail(message: String): Nothing = warn(message)

typealias WebErrors = Logs
