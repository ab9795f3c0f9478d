package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * An image the preview shows and the saver stores: its address, other addresses of the same
 * image, a description (used for the file name) and the page it came from.
 */
data class PreviewImage(
    val url: String,
    val alternateUrls: List<String> = emptyList(),
    val description: String = "",
    val source: String? = null,
) {
    /** An attachment image: its thumbnail, when different, is another address of it. */
    constructor(url: String, thumbnailUrl: String?, name: String) :
        this(url, listOfNotNull(thumbnailUrl?.takeIf { it != url }), name)

    val title: String get() = description
}

typealias ImageItem = PreviewImage
typealias ViewerImage = PreviewImage

/**
 * The zoom of the image preview: scale, pan offset and the size of the image as laid out. The
 * preview's gestures change them in place, and each change recomposes the page.
 */
class TransformState(scale: Float = 1f, offset: Offset = Offset.Zero, contentSize: Size = Size.Zero) {
    var scale by mutableFloatStateOf(scale)
    var offset by mutableStateOf(offset)
    var contentSize by mutableStateOf(contentSize)
}

/** The legal documents the about page links to; [jsonKey] names each in the remote config. */
enum class LegalDocument(val title: String, val jsonKey: String) {
    AGREEMENT("用户协议", "userAgreement"),
    PRIVACY("隐私政策", "privacyPolicy"),
}

/** A question of the usage guide: title, answer lines, and extra words it is found by. */
data class Question(val title: String, val lines: List<String>, val keywords: String)

/** A section of the usage guide and its questions. */
data class Section(val title: String, val questions: List<Question>) {
    companion object {
        @JvmStatic
        fun `copy$default`(section: Section, title: String?, questions: List<Question>?, mask: Int, marker: DefaultMarker?): Section =
            section.copy(pick(mask, 1, section.title, title ?: section.title), pick(mask, 2, section.questions, questions ?: section.questions))
    }
}

/** What a profile action reports back: a toast text, if any, and whether to give haptic feedback. */
class ProfileFeedback(private val text: String?, private val haptics: Boolean) {
    fun toastText(): String? = text
    fun hapticsEnabled(): Boolean = haptics
}

/** Kinds of log entries of the network debugger. */
enum class LogCategory { REQUEST, EVENT, CACHE }

/**
 * One entry of the network debugger: a request with its headers, status, body, error and
 * duration, or an event or cache note. [retry] repeats or undoes what the entry describes.
 */
data class LogEntry(
    val id: Long,
    val method: String,
    val url: String,
    val headers: String,
    val statusCode: Int?,
    val body: String?,
    val error: String?,
    val durationMillis: Long? = null,
    val category: LogCategory = LogCategory.REQUEST,
    val retry: (suspend () -> Unit)? = null,
) {
    constructor(
        id: Long, method: String, url: String, headers: String, statusCode: Int?, body: String?, error: String?,
        durationMillis: Long?, category: LogCategory?, retry: (suspend () -> Unit)?, mask: Int, marker: DefaultMarker?,
    ) : this(
        id, method, url, headers, statusCode, body, error, pick(mask, 0x80, null, durationMillis),
        pick(mask, 0x100, LogCategory.REQUEST, category ?: LogCategory.REQUEST), pick(mask, 0x200, null, retry),
    )
}

/** Telemetry events; [wireName] is the name sent, and crash types are reported as crashes. */
enum class TelemetryEventType(val wireName: String, val isCrash: Boolean = false) {
    APP_OPEN("app_open"),
    LOGIN("login"),
    CRASH("crash", isCrash = true),
    SESSION_EXPIRED("session_expired"),
    LOGIN_REQUIRED("login_required"),
}

/** Events the session mailbox tracks until they are shown. */
enum class PendingEventKind { SESSION_EXPIRED, LOGIN_REQUIRED }

/**
 * Where a parsed list of articles comes from: a feed [key] (e.g. "user-<id>"), the user or board
 * it belongs to, and whether its pinned entries are kept.
 */
data class FeedSource(
    val key: String,
    val userId: String?,
    val boardName: String? = null,
    val title: String? = null,
    val keepsPinned: Boolean = false,
) {
    constructor(key: String, userId: String?, boardName: String?, title: String?, keepsPinned: Boolean, mask: Int, marker: DefaultMarker?) :
        this(key, userId, pick(mask, 4, null, boardName), pick(mask, 8, null, title), pick(mask, 16, false, keepsPinned))
}

/**
 * What the article list parser needs besides the JSON: the signed-in user, a board to fall back
 * to, whether top badges are hidden, the page hint, and the [source] of the list.
 */
data class ArticleParseContext(
    val userId: String?,
    val boardName: String? = null,
    val hideTopBadge: Boolean = false,
    val pageHint: Int? = null,
    val source: FeedSource,
) {
    constructor(userId: String?, boardName: String?, hideTopBadge: Boolean, pageHint: Int?, source: FeedSource, mask: Int, marker: DefaultMarker?) :
        this(userId, pick(mask, 2, null, boardName), pick(mask, 4, false, hideTopBadge), pick(mask, 8, null, pageHint), source)
}

/** A cached page of the user's own articles: the response JSON and when it was stored. */
data class CachedArticle(val json: org.json.JSONObject, val cachedAt: Long)
