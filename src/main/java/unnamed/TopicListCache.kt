/*
 * Keeps pages of topic lists in one JSON document in a preferences-backed store, tagged with a
 * scope string, so data saved under another scope is ignored on read and replaced on save. Every
 * public call moves to the IO dispatcher and holds one mutex, so read-modify-write cycles on that
 * document do not interleave within an instance. save stores a page under a key, load rebuilds it
 * into a TopicPage, updateWwwCard patches display fields across all lists, and removeEntry and
 * clear drop one entry or everything.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

class TopicListCache(context: Context, prefsName: String) {
    /**
     * A prefsName of "main" gives the store name "main_topic-lists".
     */
    private val store = PrefsStore(context, "${prefsName}_topic-lists")
    private val mutex = Mutex()

    /**
     * Any missing field or parse failure is caught by runCatching, so a malformed entry is
     * reported as a miss and null is returned instead of throwing.
     */
    suspend fun load(cacheScope: String, key: String): TopicPage? = withContext(Dispatchers.IO) { mutex.withLock {
        runCatching {
            val root = store.read()?.takeIf { it.getString("scope") == cacheScope } ?: return@runCatching null
            val item = root.getJSONObject("lists").optJSONObject(key) ?: return@runCatching null
            // parseTopic's result is overridden with fields read straight from the stored object,
            // and requiredLogin is taken from the stored board object.
            val items = item.getJSONArray("items").toJsonObjects().map { cached ->
                NewsmthJsonParser.parseTopic(cached).copy(
                    subject = cached.getString("subject"),
                    board = NewsmthJsonParser.parseBoard(cached.getJSONObject("board"))
                        .copy(requiredLogin = cached.getJSONObject("board").optBoolean("requiredLogin")),
                    time = cached.getLong("time"),
                    updatedTime = (cached.opt("updatedTime") as? Number)?.toLong(),
                    preview = cached.opt("preview") as? String,
                    activityId = cached.opt("activityID") as? String,
                    summaryAuthor = cached.opt("summaryAuthor") as? String,
                    homeHotSection = cached.opt("homeHotSection") as? String
                )
            }
            // A stored page of 0 or less fails require, so the whole load becomes a miss.
            TopicPage(
                items,
                page = item.getInt("page").also { require(it > 0) },
                hasMore = item.getBoolean("hasMore"),
                cachedAt = item.getLong("cachedAt")
            )
        }.getOrNull().also { page -> log(if (page == null) "未命中" else "命中", cacheScope, key, page) }
    } }

    /**
     * A hit is logged with a callback that removes that entry; misses and removals pass null
     * instead. Nothing is logged unless a logger exists and its enabled value is true.
     */
    private fun log(action: String, cacheScope: String, key: String, page: TopicPage?) {
        logger?.takeIf { it.enabled?.value == true }?.logEvent(
            LogCategory.CACHE,
            "帖子列表",
            "$action · $key",
            page?.let { "页码 ${it.page} · ${it.items.size} 条 · 缓存时间 ${Date(it.cachedAt)}" }.orEmpty(),
            if (page != null) suspend { removeEntry(cacheScope, key) } else null
        )
    }

    /**
     * A store that is missing or has another scope is left untouched. It is written back only if
     * the key was actually present.
     */
    suspend fun removeEntry(cacheScope: String, key: String) = withContext(Dispatchers.IO) { mutex.withLock {
        val root = store.read()?.takeIf { it.optString("scope") == cacheScope } ?: return@withLock
        if (root.getJSONObject("lists").remove(key) != null) {
            store.write(root)
            log("清除", cacheScope, key, null)
        }
    } }

    /**
     * shouldSave is checked inside the lock, so it runs only after earlier calls holding the mutex
     * have finished.
     */
    suspend fun save(cacheScope: String, key: String, page: TopicPage, shouldSave: () -> Boolean) = withContext(Dispatchers.IO) { mutex.withLock {
        if (!shouldSave()) return@withLock
        // An unreadable store or one with a different scope is replaced by a fresh root, which
        // discards every list from the old scope.
        val root = runCatching { store.read() }.getOrNull()
            ?.takeIf { it.optString("scope") == cacheScope }
            ?: JSONObject().put("scope", cacheScope).put("lists", JSONObject())
        val lists = root.getJSONObject("lists")
        // A newer entry is kept. If the stored cachedAt is 2000 and the page's is 1500, nothing is
        // written, while equal times overwrite.
        if (lists.optJSONObject(key)?.let { it.optLong("cachedAt") > page.cachedAt } == true) return@withLock
        lists.put(key, JSONObject()
            .put("page", page.page)
            .put("hasMore", page.hasMore)
            .put("cachedAt", page.cachedAt)
            .put("items", JSONArray().apply { page.items.forEach { put(it.toJson()) } }))
        // With 41 lists and a limit of 40, the single list with the smallest cachedAt is dropped.
        // That can be the list just written if its cachedAt is the oldest.
        if (lists.length() > LIST_LIMIT) {
            // sortedBy collects every key before forEach starts removing, so deleting keys does
            // not disturb the iteration.
            lists.keys().asSequence().sortedBy { lists.getJSONObject(it).optLong("cachedAt") }
                .take(lists.length() - LIST_LIMIT).forEach(lists::remove)
        }
        store.write(root)
        log("写入", cacheScope, key, page)
    } }

    /** 更新列表缓存中与 WWW 卡片对应的帖子的展示字段。 */
    suspend fun updateWwwCard(
        cacheScope: String,
        cardId: String,
        threadId: String,
        subject: String,
        preview: String,
        body: String
    ) = withContext(Dispatchers.IO) { mutex.withLock {
        // Items are matched when their id equals either cardId or threadId, in every cached list
        // of the current scope.
        val root = store.read()?.takeIf { it.optString("scope") == cacheScope } ?: return@withLock
        val lists = root.getJSONObject("lists")
        var changed = false
        lists.keys().asSequence().forEach { list ->
            lists.getJSONObject(list).getJSONArray("items").toJsonObjects().forEach { item ->
                if (item.optString("id") == cardId || item.optString("id") == threadId) {
                    item.put("subject", subject).put("preview", preview)
                    // Only items that carry an attached article get their article subject and body
                    // replaced.
                    item.optJSONObject("article")?.put("subject", subject)?.put("body", body)
                    changed = true
                }
            }
        }
        // The store is written only when at least one item matched.
        if (changed) store.write(root)
    } }

    /** 清除列表缓存。 */
    suspend fun clear() = withContext(Dispatchers.IO) { mutex.withLock { store.write(null) } }

    private val logger: NetworkDebugger? = null

    /**
     * flushTime falls back to 0 when updatedTime is null, while updatedTime itself is written as
     * given.
     */
    private fun TopicBrief.toJson() = JSONObject()
        .put("id", id)
        .put("subject", subject)
        .put("availables", availables + 1)
        .put("time", time)
        .put("flushTime", updatedTime ?: 0L)
        .put("updatedTime", updatedTime)
        .put("fav", fav)
        .put("homeHotSection", homeHotSection)
        .put("summaryAuthor", summaryAuthor)
        .put("preview", preview)
        .put("activityID", activityId)
        .put("board", JSONObject()
            .put("id", board.id)
            .put("title", board.title)
            .put("name", board.name)
            .put("accessScore", board.accessScore)
            .put("requiredLogin", board.requiredLogin))
        .apply { post?.let { attached ->
            put("article", JSONObject()
                .put("id", attached.id)
                .put("subject", attached.subject)
                .put("body", attached.body)
                .put("postTime", attached.postTime)
                .put("city", attached.city)
                .put("country", attached.country)
                .put("topicOrder", attached.topicOrder)
                .put("status", if (attached.status) 1 else 0)
                .put("renderType", attached.renderType)
                .put("account", JSONObject()
                    .put("id", attached.accountId)
                    .put("name", attached.accountName ?: attached.accountLogin)
                    .put("nick", attached.nick)
                    .put("avatarUrl", attached.avatarUrl)
                    .put("gender", attached.gender))
                .put("attachments", JSONArray().apply { attached.attachments.forEach {
                    put(JSONObject()
                        .put("id", it.id)
                        .put("name", it.name)
                        .put("type", it.type)
                        .put("url", it.url)
                        .put("alternateUrls", JSONArray(it.alternateUrls)))
                } })
                .put("likes", JSONArray().apply { attached.likes.forEach {
                    put(JSONObject()
                        .put("id", it.id)
                        .put("accountName", it.accountName)
                        .put("body", it.body)
                        .put("score", it.score)
                        .put("time", it.time))
                } }))
        } }

    companion object {
        /**
         * This is the maximum number of list keys kept for one scope before the oldest by cachedAt
         * are evicted.
         */
        private const val LIST_LIMIT = 40
        /**
         * 60 × 60,000 ms = 3,600,000 ms, which is one hour.
         */
        const val CACHE_TTL_MS = 60 * 60_000L
    }
}
