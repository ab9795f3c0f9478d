package unnamed

/**
 * An open topic: its header as the list showed it ([feed]), its first post once loaded, and the
 * pages of the web version read so far.
 */
data class PostDetail(
    val feed: FeedTopic? = null,
    val originalPost: TopicItem? = null,
    val pages: List<Entry> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    val listState: FeedTopic? get() = feed

    /** One loaded page of the topic and its posts. */
    data class Entry(val page: Int, val posts: List<TopicItem>)
}

typealias TopicSession = PostDetail

/**
 * The replies of a topic as far as they are loaded. [page] is the last page loaded and
 * [loadedPageMax] the furthest; [totalReplyNum] and [listLen] are the counts the server reported.
 * The read counters remember where the reader stopped last time.
 */
data class Reply(
    val replies: List<TopicItem> = emptyList(),
    val page: Int = 0,
    val hasMoreAfter: Boolean = false,
    val loadedAt: Long = 0L,
    val userTotalRepliesNum: Int? = null,
    val isBlockedUser: Boolean = false,
    val totalReplyNum: Int? = null,
    val allRepliesBlocked: Boolean = false,
    val listLen: Int? = null,
    val loadedPageMax: Int = 0,
    val readReplyNum: Int? = null,
    val repliesNumAddedSince: Int? = null,
    val lastReadRepliesNum: Int? = null,
    val isLoading: Boolean = false,
    val isLoadingOlder: Boolean = false,
    val isInitialLoad: Boolean = false,
    val errorMessage: String? = null,
)

typealias ReplyListState = Reply

/** A fetched page of replies and the counts it came with. */
data class ReplyPage(val replies: List<TopicItem>, val hasMore: Boolean, val totalReplyNum: Int?, val listLen: Int?)

/** The sheet listing one author's replies in a topic. */
data class AuthorRepliesState(
    val topic: FeedTopic,
    val author: String,
    val replies: List<TopicItem> = emptyList(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val errorMessage: String? = null,
)

typealias AuthorReplies = AuthorRepliesState

/** A like (rating) being written for [post]: the score and message, and its sending. */
data class LikeComposerState(
    val post: TopicItem,
    val score: Int = 0,
    val message: String = "",
    val isSending: Boolean = false,
    val error: String? = null,
)

/** The deletion of an article ([post], as the reader handed it in) waiting for confirmation or running. */
data class DeletionState(val topic: FeedTopic?, val articleId: String, val isDeleting: Boolean = false, val error: String? = null, val post: TopicItem? = null)

/** Where the list of an article was scrolled to: the first visible item and its offset. */
data class ArticleScrollPosition(val index: Int, val offset: Int)

/** Where the reader is in a topic: a page and the index in it, ordered page first. */
data class PostPosition(private val page: Int, private val index: Int) {
    fun first(): Int = page
    fun second(): Int = index
}

/** The reading position to restore: the article it is anchored at and the page size then. */
class ReadingPosition(private val anchorId: String?, private val size: Int) {
    fun anchor(): String? = anchorId
    fun pageSize(): Int = size
}

/** The chapters (reply runs) of a topic, each keyed, with its page count and last reply. */
class TopicDetail(private val chapterList: List<Chapter>) {
    fun chapters(): List<Chapter> = chapterList

    class Chapter(private val chapterKey: String, private val pages: Int, private val replyEnd: Int?) {
        fun key(): String = chapterKey
        fun totalPages(): Int = pages
        fun replyEndCount(): Int? = replyEnd
    }
}

/** A page load waiting to run: the page and whether it replaces what is shown. */
data class PageRequest(val page: Int, val replace: Boolean = false)

/** A page of the detail list: its number and whether more follow. */
data class PageState(val page: Int, val hasMore: Boolean)

/** The page picker of the web reading screen: the page shown and the page count. */
data class PickerState(val page: Int, val pageCount: Int)

/** The post chosen first in the reading screen, e.g. for a quote. */
data class PrimarySelection(val post: TopicItem)

/** A second post chosen while one is already selected. */
data class SecondarySelection(val post: TopicItem)

/** The reading screen's model of its list: the posts and the one replied to. */
data class ScreenModel(val posts: List<TopicItem> = emptyList(), val replyTarget: TopicItem? = null)

/** The reading screen's load state: the page shown, the page count and the load in progress. */
data class ScreenState(val page: Int = 1, val pageCount: Int = 1, val isLoading: Boolean = false, val error: String? = null)

/** What the share sheet shares: a title, a link and the text. */
data class ShareSheetContent(val title: String, val url: String, val text: String)

/** Whether the share sheet is open and for which post. */
data class ShareSheetState(val postId: String?, val isVisible: Boolean = true)

/** Where the reading list is scrolled to, and whether it is at the end. */
data class ListScrollState(val index: Int = 0, val offset: Int = 0, val atEnd: Boolean = false)

/** Results matched against the items they came from. */
data class ItemResults<T, R>(val items: List<T>, val results: Map<String, R>)

typealias ValueTriple<A, B, C> = Triple<A, B, C>

/** How the web reading screen lays posts out: font scale and whether images load. */
data class DisplayOptions(val fontScale: Float = 1f, val loadsImages: Boolean = true)

/** What the web reading screen shows: signatures and the quoted text of replies. */
data class DisplayConfig(val showsSignatures: Boolean = true, val showsQuotes: Boolean = true)

typealias TopicScreenState = com.renvolix.smth.TopicScreenState
