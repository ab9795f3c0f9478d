package unnamed

/**
 * A board. [title] is its Chinese display name, [name] the English id used in URLs and cache
 * keys. [accessScore] is the score the board asks of a reader; [requiredLogin] marks boards only
 * signed-in users can read.
 */
data class Board(
    val id: String,
    val title: String,
    val name: String = "",
    val accessScore: Int? = null,
    @get:JvmName("isRequiredLogin") val requiredLogin: Boolean = false,
) {
    constructor(id: String, title: String, name: String?, accessScore: Int?, requiredLogin: Boolean, mask: Int, marker: DefaultMarker?) :
        this(id, title, pick(mask, 4, "", name ?: ""), pick(mask, 8, null, accessScore), pick(mask, 16, false, requiredLogin))

    /** The subtitle a board card shows under the name; blank, so the card falls back to [title]. */
    val description: String get() = ""

    /** The names an older search state saver stores a board under. */
    val bName: String get() = title
    val bDescribe: String get() = name
    val bm: Int? get() = accessScore
    val manager: Boolean get() = requiredLogin

    fun name(): String = name
    fun title(): String = title
}

/** A folder of a directory section; [boardIds] are the ids of the boards filed in it. */
data class BoardFolder(val id: String, val title: String, val parentId: String?, val boardIds: List<String>) {
    fun getName(): String = title
}

/** One section of the board directory with its boards and folders. */
data class BoardSection(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val boards: List<Board> = emptyList(),
    val folders: List<BoardFolder> = emptyList(),
)

/** The pages of the boards tab, in pager order. */
enum class BoardTab(val title: String) {
    FAVORITES("收藏"),
    RECENT("最近"),
    POPULAR("人气"),
    DIRECTORY("全部"),
}

/** What a board screen lists. */
enum class BoardListMode { TOPICS, PINNED }

/** A packed board id: the low 32 bits hold the numeric id. */
class BoardId(private val packed: Long) {
    fun value(): Long = packed
}

/** A board the user posted to, newest first in the quick-post history. */
data class BoardHistoryItem(val board: Board, val usedAt: Long)

/** The managers of one board, as the managers sheet shows them. */
data class BoardManagersState(
    val managers: List<AccountProfile> = emptyList(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val error: String? = null,
) {
    constructor(managers: List<AccountProfile>?, isLoading: Boolean, isLoaded: Boolean, error: String?, mask: Int, marker: DefaultMarker?) :
        this(pick(mask, 1, emptyList(), managers ?: emptyList()), isLoading, isLoaded, pick(mask, 8, null, error))
}

/** Popular boards of the boards tab. */
data class PopularBoardsState(
    val boards: List<Board> = emptyList(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val loadedAt: Long = 0L,
    val error: String? = null,
) {
    constructor(boards: List<Board>?, isLoading: Boolean, isLoaded: Boolean, loadedAt: Long, error: String?, mask: Int, marker: DefaultMarker?) :
        this(pick(mask, 1, emptyList(), boards ?: emptyList()), isLoading, isLoaded, loadedAt, pick(mask, 16, null, error))
}

typealias BoardManager = BoardManagersState
