package unnamed

import android.webkit.URLUtil
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.ZonedDateTime
import java.util.Locale

/**
 * Text normalisation shared by parsers and screens. [normalize] turns null into "" and trims
 * whitespace (full-width spaces included); lengths and prefixes count code points, so an emoji
 * is never cut in half.
 */
object TextUtils2 {
    @JvmStatic
    fun normalize(text: String?): String = text?.trim().orEmpty()

    @JvmStatic
    fun trim(text: String?): String = normalize(text)

    /** At most [max] code points of [text], with "…" when something was cut. */
    @JvmStatic
    fun truncate(text: String, max: Int): String = if (length(text) <= max) text else take(text, max) + "…"

    /** Message text as shown: line breaks unified to "\n", trailing whitespace removed. */
    @JvmStatic
    fun parse(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n').trimEnd()

    /** CRLF and lone CR become LF; the result is trimmed. */
    @JvmStatic
    fun normalizeNewlines(text: String): String = text.replace("\r\n", "\n").replace('\r', '\n').trim()

    @JvmStatic
    fun length(text: String): Int = text.codePointCount(0, text.length)

    @JvmStatic
    fun unitCount(text: String): Int = length(text)

    /** The first [count] code points of [text]. */
    @JvmStatic
    fun take(text: String, count: Int): String =
        if (count >= length(text)) text else text.substring(0, text.offsetByCodePoints(0, maxOf(count, 0)))

    @JvmStatic
    fun prefix(text: String, count: Int): String = take(text, count)

    @JvmStatic
    fun A9(text: String, count: Int): String = take(text, count)
}

typealias TextNormalizer = TextUtils2
typealias PostTextNormalizer = TextUtils2
typealias SearchKeywords = TextUtils2
typealias SignatureText = TextUtils2

typealias TextClipper = TextUtils2

/**
 * Decodes the HTML entities the forum leaves in plain-text fields: the named ones for markup
 * characters and spaces, and numeric ones. Unknown entities stay as written.
 */
object TextCleaner {
    private val ENTITY = Regex("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|amp|lt|gt|quot|apos|nbsp);")
    private val NAMED = mapOf("amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00a0")

    /** Each entity is decoded once, so "&amp;lt;" gives "&lt;". [inAttribute] is not used. */
    @JvmStatic
    fun cleanText(text: String, inAttribute: Boolean): String = ENTITY.replace(text) { match ->
        val name = match.groupValues[1]
        NAMED[name] ?: run {
            val code = if (name[1] == 'x' || name[1] == 'X') name.substring(2).toInt(16) else name.substring(1).toInt()
            if (Character.isValidCodePoint(code)) String(Character.toChars(code)) else match.value
        }
    }

    /** [text] with entities decoded and whitespace trimmed; null gives "". */
    @JvmStatic
    fun clean(text: String?): String = cleanText(text.orEmpty(), false).trim()
}

typealias ContentCleaner = TextCleaner

/** URL-encodes a value for a cache key or query; null encodes as "". */
object UrlCodec {
    @JvmStatic
    fun encode(value: String?): String = URLEncoder.encode(value.orEmpty(), "UTF-8")
}

/** Day is 6:00 to 18:00 local time; the theme switches between its day and night modes then. */
object DaytimeChecker {
    fun isDaytime(now: ZonedDateTime): Boolean = now.hour in 6 until 18
}

/** Addresses of the forum's WEB site and its attachments. */
object ForumUrls {
    /** Only https://www.newsmth.net:443/nForum/… without user info gets the WEB cookies. */
    fun isForumUrl(url: HttpUrl): Boolean =
        url.scheme == "https" && url.host == "www.newsmth.net" && url.port == 443 &&
            url.username.isEmpty() && url.password.isEmpty() && url.encodedPath.startsWith("/nForum/")
}

object WebUrl {
    fun parse(url: String): HttpUrl? = url.toHttpUrlOrNull()
}

object AttachmentUrls {
    /** A WEB attachment: a path with an "attachment" or "att" segment. */
    fun isAttachment(url: HttpUrl): Boolean = url.pathSegments.any { it == "attachment" || it == "att" }
}

/**
 * Keys that match an attachment to the image links in a post body: the address without scheme,
 * query or fragment, in lower case. Null for an address that has no path.
 */
object AttachmentKeys {
    fun keyOf(attachment: Attachment): String? = keyOfUrl(attachment.url)

    fun keyOfUrl(url: String): String? {
        val path = url.substringAfter("://").substringBefore('#').substringBefore('?').trimEnd('/')
        return path.takeIf { it.contains('/') }?.lowercase(Locale.ROOT)
    }
}

/** Keys of posts in sets of seen ids. */
object KeyConversions {
    fun keyOf(id: Any?): String = id.toString()
}

object ListViews {
    fun <T> reversed(items: List<T>): List<T> = items.asReversed()
}

object BoardLists {
    /** Both lists, the first occurrence of each board id kept. */
    fun merge(first: List<Board>, second: List<Board>): List<Board> = (first + second).distinctBy { it.id }
}

object FileSizes {
    /** The bytes under [file], directories counted recursively; 0 when it is missing. */
    fun sizeOf(file: File): Long = file.walkBottomUp().filter(File::isFile).sumOf(File::length)
}

object StreamCopier {
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}

private const val DAY_MS = 24L * 60L * 60L * 1000L

/** The WEB login reminder shows again a day after it was last shown. */
object ReminderSchedule {
    fun isDue(lastShown: Long?): Boolean = lastShown == null || System.currentTimeMillis() - lastShown !in 0 until DAY_MS
}

/** A user blocked less than a day ago cannot be unblocked yet. */
object BlockCooldown {
    fun isActive(addedAt: Long?): Boolean = addedAt != null && System.currentTimeMillis() - addedAt in 0 until DAY_MS
}

/** User ids made safe for file names: letters, digits, '-' and '_' only, in lower case. */
object SafeUserIds {
    fun sanitize(userId: String?): String? =
        userId?.lowercase(Locale.ROOT)?.filter { it.isLetterOrDigit() || it == '-' || it == '_' }?.takeIf { it.isNotEmpty() }
}

object CookieKeys {
    fun hash(text: String): String = WebImageContext.hash(text)
}

/** File names of downloads. */
object FileNameGuesser {
    /** The file name of a Content-Disposition header: filename*=UTF-8''… first, then filename=. */
    fun fromDisposition(header: String): String? {
        Regex("""filename\*\s*=\s*(?:UTF-8|utf-8)''([^;]+)""").find(header)?.let {
            return runCatching { URLDecoder.decode(it.groupValues[1].trim(), "UTF-8") }.getOrNull()
        }
        return Regex("""filename\s*=\s*"?([^";]+)"?""").find(header)?.groupValues?.get(1)?.trim()?.takeIf { it.isNotEmpty() }
    }

    fun fromUrl(url: String, disposition: String?, mimeType: String?): String = URLUtil.guessFileName(url, disposition, mimeType)
}

fun String.codePointLength(): Int = TextUtils2.length(this)

/** The first [count] code points. */
fun String.codePointPrefix(count: Int): String = TextUtils2.take(this, count)

/** The key of a board in lists and test tags: its id. */
fun boardKey(board: Board): String = board.id

/**
 * A time as the lists show it: "HH:mm" today, "MM-dd HH:mm" earlier this year, "yyyy-MM-dd"
 * before. 0 (unknown) gives "".
 */
fun formatTime(millis: Long): String {
    if (millis <= 0L) return ""
    val zone = java.time.ZoneId.systemDefault()
    val time = java.time.Instant.ofEpochMilli(millis).atZone(zone)
    val now = ZonedDateTime.now(zone)
    val pattern = when {
        time.toLocalDate() == now.toLocalDate() -> "HH:mm"
        time.year == now.year -> "MM-dd HH:mm"
        else -> "yyyy-MM-dd"
    }
    return java.time.format.DateTimeFormatter.ofPattern(pattern, Locale.ROOT).format(time)
}

fun formatMessageTime(millis: Long): String = formatTime(millis)

/** Both lists of messages, one per id (the later list wins), ordered by time. */
fun mergeMessageLists(first: List<ChatMessage>, second: List<ChatMessage>): List<ChatMessage> =
    (first + second).associateBy { it.id }.values.sortedBy { it.time }

/** TextUtils2's file-name helpers under the name ImageSaver and NetworkDebugger call; A9 = take. */
object TextLimits {
    @JvmStatic fun normalize(text: String?): String = TextUtils2.normalize(text)
    @JvmStatic fun prefix(text: String, count: Int): String = TextUtils2.prefix(text, count)
    @JvmStatic fun unitCount(text: String): Int = TextUtils2.unitCount(text)
    @JvmStatic fun A9(text: String, count: Int): String = TextUtils2.take(text, count)
}
