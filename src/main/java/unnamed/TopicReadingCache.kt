/*
 * Caches per-topic reading sessions as JSON session files in the app's no-backup directory. Each
 * file is keyed by a SHA-256 hash of service and session, and a process-wide LRU of parsed
 * snapshots sits on top of the files. The methods that touch storage switch to Dispatchers.IO and
 * hold a Mutex shared by every instance with the same directory and prefix. They load a session
 * through readSessionJson, which deletes sessions that fail the age or usability checks before
 * returning null. Writes evict the memory entry before writing through the store, and any
 * re-cached snapshot is stored only afterwards, so it records the new file length and modification
 * time. Favorite toggles are counted in shared version and flag maps so that saveOriginal keeps a
 * toggle made while a topic was being fetched, and page files named "<key>-wap-…" or
 * "<key>-www-<generation>-…" are dropped alongside their session.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.cancellation.CancellationException
import unnamed.PostTextParser.INSTANCE as PostTextParser

/**
 * All instances built with the same filePrefix share one lock and one set of session files, so
 * separate instances never interleave writes to the same file.
 */
class TopicReadingCache(
    private val context: Context,
    filePrefix: String,
) {
    /**
     * A reading position in the WWW view, stored as the "wwwPosition" object of a session.
     * loadWWWPosition returns null unless page is above 0 and articleID is not blank.
     */
    data class WWWReadingPosition(
        val page: Int,
        val articleID: String,
        val originalOffset: Int? = null,
        val floor: Int? = null,
        val replyOffset: Int = 0,
    )

    /**
     * The constructor argument is extended with "_reading_". Every session name, page name and
     * memory path built below starts with this value, and clearAll and listSessionFiles rely on
     * that prefix to find this cache's files.
     */
    private val filePrefix = "${filePrefix}_reading_"
    /**
     * Keyed by directory path plus prefix in the companion map, so two instances for the same
     * prefix get the same Mutex rather than each locking on its own.
     */
    private val mutex =
        locks.getOrPut(context.noBackupFilesDir.absolutePath + this.filePrefix) { Mutex() }
    private val logger: NetworkDebugger? = null

    /**
     * Produces the prefix followed by 64 lowercase hex characters, the shape that cleanup's page
     * pattern expects. Service and session are hashed together, so the same session under two
     * services gets two unrelated keys.
     */
    private fun cacheKey(service: String, session: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("reading-v4:$service:$session".toByteArray(Charsets.UTF_8))
        return "$filePrefix${digest.joinToString("") { "%02x".format(it) }}"
    }

    /**
     * True only when the age is in [0, 30 days). A cachedAt later than timestamp gives a negative
     * difference and counts as expired; for example, cachedAt 1000 with timestamp 500 gives -500,
     * which is out of range.
     */
    private fun isWithinMaxAge(cachedAt: Long, timestamp: Long): Boolean =
        timestamp - cachedAt in 0 until MAX_AGE_MILLIS

    private fun sessionFile(key: String): File =
        File(context.noBackupFilesDir, "$key-session.json")

    private fun sessionStore(key: String): PrefsStore =
        PrefsStore(context, key, filePrefix)

    /**
     * Returns at once without a logger or when the logger's enabled value is not true. When
     * clearable is set, the entry carries a callback that calls remove for the same service and
     * session.
     */
    private fun logCache(
        tag: String,
        action: String,
        service: String,
        session: String,
        detail: String = "",
        clearable: Boolean = false,
    ) {
        val resolvedLogger = logger ?: return
        if (resolvedLogger.enabled?.value != true) return
        val clear: (suspend () -> Unit)? = if (clearable) {
            { remove(service, session) }
        } else {
            null
        }
        resolvedLogger.log(LogCategory.CACHE, tag, "$action · $session", detail, clear)
    }

    // A session without a reading page is only usable while it still holds nothing but the original topic.
    private fun isUsableSession(json: JSONObject, timestamp: Long): Boolean =
        isWithinMaxAge(json.optLong("cachedAt"), timestamp) &&
            json.optInt("page", -1) >= 0 &&
            (
                json.optInt("page") > 0 ||
                    (json.optJSONArray("articles")?.length() == 0 && json.opt("lastReadArticleId") !is String)
            )

    /**
     * A ".bak" suffix is stripped and duplicates are merged, so a session whose only remaining
     * copy is the backup is still listed. Names ending in ".new" do not end with "-session.json"
     * and are left out.
     */
    private fun listSessionFiles(): List<String> =
        (context.noBackupFilesDir.listFiles().orEmpty())
            .map { it.name.orEmpty().removeSuffix(".bak") }
            .distinct()
            .filter { it.startsWith(filePrefix) && it.endsWith("-session.json") }

    /**
     * Counts each listed session name together with its ".bak" and ".new" siblings, so temporary
     * and backup copies count toward the total.
     */
    suspend fun byteCount(): Long = withContext(Dispatchers.IO) {
        mutex.withLock {
            listSessionFiles().sumOf { name ->
                listOf(name, "$name.bak", "$name.new").sumOf { candidate ->
                    FileSizes.sizeOf(File(context.noBackupFilesDir, candidate))
                }
            }
        }
    }

    /**
     * A memory hit must match the file's current length and modification time, so any write to the
     * file that skipped storeInMemory makes the entry stale. A parser revision change or an age
     * past the limit also discards it. The lookup itself marks the entry as recently used, because
     * the map is access-ordered.
     */
    private fun loadFromMemory(key: String, timestamp: Long): TopicSnapshot? {
        val file = sessionFile(key)
        val entry = synchronized(memoryEntries) {
            memoryEntries[file.absolutePath]
        } ?: return null
        val valid = isWithinMaxAge(entry.snapshot.cachedAt, timestamp) &&
            entry.filterRevision == PostTextParser.getRevision() &&
            file.exists() &&
            entry.fileLength == file.length() &&
            entry.fileModified == file.lastModified()
        if (!valid) {
            evictMemory(key)
            return null
        }
        return entry.snapshot
    }

    /**
     * Any read failure, including an exception from the store, is treated like an unusable
     * session: the memory entry is evicted and the stored session is dropped with clear(null).
     * Callers therefore never see an expired session, and reading also prunes it.
     */
    private fun readSessionJson(key: String, timestamp: Long): JSONObject? {
        val json = runCatching { sessionStore(key).read() }.getOrNull()
        if (json != null && isUsableSession(json, timestamp)) return json
        evictMemory(key)
        sessionStore(key).clear(null)
        return null
    }

    /**
     * Required keys are read with get* and throw JSONException when missing. cachedOriginal and
     * load wrap the call in runCatching.
     */
    private fun parseTopic(json: JSONObject): MiyousheThread {
        val boardJson = json.getJSONObject("board")
        val id = json.idString()
        val subject = json.getString("subject")
        val board = Board(
            boardJson.stringValue("id"),
            boardJson.getString("title"),
            boardJson.getString("name"),
            boardJson.optIntOrNull("accessScore"),
            boardJson.optBoolean("requiredLogin"),
        )
        val article = json.optJSONObject("article")?.let { parsePost(it) }
        // The stored count is one higher than the in-memory value and is floored at zero. A stored
        // 5 becomes 4, and a stored 0 becomes 0. threadToJson adds the one back when writing.
        val availables = (json.getInt("availables") - 1).coerceAtLeast(0)
        val time = json.getLong("time")
        // Values of the wrong JSON type become null through the safe casts instead of throwing.
        val favorite = json.opt("fav") as? Boolean
        val updatedTime = (json.opt("updatedTime") as? Number)?.toLong()
        val preview = json.opt("preview") as? String
        val attachmentCount = (json.opt("attachmentCount") as? Number)?.toInt()
        val activityID = json.opt("activityID") as? String
        return MiyousheThread(
            id,
            subject,
            board,
            article,
            availables,
            time,
            favorite,
            updatedTime,
            preview,
            attachmentCount,
            activityID,
        )
    }

    /**
     * matchesFallback is null when no fallbackContent is given; otherwise it says whether
     * fallbackContent equals the post id.
     */
    private fun parsePost(json: JSONObject, fallbackContent: String? = null): TopicItem {
        val account = json.getJSONObject("account")
        val id = json.idString()
        val subject = json.getString("subject")
        val body = json.getString("body")
        val authorName = account.getString("name")
        val nick = account.getString("nick")
        val avatarUrl = account.getString("avatarUrl")
        val postTime = json.getLong("postTime")
        val topicOrder = json.optIntOrNull("topicOrder")
        // Only a status of exactly 1 counts as flagged, which matches topicToJson writing 1 or 0.
        val flagged = json.optInt("status") == 1
        val attachments = json.getJSONArray("attachments").objects().map { PostAttachment.fromJson(it) }
        val renderType = json.getInt("renderType")
        val likes = json.getJSONArray("likes").objects().map { like ->
            PostLike(
                like.idString(),
                like.getString("accountName"),
                like.getString("body"),
                like.getInt("score"),
                like.getLong("time"),
            )
        }
        val gender = account.optIntOrNull("gender")
        val city = json.opt("city") as? String ?: ""
        val country = json.opt("country") as? String ?: ""
        // A blank account id is turned into null.
        val accountId = account.stringValue("id").takeUnless { it.isBlank() }
        val accountName = account.getString("name")
        val matchesFallback = fallbackContent?.let { it == json.idString() }
        val replyPage = json.optIntOrNull("replyPage")
        val replyTotalPages = json.optIntOrNull("replyTotalPages")
        return TopicItem(
            id,
            subject,
            body,
            authorName,
            nick,
            avatarUrl,
            postTime,
            topicOrder,
            flagged,
            attachments,
            renderType,
            likes,
            gender,
            city,
            country,
            accountId,
            accountName,
            matchesFallback,
            replyPage,
            replyTotalPages,
        )
    }

    /**
     * Writes the shape that parsePost reads back. Nullable values such as topicOrder or replyPage
     * drop their key, because JSONObject.put removes the key when given null. The account name
     * falls back to authorName when accountName is null.
     */
    private fun topicToJson(topic: TopicItem): JSONObject =
        JSONObject()
            .put("id", topic.id)
            .put("subject", topic.subject)
            .put("body", topic.body)
            .put("postTime", topic.postTime)
            .put("topicOrder", topic.topicOrder)
            .put("status", if (topic.isFlagged) 1 else 0)
            .put("replyPage", topic.replyPage)
            .put("replyTotalPages", topic.replyTotalPages)
            .put("renderType", topic.renderType)
            .put("city", topic.city)
            .put("country", topic.country)
            .put(
                "account",
                JSONObject()
                    .put("id", topic.accountId)
                    .put("name", topic.accountName ?: topic.authorName)
                    .put("nick", topic.nick)
                    .put("avatarUrl", topic.avatarUrl)
                    .put("gender", topic.gender),
            )
            .put("attachments", JSONArray(topic.attachments.map { it.toJson() }))
            .put(
                "likes",
                JSONArray(
                    topic.likes.map { like ->
                        JSONObject()
                            .put("id", like.id)
                            .put("accountName", like.accountName)
                            .put("body", like.body)
                            .put("score", like.score)
                            .put("time", like.time)
                    },
                ),
            )

    /**
     * Writes availables plus one, the inverse of parseTopic. An in-memory 4 is stored as 5 and
     * parsed back as 4.
     */
    private fun threadToJson(thread: MiyousheThread): JSONObject {
        val json = JSONObject()
            .put("id", thread.id)
            .put("subject", thread.subject)
            .put("preview", thread.preview)
            .put("activityID", thread.activityID)
            .put("attachmentCount", thread.attachmentCount)
            .put("availables", thread.availables + 1)
            .put("time", thread.time)
            .put("updatedTime", thread.updatedTime)
            .put("fav", thread.favorite)
            .put(
                "board",
                JSONObject()
                    .put("id", thread.board.id)
                    .put("title", thread.board.title)
                    .put("name", thread.board.name)
                    .put("accessScore", thread.board.accessScore)
                    .put("requiredLogin", thread.board.requiredLogin),
            )
        thread.article?.let { json.put("article", topicToJson(it)) }
        return json
    }

    /**
     * A rough size in bytes: 2 bytes per character plus a 512-byte allowance for the topic. For
     * example, a 10-character subject with no preview and no article or posts gives 20 + 512 + 0 =
     * 532.
     */
    private fun estimateSnapshotBytes(snapshot: TopicSnapshot): Long {
        var bytes = snapshot.topic.subject.stringBytes() + 512L +
            snapshot.topic.preview.stringBytes()
        snapshot.topic.article?.let { bytes += estimateTopicBytes(it) }
        snapshot.posts.forEach { bytes += estimateTopicBytes(it) }
        return bytes
    }

    /**
     * Memory entries are keyed by the absolute path of the session file, not by the cache key.
     */
    private fun evictMemory(key: String): Unit? {
        val file = sessionFile(key)
        return evictMemoryEntry(file.absolutePath)
    }

    /**
     * Must run after the session file has been written, since the entry captures the file's
     * current length and modification time for loadFromMemory to compare.
     */
    private fun storeInMemory(key: String, snapshot: TopicSnapshot) {
        evictMemory(key)
        // Snapshots at page 0 or below are never kept in memory.
        if (snapshot.page <= 0) return
        val revision = PostTextParser.getRevision()
        // Skips the snapshot if the article or any post was produced under a different parser
        // revision, since loadFromMemory would reject the entry anyway.
        if (snapshot.topic.article?.let { it.filterRevision != revision } == true ||
            snapshot.posts.any { it.filterRevision != revision }
        ) return
        val weight = estimateSnapshotBytes(snapshot)
        // A single snapshot above 16 MiB is not cached, which also keeps the eviction loop below
        // from removing the entry just inserted.
        if (weight > MAX_MEMORY_BYTES) return
        val file = sessionFile(key)
        if (!file.exists()) return
        val entry = MemoryEntry(snapshot, revision, file.length(), file.lastModified(), weight)
        synchronized(memoryEntries) {
            memoryEntries[file.absolutePath] = entry
            memoryBytes += weight
            // Drop least recently used entries until both limits hold again.
            while (memoryEntries.size > MAX_MEMORY_ENTRIES || memoryBytes > MAX_MEMORY_BYTES) {
                // The first entry of the access-ordered map is the least recently used one. The
                // new entry sits last and is within the byte limit on its own, so the loop stops
                // before reaching it.
                val evicted = memoryEntries.entries.first()
                memoryEntries.remove(evicted.key)
                memoryBytes -= evicted.value.weight
            }
        }
    }

    /**
     * Sessions use one of two layouts. Without a "wwwGeneration", pages are inline under
     * "wwwPages". With a generation, each page is its own session file named
     * "<key>-www-<generation>-<page>".
     */
    suspend fun updateWWWReply(service: String, session: String, reply: TopicItem, timestamp: Long): Unit =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Replaces every cached copy of the reply inside a page's "posts" array.
                fun replaceReply(page: JSONObject): Boolean {
                    // Every matching post in the array is replaced, not only the first. The result
                    // is true if at least one post was replaced.
                    val posts = page.optJSONArray("posts") ?: return false
                    var replaced = false
                    for (index in 0 until posts.length()) {
                        val post = posts.optJSONObject(index)
                        if (post?.optString("id") == reply.id) {
                            posts.put(index, topicToJson(reply))
                            replaced = true
                        }
                    }
                    return replaced
                }

                val key = cacheKey(service, session)
                val json = readSessionJson(key, timestamp) ?: return@withLock
                // optString returns an empty string for a missing key, which selects the inline
                // layout.
                val generation = json.optString("wwwGeneration")
                if (generation.isEmpty()) {
                    val pages = json.optJSONObject("wwwPages") ?: return@withLock
                    var changed = false
                    for (pageKey in pages.keys()) {
                        val page = pages.optJSONObject(pageKey)
                        if (page != null && replaceReply(page)) {
                            changed = true
                        }
                    }
                    // The session is written back only when some page actually changed.
                    if (changed) {
                        sessionStore(key).clear(json)
                    }
                } else {
                    val pagePrefix = "$key-www-$generation-"
                    listSessionFiles()
                        .filter { it.startsWith(pagePrefix) }
                        .forEach { name ->
                            val pageKey = name.removeSuffix("-session.json")
                            // Page files go through readSessionJson too, so a page file that fails
                            // the age or page checks is deleted here rather than updated.
                            val pageJson = readSessionJson(pageKey, timestamp)
                            if (pageJson != null && replaceReply(pageJson)) {
                                sessionStore(pageKey).clear(pageJson)
                            }
                        }
                }
            }
        }

    /**
     * The favorite maps and memory entries live in the companion and are shared with other
     * prefixes and directories. Only keys whose file sits in this directory and starts with this
     * prefix are removed.
     */
    suspend fun clearAll(): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            val prefix = context.noBackupFilesDir.absolutePath
            favoriteVersions.keys.filter { File(it).parent == prefix && File(it).name.startsWith(filePrefix) }
                .forEach { favoriteVersions.remove(it) }
            favoriteFlags.keys.filter { File(it).parent == prefix && File(it).name.startsWith(filePrefix) }
                .forEach { favoriteFlags.remove(it) }
            synchronized(memoryEntries) {
                val iterator = memoryEntries.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    if (File(entry.key).parent == context.noBackupFilesDir.absolutePath &&
                        File(entry.key).name.startsWith(filePrefix)
                    ) {
                        memoryBytes -= entry.value.weight
                        iterator.remove()
                    }
                }
            }
            // Drops every listed session, page files included, with clear(null).
            listSessionFiles().forEach { name ->
                sessionStore(name.removeSuffix("-session.json")).clear(null)
            }
        }
    }

    /**
     * Example: with usable session "P<hex>" and names "P<hex>-wap-3" and "Q<hex>-www-g-1", the
     * second page's session is not among the usable ones, so only that page is evicted and
     * dropped.
     */
    suspend fun cleanup(timestamp: Long): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            val names = listSessionFiles().map { it.removeSuffix("-session.json") }
            // Group 1 is the session key. Example: "<prefix><64 hex>-wap-3" or "<prefix><64
            // hex>-www-<generation>-2" are page files, and a match is deleted unless its session is
            // usable.
            val pagePattern = Regex("^(${Regex.escape(filePrefix)}[0-9a-f]{64})-(wap-[0-9]+|www-.+-[0-9]+)$")
            val pages = names.mapNotNull { name ->
                pagePattern.matchEntire(name)?.let { name to it.groupValues[1] }
            }
            val pageNames = pages.map { it.first }.toSet()
            // Reading each remaining session drops the ones that are no longer usable.
            val sessions = names.filterNot { it in pageNames }
                .mapNotNull { name -> readSessionJson(name, timestamp)?.let { name to it } }
                .toMap()
            pages.filterNot { (_, sessionKey) -> sessionKey in sessions }.forEach { (name, _) ->
                evictMemory(name)
                sessionStore(name).clear(null)
            }
        }
    }

    /**
     * Returns the original topic only while it is under an hour old, checking memory first and
     * then the session file. The hit-or-miss log is written after the lock is released.
     */
    suspend fun cachedOriginal(
        service: String,
        session: String,
        timestamp: Long,
    ): OriginalTopic? = withContext(Dispatchers.IO) {
        val result = mutex.withLock {
            val key = cacheKey(service, session)
            val memory = loadFromMemory(key, timestamp)
            if (memory != null) {
                if (memory.isOriginalFresh(timestamp)) {
                    OriginalTopic(memory.topic, memory.originalCachedAt)
                } else {
                    null
                }
            } else {
                val json = readSessionJson(key, timestamp)
                if (json != null) {
                    // Falls back to "cachedAt" when "originalCachedAt" is absent. With cachedAt 0
                    // and timestamp 3,600,000, the difference is not below ONE_HOUR_MILLIS, so the
                    // result is a miss.
                    val cachedAt = json.optLong("originalCachedAt", json.getLong("cachedAt"))
                    val valid = timestamp - cachedAt in 0 until ONE_HOUR_MILLIS
                    if (valid) {
                        runCatching { OriginalTopic(parseTopic(json.getJSONObject("topic")), cachedAt) }.getOrNull()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        }
        logCache("WAP 主帖", if (result == null) "未命中" else "命中", service, session, clearable = result != null)
        result
    }

    suspend fun original(scope: String, id: String, now: Long): MiyousheThread? =
        cachedOriginal(scope, id, now)?.topic

    /**
     * Returns 0 for a session whose favorite was never toggled in this process. A caller reads
     * this before fetching a topic and passes it to saveOriginal as expectedFavoriteVersion.
     */
    suspend fun favoriteVersion(service: String, session: String): Long =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                favoriteVersions[sessionFile(cacheKey(service, session)).absolutePath] ?: 0L
            }
        }

    /**
     * A fresh random generation means page files of the previous generation no longer match
     * updateWWWReply's prefix. The inline "wwwPages" object is removed, and removeWwwPages then
     * drops every WWW page file for the key, even when no session exists.
     */
    suspend fun invalidateWWWPages(service: String, session: String, timestamp: Long, reason: String? = null): Unit =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val key = cacheKey(service, session)
                readSessionJson(key, timestamp)?.let { json ->
                    json.remove("wwwPages")
                    json.put("wwwGeneration", UUID.randomUUID().toString())
                    sessionStore(key).clear(json)
                }
                removeWwwPages(key)
            }
        }

    suspend fun invalidateWapPages(service: String, session: String): Unit =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val key = cacheKey(service, session)
                // Deletes files by name directly, so backup and temporary copies that start with
                // the same prefix are deleted too.
                deleteWapPages(key)
            }
        }

    /**
     * Sessions at page 0 hold only the original topic and give null. The snapshot carries no
     * posts, and its start page equals the reading page, which defaults to 1.
     */
    suspend fun load(service: String, session: String, timestamp: Long): TopicSnapshot? =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val json = readSessionJson(cacheKey(service, session), timestamp) ?: return@withLock null
                if (json.optInt("page", 0) == 0) return@withLock null
                runCatching {
                    val readingPage = json.optIntOrNull("readingPage") ?: 1
                    TopicSnapshot(
                        topic = parseTopic(json.getJSONObject("topic")),
                        posts = emptyList(),
                        page = readingPage,
                        cachedAt = json.getLong("cachedAt"),
                        lastReadArticleId = json.opt("lastReadArticleId") as? String,
                        originalCachedAt = json.optLong("originalCachedAt", json.getLong("cachedAt")),
                        startPage = readingPage,
                        readingOffset = json.optInt("readingOffset"),
                        readingPage = readingPage,
                        readingFloor = json.optIntOrNull("readingFloor"),
                    )
                }.getOrNull()
            }
        }

    /**
     * shouldCommit is checked before building the JSON and again right before writing, so a caller
     * that becomes stale while the lock is held gets no write. Without a stored session, a new one
     * starting at page 1 is created.
     */
    suspend fun rememberWWWPosition(
        service: String,
        session: String,
        position: WWWReadingPosition?,
        timestamp: Long,
        shouldCommit: () -> Boolean,
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (!shouldCommit()) return@withLock
            val key = cacheKey(service, session)
            val json = readSessionJson(key, timestamp) ?: JSONObject().put("page", 1)
            json.put("cachedAt", timestamp)
            if (position == null) {
                json.remove("wwwPosition")
            } else {
                json.put(
                    "wwwPosition",
                    JSONObject()
                        .put("page", position.page)
                        .put("articleID", position.articleID)
                        .put("originalOffset", position.originalOffset)
                        .put("floor", position.floor)
                        .put("replyOffset", position.replyOffset),
                )
            }
            if (!shouldCommit()) return@withLock
            try {
                sessionStore(key).clear(json)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                logCache("WEB 阅读位置", "保存失败", service, session, error.javaClass.simpleName)
            }
        }
    }

    suspend fun loadWWWPosition(service: String, session: String, timestamp: Long): WWWReadingPosition? =
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val json = readSessionJson(cacheKey(service, session), timestamp) ?: return@withLock null
                val position = json.optJSONObject("wwwPosition") ?: return@withLock null
                val page = position.optInt("page")
                val articleId = position.optString("articleID")
                // A missing page reads as 0 and a missing articleID as an empty string, and either
                // one rejects the stored position.
                if (page <= 0 || articleId.isBlank()) {
                    return@withLock null
                }
                WWWReadingPosition(
                    page = page,
                    articleID = articleId,
                    originalOffset = (position.opt("originalOffset") as? Number)?.toInt(),
                    floor = position.optIntOrNull("floor"),
                    replyOffset = position.optInt("replyOffset"),
                )
            }
        }

    /**
     * Values already stored win over those in the snapshot. For example, a stored readingPage 3
     * stays 3 even if the snapshot says 5. With nothing stored and a null snapshot readingPage,
     * startPage is used, so startPage 2 gives 2.
     */
    suspend fun save(
        service: String,
        snapshot: TopicSnapshot,
        timestamp: Long,
        shouldSaveWww: () -> Boolean = { true },
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (shouldSaveWww()) {
                val key = cacheKey(service, snapshot.topic.id)
                val existing = readSessionJson(key, timestamp)
                val topic = existing?.optJSONObject("topic")?.let { parseTopic(it) } ?: snapshot.topic
                val json = JSONObject()
                    .put("cachedAt", existing?.optLong("cachedAt") ?: timestamp)
                    .put("originalCachedAt", existing?.optLong("originalCachedAt") ?: snapshot.originalCachedAt)
                    .put("page", 1)
                    .put("articles", JSONArray())
                    .put("topic", threadToJson(topic))
                    .put("lastReadArticleId", existing?.opt("lastReadArticleId") ?: snapshot.lastReadArticleId)
                    .put(
                        "readingPage",
                        existing?.optIntOrNull("readingPage") ?: snapshot.readingPage ?: snapshot.startPage,
                    )
                    .put("readingOffset", existing?.optIntOrNull("readingOffset") ?: snapshot.readingOffset)
                    .put("readingFloor", existing?.optIntOrNull("readingFloor") ?: snapshot.readingFloor)
                // Checked a second time because the decision can change while the JSON is being
                // built.
                if (shouldSaveWww()) {
                    evictMemory(key)
                    sessionStore(key).clear(json)
                }
            }
        }
    }

    /**
     * Returns the topic as saved, with its favorite flag reconciled. When shouldSave is false at
     * the start, the fetched topic is returned unchanged and nothing is written.
     */
    suspend fun saveOriginal(
        service: String,
        topic: MiyousheThread,
        expectedFavoriteVersion: Long,
        timestamp: Long,
        shouldSave: () -> Boolean = { true },
    ): MiyousheThread = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (shouldSave()) {
                val key = cacheKey(service, topic.id)
                val path = sessionFile(key).absolutePath
                val memory = loadFromMemory(key, timestamp)
                val existing = readSessionJson(key, timestamp)
                // A favorite toggled meanwhile wins over the favorite flag of the fetched topic.
                val resolved = if ((favoriteVersions[path] ?: 0L) != expectedFavoriteVersion) {
                    val favorite = favoriteFlags[path]
                        ?: (existing?.optJSONObject("topic")?.opt("fav") as? Boolean)
                    topic.copy(favorite = favorite)
                } else {
                    // When versions match, a fetched topic that carries its own favorite value
                    // replaces any recorded flag, so the flag is discarded.
                    if (topic.favorite != null) {
                        favoriteFlags.remove(path)
                    }
                    topic
                }
                // A new session starts at page 0 with empty articles, which isUsableSession
                // accepts only as an original-only session.
                val json = (existing ?: JSONObject().put("cachedAt", timestamp).put("page", 0)
                    .put("articles", JSONArray()).put("lastReadArticleId", null))
                    .put("topic", threadToJson(resolved))
                    .put("originalCachedAt", timestamp)
                if (shouldSave()) {
                    evictMemory(key)
                    sessionStore(key).clear(json)
                    // Memory is refreshed only if a snapshot was already cached. Otherwise the
                    // next reader parses the file again.
                    if (memory != null) {
                        storeInMemory(key, memory.copy(topic = resolved, originalCachedAt = timestamp))
                    }
                    logCache("WAP 主帖", "写入", service, topic.id, clearable = true)
                }
                resolved
            } else {
                topic
            }
        }
    }

    suspend fun saveWwwPage(
        service: String,
        session: String,
        page: Int,
        posts: WwwTopicPages.PageData,
        timestamp: Long,
        shouldSave: Boolean = false,
        shouldCommit: () -> Boolean,
    ) {}

    suspend fun saveWapPage(
        service: String,
        session: String,
        page: Int,
        items: WapPageData,
        timestamp: Long,
        shouldSave: () -> Boolean,
    ) {}

    private suspend fun loadWwwPage(
        service: String,
        session: String,
        page: Int,
        timestamp: Long,
    ): WwwTopicPages.PageData? = null

    private suspend fun loadWapPage(service: String, session: String, page: Int, timestamp: Long): WapPageData? =
        null

    /**
     * Runs only while shouldRevert returns true. The version bump and the flag are recorded before
     * the session is read, so a saveOriginal in progress sees the toggle even when no session file
     * exists.
     */
    suspend fun updateFavorite(
        service: String,
        session: String,
        favorite: Boolean,
        timestamp: Long,
        shouldRevert: () -> Boolean = { true },
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (shouldRevert()) {
                val key = cacheKey(service, session)
                val file = sessionFile(key)
                favoriteVersions[file.absolutePath] = (favoriteVersions[file.absolutePath] ?: 0L) + 1L
                favoriteFlags[file.absolutePath] = favorite
                val memory = loadFromMemory(key, timestamp)
                val json = readSessionJson(key, timestamp) ?: return@withLock
                json.getJSONObject("topic").put("fav", favorite)
                if (shouldRevert()) {
                    evictMemory(key)
                    try {
                        sessionStore(key).clear(json)
                        if (memory != null) {
                            storeInMemory(key, memory.copy(topic = memory.topic.copy(favorite = favorite)))
                        }
                    } catch (t: Exception) {
                        sessionStore(key).clear(null)
                    }
                }
            }
        }
    }

    /**
     * Works on the count without its stored offset of one and never goes below zero. For example,
     * stored availables 6 gives 5, and a delta of -7 yields 0, stored as 1.
     */
    suspend fun addWapReplyCount(
        service: String,
        session: String,
        delta: Int,
        timestamp: Long,
        shouldCommit: () -> Boolean = { true },
    ): Unit = mutateReplyCount(service, session, timestamp, shouldCommit) { total ->
        (total + delta).coerceAtLeast(0)
    }

    /**
     * Replaces the count with total regardless of its current value. A total of -3 becomes 0 and
     * is stored as 1.
     */
    suspend fun clampWwwReplyCount(
        service: String,
        session: String,
        total: Int,
        timestamp: Long,
        shouldLog: () -> Boolean = { true },
    ): Unit = mutateReplyCount(service, session, timestamp, shouldLog) {
        total.coerceAtLeast(0)
    }

    /**
     * The same shouldCommit check runs before and after computing the new value. Both disk and
     * memory get the same count, with the offset of one added only on disk.
     */
    private suspend fun mutateReplyCount(
        service: String,
        session: String,
        timestamp: Long,
        shouldCommit: () -> Boolean,
        value: (Int) -> Int,
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (!shouldCommit()) return@withLock
            val key = cacheKey(service, session)
            val memory = loadFromMemory(key, timestamp)
            val json = readSessionJson(key, timestamp) ?: return@withLock
            val topicJson = json.getJSONObject("topic")
            val total = value(topicJson.getInt("availables") - 1)
            topicJson.put("availables", total + 1)
            if (!shouldCommit()) return@withLock
            evictMemory(key)
            sessionStore(key).clear(json)
            val updated = memory?.copy(topic = memory.topic.copy(availables = total))
            if (updated != null) {
                storeInMemory(key, updated)
            }
        }
    }

    /**
     * Creates a session only when topic is given. The session is always set to page 1 with empty
     * articles, and any "replyTotalPages" is removed.
     */
    suspend fun remember(
        service: String,
        session: String,
        lastReadArticleId: String?,
        timestamp: Long,
        shouldRemember: () -> Boolean = { true },
        readingOffset: Int = 0,
        readingPage: Int? = null,
        readingFloor: Int? = null,
        topic: MiyousheThread? = null,
        originalCachedAt: Long = timestamp,
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            if (!shouldRemember()) return@withLock
            val key = cacheKey(service, session)
            val json = readSessionJson(key, timestamp) ?: run {
                if (topic == null) return@withLock
                JSONObject().put("topic", threadToJson(topic))
                    .put("originalCachedAt", originalCachedAt)
            }
            json.put("page", 1)
            json.put("cachedAt", timestamp)
                .put("lastReadArticleId", lastReadArticleId)
                .put("readingOffset", readingOffset)
                .put("readingPage", if (lastReadArticleId != null) readingPage ?: 1 else 1)
                .put("readingFloor", readingFloor)
                .put("articles", JSONArray())
                .remove("replyTotalPages")
            if (!shouldRemember()) return@withLock
            evictMemory(key)
            sessionStore(key).clear(json)
        }
    }

    private fun deleteWapPages(key: String) {
        context.noBackupFilesDir.listFiles().orEmpty()
            .filter { it.name.startsWith("$key-wap-") }
            .forEach { it.delete() }
    }

    /**
     * Gives the "<key>-www-<generation>-<page>" name that updateWWWReply and cleanup's page
     * pattern match.
     */
    private fun wwwPageFileName(key: String, generation: String, page: Int) = "$key-www-$generation-$page"

    // Removes the WWW page sessions of a topic, keeping those of the given generation if one is passed.
    private fun removeWwwPages(key: String, prefix: String? = null) {
        val pagePrefix = "$key-www-"
        listSessionFiles()
            .filter { it.startsWith(pagePrefix) }
            .filterNot { prefix != null && it.startsWith("$pagePrefix$prefix-") }
            .forEach { session -> sessionStore(session.removeSuffix("-session.json")).clear(null) }
    }

    suspend fun remove(service: String, session: String): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Services starting with "www:" have WWW page files removed; every other service has
            // its WAP page files deleted.
            val wwwPage = service.startsWith("www:")
            val key = cacheKey(service, session)
            evictMemory(key)
            favoriteVersions.remove(sessionFile(key).absolutePath)
            favoriteFlags.remove(sessionFile(key).absolutePath)
            sessionStore(key).clear(null)
            if (wwwPage) {
                removeWwwPages(key)
            } else {
                deleteWapPages(key)
            }
            logCache(if (wwwPage) "WEB 帖子" else "WAP 帖子", "清除", service, session)
        }
    }

    companion object {
        /**
         * Keyed by directory path plus prefix, so all instances with the same pair lock together.
         */
        private val locks = ConcurrentHashMap<String, Mutex>()
        private const val ONE_HOUR_MILLIS = 60L * 60L * 1000L
        private const val MAX_AGE_MILLIS = 30L * 24L * 60L * 60L * 1000L
        /**
         * Keyed by session file path and shared by all instances. The count grows by one on each
         * updateFavorite and is compared by saveOriginal.
         */
        private val favoriteVersions = ConcurrentHashMap<String, Long>()
        private val favoriteFlags = ConcurrentHashMap<String, Boolean>()
        /**
         * Access-ordered, so iteration starts at the least recently used entry. The map and
         * memoryBytes are read and changed only inside synchronized(memoryEntries).
         */
        private val memoryEntries = LinkedHashMap<String, MemoryEntry>(16, 0.75f, true)
        private var memoryBytes = 0L
        private const val MAX_MEMORY_ENTRIES = 8
        private const val MAX_MEMORY_BYTES = 16L * 1024L * 1024L

        /**
         * Beyond the snapshot, the entry holds the parser revision and file length and
         * modification time that loadFromMemory compares, and the weight that is subtracted from
         * memoryBytes on removal.
         */
        private data class MemoryEntry(
            val snapshot: TopicSnapshot,
            val filterRevision: Long,
            val fileLength: Long,
            val fileModified: Long,
            val weight: Long,
        )

        /**
         * Returns null when no entry exists for the path, leaving memoryBytes unchanged.
         */
        fun evictMemoryEntry(path: String): Unit? =
            synchronized(memoryEntries) {
                memoryEntries.remove(path)?.let { memoryBytes -= it.weight }
            }

        /**
         * Clears entries for every prefix and directory, not just one instance's.
         */
        fun clearMemory() {
            synchronized(memoryEntries) {
                memoryEntries.clear()
                memoryBytes = 0L
            }
        }

        /**
         * Counts 2 bytes per character, and null gives 0.
         */
        private fun String?.stringBytes(): Long = (this?.length ?: 0) * 2L

        /**
         * Adds fixed allowances of 512 per topic, 192 per part, and 128 per attachment and per
         * like. For example, a topic with empty strings, one text part with 5 characters of text
         * and none of html, and no attachments or likes gives 512 + 192 + 10 = 714.
         */
        private fun estimateTopicBytes(topic: TopicItem): Long {
            var bytes = topic.body.stringBytes() + 512L + topic.renderedBody.stringBytes() +
                topic.subject.stringBytes() + topic.authorName.stringBytes() + topic.nick.stringBytes() +
                topic.avatarUrl.stringBytes() + topic.city.stringBytes() + topic.country.stringBytes()
            topic.parts.forEach { part ->
                bytes += 192L +
                    when (part) {
                        is ContentBlock.Text -> part.text.stringBytes() + part.html.stringBytes()
                        is ContentBlock.Link -> part.url.stringBytes() + part.title.stringBytes()
                        is ContentBlock.Attachment ->
                            part.attachment.previewUrl.stringBytes() + part.attachment.url.stringBytes()
                    }
            }
            topic.attachments.forEach { attachment ->
                bytes += attachment.fileName.stringBytes() + 128L +
                    attachment.url.stringBytes() + attachment.thumbnailUrl.stringBytes() +
                    attachment.previewUrl.stringBytes()
            }
            topic.likes.forEach { like ->
                bytes += like.id.stringBytes() + 128L +
                    like.accountName.stringBytes() + like.body.stringBytes()
            }
            return bytes
        }
    }
}
