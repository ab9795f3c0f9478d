package unnamed

import org.json.JSONObject
import java.security.MessageDigest

/**
 * What identifies an article across the WAP and WEB sites: board name, title, author and post
 * time. Two sites' copies of an article match when all four match.
 */
data class TopicIdentity(val board: String, val title: String, val author: String, val postTime: Long) {
    companion object {
        /** The identity of the topic's first post; null without a post or a board name. */
        fun fromFeedTopic(topic: FeedTopic): TopicIdentity? {
            val post = topic.article ?: return null
            val board = topic.board.name.takeIf { it.isNotBlank() } ?: return null
            return TopicIdentity(board, topic.subject, post.authorName, post.postTime)
        }
    }
}

typealias ArticleIdentity = TopicIdentity

/**
 * The post whose WEB images are looked up: topic [topicId] with its [identity], or the reply
 * [replyId] in it. [cacheKey] names its cache entry.
 */
data class WebImageContext(val topicId: String, val identity: TopicIdentity, val replyId: String? = null) {
    val cacheKey: String get() = listOfNotNull(identity.board.lowercase(), topicId, replyId).joinToString(":")

    // The short names the image recovery task reads: g the cache key, h the board, i the reply,
    // k the topic, l the JSON.
    fun g(): String = cacheKey
    fun h(): String = identity.board
    fun i(): String? = replyId
    fun k(): String = topicId
    fun l(): JSONObject = toJson()

    fun toJson(): JSONObject = JSONObject()
        .put("topicId", topicId)
        .put("board", identity.board)
        .put("title", identity.title)
        .put("author", identity.author)
        .put("postTime", identity.postTime)
        .put("replyId", replyId)

    companion object {
        /** Reads what [toJson] writes. */
        fun fromJson(json: JSONObject): WebImageContext = WebImageContext(
            json.getString("topicId"),
            TopicIdentity(json.getString("board"), json.getString("title"), json.getString("author"), json.getLong("postTime")),
            json.opt("replyId") as? String,
        )

        fun fromTopic(topic: FeedTopic): WebImageContext? = TopicIdentity.fromFeedTopic(topic)?.let { WebImageContext(topic.id, it) }

        /** SHA-256 of [text] in lower-case hex, for file names. */
        fun hash(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}

typealias RecoveryKey = WebImageContext

/** The refresh state a lookup started under: the cache generation and the verified version. */
data class RequestedVersion(val generation: Long, val verifiedVersion: Long?)

/** When a post's images were last fetched and the version they were verified at. */
data class RecoveryStatus(val fetchedAt: Long?, val cachedAt: Long?)

/**
 * The published state of the image recovery cache: its generation, the verified version per topic
 * and the last failed fetch per key.
 */
data class RecoveryState(
    val generation: Long = 0L,
    val verifiedVersions: Map<String, Long> = emptyMap(),
    val lastFetchTimes: Map<Any, Long> = emptyMap(),
) {
    fun statusFor(key: String): RecoveryStatus = RecoveryStatus(lastFetchTimes[key], verifiedVersions[key])
}

/** An article found on the WEB site: its WEB id, board and body HTML. */
data class ResolvedArticle(val id: Long, val board: String, val html: String) {
    // The short names the image recovery task reads: f the body, g the WEB id, h the board (h its name).
    fun f(): String = html
    fun g(): Long = id
    fun h(): BoardRef = BoardRef(board)

    class BoardRef(private val name: String) {
        fun h(): String = name
    }
}

typealias OriginalCheckResult = ResolvedArticle
