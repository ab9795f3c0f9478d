package unnamed

/** A favorite board and the favorite folder it is filed in. */
data class FavoriteItem(val board: Board, val folderId: String?) {
    fun board(): Board = board
}

/**
 * A node of the favorite-board tree: a board ([item] set) or a folder or group (no item) with
 * [children]. [key] is unique in the tree: "board:<id>", "dir:<id>" or "group:<folder>:<id>".
 */
data class FavoriteNode(
    val key: String,
    val title: String,
    val item: FavoriteItem? = null,
    val children: List<FavoriteNode> = emptyList(),
) {
    constructor(key: String, title: String, item: FavoriteItem?, children: List<FavoriteNode>?, mask: Int, marker: DefaultMarker?) :
        this(key, title, pick(mask, 4, null, item), pick(mask, 8, emptyList(), children ?: emptyList()))

    val id: String get() = key
    val board: FavoriteItem? get() = item
    val isFolder: Boolean get() = item == null

    companion object {
        /** The node of a favorite board, keyed by the board id and titled with its title. */
        @JvmStatic
        fun fromItem(item: FavoriteItem): FavoriteNode = FavoriteNode("board:" + item.board.id, item.board.title, item)

        @JvmStatic
        fun `copy$default`(node: FavoriteNode, key: String?, title: String?, item: FavoriteItem?, children: List<FavoriteNode>?, mask: Int, marker: DefaultMarker?): FavoriteNode =
            node.copy(pick(mask, 1, node.key, key ?: node.key), pick(mask, 2, node.title, title ?: node.title), pick(mask, 4, node.item, item), pick(mask, 8, node.children, children ?: node.children))
    }
}

/** A node and its depth in the flattened tree. */
data class FlatNode(val node: FavoriteNode, val depth: Int)

/** The parsed favorites: every favorite board, and the folder tree they are shown in. */
data class FavoriteResult(val boards: List<FavoriteItem>, val tree: List<FavoriteNode>) {
    val groups: List<FavoriteNode> get() = tree

    companion object {
        /**
         * The tree of the given favorites with the group nodes filled from the board directory
         * [sections].
         */
        fun build(tree: List<FavoriteNode>, sections: List<BoardSection>): List<FavoriteNode> =
            FavoriteFolderTree.INSTANCE.applyGroups(tree, sections)

        /** The favorites [tree] as parsed; a tree of nothing but the favorite [items] when it has no nodes. */
        @JvmName("buildFromItems")
        fun build(items: List<FavoriteItem>, tree: List<FavoriteNode>): List<FavoriteNode> =
            tree.ifEmpty { items.map(FavoriteNode::fromItem) }

        /** Rows in display order: folders first, children only under expanded folders. */
        fun flatten(nodes: List<FavoriteNode>, expandedKeys: Set<String>): List<FlatNode> =
            FavoriteFolderTree.INSTANCE.flatten(nodes, expandedKeys)
    }
}

typealias FavoriteTree = FavoriteResult

/** A cached favorites payload and when it was fetched. */
data class CachedFavorites(val boards: List<FavoriteItem>, val cachedAt: Long, val groups: List<FavoriteNode>)

/**
 * The favorite boards of the signed-in user. [isSyncing] is set while a favorite change is sent.
 */
data class FavoriteBoardsState(
    val items: List<FavoriteItem> = emptyList(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val error: String? = null,
    val loadedAt: Long = 0L,
    val isSyncing: Boolean = false,
    val groups: List<FavoriteNode> = emptyList(),
) {
    constructor(items: List<FavoriteItem>?, isLoading: Boolean, isLoaded: Boolean, error: String?, loadedAt: Long, isSyncing: Boolean, groups: List<FavoriteNode>?, mask: Int, marker: DefaultMarker?) :
        this(items ?: emptyList(), isLoading, isLoaded, pick(mask, 8, null, error), loadedAt, isSyncing, groups ?: emptyList())

    val isEmpty: Boolean get() = items.isEmpty()
    val isFailed: Boolean get() = error != null && !isLoading

    fun items(): List<FavoriteItem> = items
    fun error(): String? = error

    @JvmName("isLoadedCall")
    fun isLoaded(): Boolean = isLoaded

    @JvmName("isLoadingCall")
    fun isLoading(): Boolean = isLoading

    @JvmName("isSyncingCall")
    fun isSyncing(): Boolean = isSyncing
}

/**
 * The favorite topics list. [nextStart] is the offset of the next page; [hasLoaded] is set after
 * the first page arrived.
 */
data class FavoritesState(
    val topics: List<FeedTopic> = emptyList(),
    val nextStart: Int? = null,
    val totalCount: Int = 0,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasMore: Boolean = false,
    val errorMessage: String? = null,
    val loadedAt: Long = 0L,
    val hasLoaded: Boolean = false,
    val isLoadMoreError: Boolean = false,
) {
    constructor(topics: List<FeedTopic>?, nextStart: Int?, totalCount: Int, isLoading: Boolean, isRefreshing: Boolean, hasMore: Boolean, errorMessage: String?, loadedAt: Long, hasLoaded: Boolean, isLoadMoreError: Boolean, mask: Int, marker: DefaultMarker?) :
        this(topics ?: emptyList(), pick(mask, 2, null, nextStart), totalCount, isLoading, isRefreshing, hasMore, pick(mask, 64, null, errorMessage), loadedAt, hasLoaded, isLoadMoreError)

    val count: Int get() = totalCount
}

typealias TopicsUiState = FavoritesState

/** A cached favorite-topics page. */
data class CachedTopics(val topics: List<FeedTopic>, val total: Int, val nextStart: Int?, val hasMore: Boolean, val cachedAt: Long)
