package unnamed

import java.util.Locale

/**
 * One post (article) of a topic as the WAP API gives it. [body] is the forum's text: plain lines with
 * markup characters as entities (images and links may stand in it as HTML). [replyPage] is the reply
 * page the post was read from and [replyTotalPages] the page count then; [matchesFallback] is
 * null unless the post was read with a fallback id, and then whether it is that post.
 */
data class TopicItem(
    val id: String,
    val subject: String,
    val body: String,
    val authorName: String,
    val nick: String,
    val avatarUrl: String,
    val postTime: Long,
    val topicOrder: Int?,
    val isFlagged: Boolean,
    val attachments: List<Attachment>,
    val renderType: Int,
    val likes: List<LikeItem>,
    val gender: Int?,
    val city: String,
    val country: String,
    val accountId: String?,
    val accountName: String?,
    val matchesFallback: Boolean? = null,
    val replyPage: Int? = null,
    val replyTotalPages: Int? = null,
    val filterRevision: Long = 0L,
) {
    constructor(
        id: String, subject: String, body: String, authorName: String, nick: String, avatarUrl: String, postTime: Long,
        topicOrder: Int?, isFlagged: Boolean, attachments: List<Attachment>, renderType: Int, likes: List<LikeItem>,
        gender: Int?, city: String, country: String, accountId: String?, accountName: String?, matchesFallback: Boolean?,
        replyPage: Int?, replyTotalPages: Int?, mask: Int, marker: DefaultMarker?,
    ) : this(
        id, subject, body, authorName, nick, avatarUrl, postTime, topicOrder, isFlagged, attachments, renderType, likes,
        gender, city, country, accountId, accountName, pick(mask, 0x20000, null, matchesFallback),
        pick(mask, 0x40000, null, replyPage), pick(mask, 0x80000, null, replyTotalPages),
    )

    val key: String get() = id
    val postId: String get() = id
    val timestamp: Long get() = postTime
    val status: Boolean get() = isFlagged
    val author: String get() = authorName
    val authorLabel: String get() = nick.ifBlank { authorName }

    /** The author's account id, or the author name when the post carries none. */
    val authorId: String get() = accountId ?: authorName
    val userId: String get() = authorId
    val authorAvatarUrl: String get() = avatarUrl
    val login: String get() = accountName ?: authorName
    val accountLogin: String get() = authorName
    val accountFallback: String get() = authorName
    val content: String get() = body

    /** The body as plain text, line by line: its text parts as the first-commit parser reads them (quotes last). */
    val contentText: String get() = parts.filterIsInstance<ContentBlock.Text>().joinToString("\n") { it.text }
    val renderedBody: String get() = contentText
    val text: String get() = contentText
    val title: String get() = subject

    /** The body as one line of plain text, for a list card. */
    val preview: String get() = NewsmthJsonParser.INSTANCE.normalizeText(body)

    /** The body split into text, image and attachment parts. */
    val parts: List<ContentBlock> get() = PostTextParser.INSTANCE.parseArticle(body, attachments, false)
    val nodes: List<ContentBlock> get() = parts

    fun id(): String = id
    fun pid(): String = id
    fun title(): String = subject
    fun name(): String = authorName
    fun avatarUrl(): String = avatarUrl
    fun signature(): String = nick
    fun attachments(): List<Attachment> = attachments
    fun bodyElements(): List<ContentBlock> = parts

    companion object {
        @JvmField val stability: Int = 0
    }
}

typealias Post = TopicItem
typealias PostItem = TopicItem

/**
 * An attachment of a post. [type] is its MIME type; [alternateUrls] are other addresses of the
 * same file, tried when [url] fails.
 */
data class Attachment @JvmOverloads constructor(
    val id: String,
    val name: String,
    val type: String,
    val url: String,
    val alternateUrls: List<String> = emptyList(),
    val isHidden: Boolean = false,
) {
    val fileName: String get() = name
    val title: String get() = name
    val mimeType: String get() = type
    val contentType: String get() = type
    val hash: String get() = id
    val thumbnailUrl: String get() = url
    val previewUrl: String get() = url

    /** The page an attachment request names as its referrer; attachments carry none. */
    val referer: String? get() = null
    val origin: String? get() = referer

    /** Every address of the file, the primary one first. */
    val sources: List<String> get() = listOf(url) + alternateUrls

    val isImage: Boolean get() = kindOf("image/", IMAGE_EXTENSIONS)
    val isVideo: Boolean get() = kindOf("video/", VIDEO_EXTENSIONS)
    val isAudio: Boolean get() = kindOf("audio/", AUDIO_EXTENSIONS)

    @JvmName("isImageCall")
    fun isImage(): Boolean = isImage
    fun url(): String = url

    /** The MIME type decides; without one the file extension of the name does. */
    private fun kindOf(prefix: String, extensions: Set<String>): Boolean {
        val mime = type.lowercase(Locale.ROOT)
        if (mime.contains('/')) return mime.startsWith(prefix)
        return name.substringAfterLast('.', "").lowercase(Locale.ROOT) in extensions
    }

    fun toJson(): org.json.JSONObject = org.json.JSONObject()
        .put("id", id)
        .put("name", name)
        .put("type", type)
        .put("url", url)
        .put("alternateUrls", org.json.JSONArray(alternateUrls))

    companion object {
        @JvmField val stability: Int = 0
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")
        private val VIDEO_EXTENSIONS = setOf("mp4", "mov", "m4v", "webm", "3gp", "m3u8")
        private val AUDIO_EXTENSIONS = setOf("mp3", "m4a", "aac", "wav", "ogg", "amr")

        /** Reads what [toJson] writes; a missing alternateUrls reads as none. */
        @JvmStatic
        fun fromJson(json: org.json.JSONObject): Attachment {
            val alternates = json.optJSONArray("alternateUrls")
            return Attachment(
                json.getString("id"),
                json.getString("name"),
                json.optString("type"),
                json.getString("url"),
                List(alternates?.length() ?: 0) { alternates!!.getString(it) },
            )
        }
    }
}

typealias PostAttachment = Attachment

/** A like (rating) on a post: who gave it, the score, an optional message and when. */
data class LikeItem(val id: String, val accountName: String, val body: String, val score: Int, val time: Long) {
    val userId: String get() = accountName
    val message: String get() = body
}

typealias ArticleLike = LikeItem
typealias PostLike = LikeItem

/**
 * One page of replies. [availables] is the reply count of the topic when the page came with it,
 * [pageCount] the page count when known.
 */
data class ArticlePage(val articles: List<TopicItem>, val hasMore: Boolean, val availables: Int?, val pageCount: Int?)

typealias WapPageData = ArticlePage

/**
 * The pager of a reply list. Known totals decide [hasMore]: the page count when there is one,
 * else the item count against the items up to this page.
 */
data class PagerInfo(val page: Int?, val pageSize: Int?, val totalPages: Int?, val totalItems: Int?) {
    fun hasMore(): Boolean {
        val current = page ?: 1
        totalPages?.let { return current < it }
        val size = pageSize ?: return false
        return totalItems != null && current.toLong() * size < totalItems
    }
}

/**
 * A topic in a list: its first post ([article]), board and counts. [availables] is the number of
 * replies; [time] when it was posted and [updatedTime] its last activity. [preview] is the plain
 * text shown under the title.
 */
data class FeedTopic(
    val id: String,
    val subject: String,
    val board: Board,
    val article: TopicItem?,
    val availables: Int,
    val time: Long,
    val favorite: Boolean?,
    val updatedTime: Long?,
    val preview: String? = null,
    val attachmentCount: Int? = null,
    val activityId: String? = null,
    val summaryAuthor: String? = null,
    val homeHotSection: String? = null,
) {
    constructor(
        id: String, subject: String, board: Board, article: TopicItem?, availables: Int, time: Long, favorite: Boolean?,
        updatedTime: Long?, preview: String?, attachmentCount: Int?, activityId: String?, summaryAuthor: String?,
        homeHotSection: String?, mask: Int, marker: DefaultMarker?,
    ) : this(
        id, subject, board, article, availables, time, favorite, updatedTime, pick(mask, 0x100, null, preview),
        pick(mask, 0x200, null, attachmentCount), pick(mask, 0x400, null, activityId),
        pick(mask, 0x800, null, summaryAuthor), pick(mask, 0x1000, null, homeHotSection),
    )

    /**
     * Identifies the entry in lists; equal keys are one entry. A user feed entry carries its
     * activity id ("like-<id>", "article-<id>"), so a like and the article itself stay apart.
     */
    val key: String get() = activityId ?: id

    /** The user feed's entry id, null for a plain topic. */
    val postId: String? get() = activityId
    val title: String get() = subject
    val topicId: String get() = id
    val boardId: String get() = board.id
    val boardKey: String get() = board.name.ifEmpty { board.id }
    val createdTime: Long get() = time
    val latestReplyTime: Long? get() = updatedTime
    val flushTime: Long get() = updatedTime ?: time
    val replyCount: Int get() = availables
    val fav: Boolean? get() = favorite
    val isFavorite: Boolean? get() = favorite
    /** The list's preview of the first post; null when the list gives none, and the card then reads the post's own [TopicItem.preview]. */
    val summary: String? get() = preview
    val activityID: String? get() = activityId
    val post: TopicItem? get() = article
    val firstPost: TopicItem? get() = article
    val topItem: TopicItem? get() = article
    val replyTarget: TopicItem? get() = article
    val author: String get() = summaryAuthor ?: article?.authorName.orEmpty()

    fun topicKey(): String = key

    @JvmName("idOf")
    fun getId(): String = id

    @JvmName("titleOf")
    fun getTitle(): String = subject
    fun currentKey(): String = key
    fun threadId(): String = id
    fun topicId(): String = id
    fun boardId(): String = board.id
    fun boardName(): String = board.name.ifEmpty { board.id }

    companion object {
        @JvmStatic
        fun copy(
            topic: FeedTopic, id: String?, subject: String?, board: Board?, article: TopicItem?, availables: Int, time: Long,
            favorite: Boolean?, updatedTime: Long?, preview: String?, attachmentCount: Int?, activityId: String?,
            summaryAuthor: String?, homeHotSection: String?, mask: Int, marker: DefaultMarker?,
        ): FeedTopic = topic.copy(
            pick(mask, 1, topic.id, id ?: topic.id), pick(mask, 2, topic.subject, subject ?: topic.subject),
            pick(mask, 4, topic.board, board ?: topic.board), pick(mask, 8, topic.article, article),
            pick(mask, 0x10, topic.availables, availables), pick(mask, 0x20, topic.time, time),
            pick(mask, 0x40, topic.favorite, favorite), pick(mask, 0x80, topic.updatedTime, updatedTime),
            pick(mask, 0x100, topic.preview, preview), pick(mask, 0x200, topic.attachmentCount, attachmentCount),
            pick(mask, 0x400, topic.activityId, activityId), pick(mask, 0x800, topic.summaryAuthor, summaryAuthor),
            pick(mask, 0x1000, topic.homeHotSection, homeHotSection),
        )
    }
}

typealias ListState = FeedTopic
typealias Topic = FeedTopic
typealias MiyousheThread = FeedTopic
typealias TopicBrief = FeedTopic

/** A topic read from the reading cache and when it was stored there. */
data class OriginalTopic(val topic: FeedTopic, val cachedAt: Long)

/**
 * A resumable reading session of a topic: the posts shown, the page they came from, and where the
 * reader was (page, floor, offset and the last article read).
 */
data class TopicSnapshot(
    val topic: FeedTopic,
    val posts: List<TopicItem>,
    val page: Int,
    val startPage: Int,
    val readingPage: Int?,
    val readingFloor: Int?,
    val readingOffset: Int?,
    val lastReadArticleId: String?,
    val cachedAt: Long,
    val originalCachedAt: Long,
)

/** Pages of a topic read from the WWW site. */
class WwwTopicPages {
    /** One page: its posts, its number and the page count of the topic then. */
    data class PageData(val posts: List<TopicItem>, val page: Int, val pageCount: Int)
}

/**
 * A home feed group: the hot lists ("top10", "hot"), a channel, or a set of boards merged into one
 * list. [wwwPath] is the WWW page of the group when it has one.
 */
data class HomeGroup(
    val id: String,
    val title: String,
    val channel: String = "",
    val boards: List<Board> = emptyList(),
    val wwwPath: String? = null,
) {
    val key: String get() = id
    val name: String get() = id
}

/** The kinds of the user's own articles, in pager order. */
enum class ArticleKind(private val label: String) {
    TOPICS("主题"),
    REPLIES("回复");

    fun title(): String = label
    fun emptyTitle(): String = "暂无" + label
    fun emptyMessage(): String = "你发表的" + label + "会在这里展示。"
}

typealias TopicPage = com.renvolix.smth.TopicPage
typealias TabState = com.renvolix.smth.TopicPage
