package unnamed

import com.renvolix.smth.RelationType
import java.util.Locale

typealias ConnectionsState = RelationType
typealias UserListType = RelationType
typealias ListType = RelationType
typealias ConnectionType = RelationType

/**
 * A relation list as fetched: the users, the total the server reports, when each blocked user was
 * blocked (epoch ms by login id), and the cursor of the next page.
 */
data class ConnectionStats(
    val accounts: List<AccountProfile>,
    val total: Int,
    val blockedSince: Map<String, Long>,
    val nextCursor: String? = null,
) {
    val connections: List<AccountProfile> get() = accounts
    val addedTimes: Map<String, Long> get() = blockedSince
    val entries: List<AccountProfile> get() = accounts
}

/** A relation list as cached, and when it was fetched. */
data class CacheEntry(val stats: ConnectionStats, val cachedAt: Long) {
    val snapshot: ConnectionStats get() = stats
    val fetchedAt: Long get() = cachedAt
    val content: ConnectionStats get() = stats
}

typealias CachedConnections = CacheEntry

/**
 * A relation list on screen: the users loaded, the total, the load in progress and when it was
 * last loaded. [addedTimes] holds when each blocked user was blocked.
 */
data class Connection(
    val connections: List<AccountProfile> = emptyList(),
    val total: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val updatedAt: Long = 0L,
    val addedTimes: Map<String, Long> = emptyMap(),
    val nextCursor: String? = null,
) {
    val users: List<AccountProfile> get() = connections
    val items: List<AccountProfile> get() = connections
    val error: String? get() = errorMessage
    val loadedAt: Long get() = updatedAt
}

typealias ConnectionListState = Connection
typealias ConnectionsListState = Connection
typealias RelationConnections = Connection

/**
 * Keys of blocked users, as the blocked-content filter matches them: the login id, trimmed and in
 * lower case.
 */
object BlockedKeys {
    fun keyOf(userId: String): String = userId.trim().lowercase(Locale.ROOT)

    fun from(connections: List<AccountProfile>): Set<String> = fromUsers(connections)

    fun fromUsers(users: List<AccountProfile>): Set<String> = users.map { keyOf(it.name) }.filter(String::isNotEmpty).toSet()

    /** Keys of stored list entries, which are accounts or login ids; other entries are skipped. */
    fun fromEntries(entries: Iterable<Any?>): Set<String> = entries.mapNotNull { entry ->
        when (entry) {
            is AccountProfile -> keyOf(entry.name)
            is String -> keyOf(entry)
            else -> null
        }
    }.filter(String::isNotEmpty).toSet()
}

typealias ConnectionKeys = BlockedKeys
typealias UserKeys = BlockedKeys

/**
 * Hides topics and posts of blocked users when [hidesBlockedUserPosts] is on. A topic is matched
 * by the author of its first post.
 */
class BlockedContentFilter(private val hidesBlockedUserPosts: Boolean, private val blockedContentKeys: Set<String>) {
    fun isHidden(item: Any?): Boolean = isBlocked(item)

    fun isBlocked(item: Any?): Boolean {
        if (!hidesBlockedUserPosts || blockedContentKeys.isEmpty()) return false
        val author = when (item) {
            is FeedTopic -> item.article?.authorName
            is TopicItem -> item.authorName
            is AccountProfile -> item.name
            else -> null
        } ?: return false
        return BlockedKeys.keyOf(author) in blockedContentKeys
    }
}

typealias RelationType = com.renvolix.smth.RelationType
