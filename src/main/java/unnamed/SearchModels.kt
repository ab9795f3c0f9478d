package unnamed

import android.content.Context
import java.io.File
import java.util.Locale

/** What a search looks for, in tab order. */
enum class SearchType(val label: String) {
    ARTICLES("文章"),
    BOARDS("版面"),
    USERS("用户"),
}

typealias SearchScope = SearchType

/** How far back an article search reaches; [amount] in days, null for no limit. */
enum class TimeRange(val amount: Int?, val label: String) {
    WEEK(7, "最近7天"),
    MONTH(30, "最近30天"),
    YEAR(365, "最近一年"),
    ALL(null, "不限时间"),
}

typealias DateRange = TimeRange

/**
 * A search: the keyword and what to search. Article searches also take [postsOnly] (topics
 * only, no replies), the [timeRange] and a [board] to search in (null for the whole site).
 */
data class SearchRequest(
    val keyword: String,
    val scope: SearchType = SearchType.ARTICLES,
    val postsOnly: Boolean = true,
    val timeRange: TimeRange = TimeRange.MONTH,
    val board: Board? = null,
) {
    val type: SearchType get() = scope
    val original: Boolean get() = postsOnly
    val date: TimeRange get() = timeRange
    val defaultBoard: Board? get() = board
}

typealias SearchQuery = SearchRequest
typealias SearchParams = SearchRequest

/** Filters of a search on the WEB site: an author, and how many days back. */
class SearchOptions {
    data class Filter(val author: String? = null, val days: Int? = null)
}

/**
 * One page of results: topics, boards and users. [start] is the offset of this page, [count] its
 * size and [total] the number of results. [modeEpoch] tells which source produced the users.
 */
data class SearchResult(
    val items: List<FeedTopic> = emptyList(),
    val boards: List<Board> = emptyList(),
    val users: List<AccountProfile> = emptyList(),
    val start: Int = 0,
    val count: Int = 0,
    val total: Int = 0,
    val modeEpoch: Int = 0,
) {
    constructor(
        items: List<FeedTopic>?, boards: List<Board>?, users: List<AccountProfile>?, start: Int, count: Int, total: Int,
        modeEpoch: Int, mask: Int, marker: DefaultMarker?,
    ) : this(items ?: emptyList(), boards ?: emptyList(), users ?: emptyList(), start, count, total, modeEpoch)

    val topics: List<FeedTopic> get() = items
    val accounts: List<AccountProfile> get() = users
    val hasMore: Boolean get() = start + count < total
}

/** A search tab: its request, the results so far, and the search in progress. */
data class SearchState(
    val params: SearchRequest? = null,
    val result: SearchResult? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
) {
    constructor(params: SearchRequest?, result: SearchResult?, isLoading: Boolean, error: String?, mask: Int, marker: DefaultMarker?) :
        this(params, result, isLoading, error)

    val query: SearchRequest? get() = params
}

/**
 * Where the WEB topic loader keeps the WAP/WEB topic id mapping it learns.
 */
class SmthMapMode(val mappingDir: File) {
    companion object {
        fun from(context: Context): SmthMapMode = SmthMapMode(File(context.cacheDir, "topic-mapping"))
    }
}

/**
 * Local board search over [boards]: boards whose name or title contains the query, ignoring case.
 * Exact matches come first, then prefix matches, then the rest, each in list order.
 */
class BoardSearchIndex(private val boards: List<Board>) {
    fun search(query: String): List<Board> {
        val needle = query.trim().lowercase(Locale.ROOT)
        if (needle.isEmpty()) return emptyList()
        fun rank(board: Board): Int? {
            val names = listOf(board.name, board.title).filter { it.isNotEmpty() }.map { it.lowercase(Locale.ROOT) }
            return when {
                names.any { it == needle } -> 0
                names.any { it.startsWith(needle) } -> 1
                names.any { it.contains(needle) } -> 2
                else -> null
            }
        }
        return boards.mapNotNull { board -> rank(board)?.let { board to it } }.sortedBy { it.second }.map { it.first }
    }

    fun match(keyword: String): List<Board> = search(keyword)
}

typealias BoardMatcher = BoardSearchIndex
