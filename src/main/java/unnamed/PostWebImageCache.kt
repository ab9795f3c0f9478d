/*
 * Caches images recovered from the web version of a topic, per account session, and coordinates
 * the coroutines that fetch them. Callers use images(), which takes a snapshot of the generation
 * and the topic's verified version under the mutex. It then asks availableImages() for either a
 * fresh on-disk cache entry or a shared, lazily started recovery task, and checks the snapshot
 * again before returning. A new account key or clear() bumps generation, and warmUp() bumps a
 * topic's version, so results already in flight are discarded as cancellations. Separately, JSON
 * mapping files guarded by lockObject link WAP topic ids to WEB ids in both directions; each is
 * written through a temp file and expires after thirty days.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * cacheDir holds every JSON file this class writes or deletes, and clock supplies every timestamp
 * used for ages and expiry, so replacing clock moves all TTL checks together.
 */
class PostWebImageCache(
    internal val cacheDir: File,
    private val apiClient: Client,
    private val sessionStore: WebImageSessionStore? = null,
    internal val clock: () -> Long = System::currentTimeMillis,
) {
    companion object {
        /**
         * 30 days, or 2,592,000,000 ms; an image cache entry older than this, or stamped in the
         * future, is deleted when read.
         */
        private const val MONTH_TTL_MS = 30L * 24 * 60 * 60 * 1000
        /**
         * 5 minutes, or 300,000 ms; a checkedAt mark younger than this makes availableImages fail
         * without going to the network unless forceNetwork is set.
         */
        private const val STALE_WINDOW_MS = 5L * 60 * 1000

        /**
         * Mapping files use the same 30 days, measured from their verifiedAt field rather than
         * cachedAt.
         */
        private const val VERIFIED_TTL_MS = 30L * 24 * 60 * 60 * 1000

        private val instances = linkedMapOf<String, PostWebImageCache>()

        @Synchronized
        fun getOrCreate(context: Context, suid: String = "smth"): PostWebImageCache {
            // For example, suid "abc" gives the directory "abc_web-images" inside the
            // application's cache directory.
            val cacheDir = File(context.applicationContext.cacheDir, "${suid}_web-images")
            val key = cacheDir.absolutePath
            return instances.getOrPut(key) {
                PostWebImageCache(
                    cacheDir = cacheDir,
                    apiClient = ClientFactory.create(),
                    sessionStore = WebImageSessionStore.forAccount(context, suid),
                )
            }
        }
    }

    /**
     * Thrown when two distinct contexts already have pending tasks and a third is requested;
     * images() catches it and retries after 200 ms.
     */
    class PendingLimitException : Exception()

    /**
     * Guards the mapping files and resolvedIds, separately from mutex, so non-suspending callers
     * can use it; clear() acquires it while holding mutex.
     */
    private val lockObject = Any()
    /**
     * matches() needs the whole string to fit: either a positive decimal without a leading zero,
     * such as "123" but not "0123", or exactly 32 hex characters.
     */
    private val wapIdRegex = Regex("[1-9][0-9]*|[0-9a-fA-F]{32}")

    /**
     * Guards boardKey, generation, pendingTasks, originalChecks, checkedAt, verifiedVersions and
     * lastFetchTimes.
     */
    internal val mutex = Mutex()
    /**
     * SupervisorJob keeps one failed recovery or original check from cancelling the others in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The account key that the in-memory state belongs to; when a session arrives with a different
     * key, that state is reset.
     */
    private var boardKey: String? = null
    /**
     * Incremented on account change and clear(); captured in RequestedVersion and OriginalCheck so
     * work started under an older value is rejected.
     */
    internal var generation = 0L
    /**
     * The task is lazy and shared by every caller asking for the same context; token is handed to
     * the task as its uuid.
     */
    data class Pending(val token: UUID, val task: Deferred<List<Attachment>>)
    /**
     * Original checks are shared only when topic, identity, version and generation all match, so
     * bumping any of them starts a fresh check.
     */
    data class OriginalCheck(
        val topicID: String,
        val identity: TopicIdentity,
        val version: Long?,
        val generation: Long,
    )

    /**
     * Random for each instance and combined with a topic version as "instanceId:version"; a cache
     * entry's refreshVersion must equal that value for the entry to count once the topic has a
     * version.
     */
    internal val instanceId = UUID.randomUUID().toString()
    internal val pendingTasks = mutableMapOf<WebImageContext, Pending>()
    internal val originalChecks = mutableMapOf<OriginalCheck, Deferred<OriginalCheckResult>>()
    /**
     * Times of earlier checks for a context; entries whose age falls outside [0, STALE_WINDOW_MS)
     * are purged before use.
     */
    private val checkedAt = mutableMapOf<WebImageContext, Long>()
    /**
     * Per-topic counter incremented by warmUp: absent, then 1, 2, and so on.
     */
    internal val verifiedVersions = mutableMapOf<String, Long>()
    internal val lastFetchTimes = mutableMapOf<Any, Long>()

    /**
     * A guest snapshot, used when there is no session store or it reports no current session.
     */
    private val defaultAuth = WebImageSessionStore.Snapshot(isGuest = true)

    private val mutableState = MutableStateFlow(RecoveryState())
    val state: StateFlow<RecoveryState> = mutableState.asStateFlow()

    fun getSettings(): WebImageSessionStore? = sessionStore

    /**
     * Must run under mutex; toMap() copies the maps so the published RecoveryState does not change
     * when they are mutated later.
     */
    private fun publishState() {
        mutableState.value = RecoveryState(
            generation,
            verifiedVersions.toMap(),
            lastFetchTimes.toMap(),
        )
    }

    /**
     * The session is read once and kept for the whole call. Any change to the session, generation
     * or topic version between the snapshot and the result surfaces as a CancellationException.
     * For example, if warmUp raises the topic from version 1 to 2 while a fetch runs, the snapshot
     * (g, 1) no longer equals (g, 2) and the images are dropped.
     */
    suspend fun images(context: WebImageContext, forceNetwork: Boolean = false): List<Attachment> =
        withContext(Dispatchers.IO) {
            sessionStore?.ensureLoaded()
            val session = sessionStore?.getCurrentSession() ?: defaultAuth
            val snapshot = mutex.withLock {
                // Account switch: cancelling every pending task and original check and bumping
                // generation makes all older snapshots fail their next comparison.
                if (boardKey != session.accountKey) {
                    generation++
                    pendingTasks.values.forEach { it.task.cancel() }
                    originalChecks.values.forEach { it.cancel() }
                    originalChecks.clear()
                    pendingTasks.clear()
                    checkedAt.clear()
                    verifiedVersions.clear()
                    lastFetchTimes.clear()
                    boardKey = session.accountKey
                    publishState()
                }
                // A null version means warmUp has never run for this topic.
                RequestedVersion(generation, verifiedVersions[context.topicId])
            }
            while (true) {
                // Lets a cancelled caller stop between retry rounds instead of looping on
                // PendingLimitException.
                currentCoroutineContext().ensureActive()
                mutex.withLock {
                    // With no session store, null == false is false, so only the generation and
                    // version are compared.
                    if (sessionStore?.isCurrent(session) == false ||
                        RequestedVersion(generation, verifiedVersions[context.topicId]) != snapshot
                    ) {
                        throw CancellationException()
                    }
                }
                try {
                    val images = availableImages(context, forceNetwork, session)
                    mutex.withLock {
                        // The same check again after the fetch, because the session or version may
                        // have changed while availableImages was suspended.
                        if (sessionStore?.isCurrent(session) == false ||
                            RequestedVersion(generation, verifiedVersions[context.topicId]) != snapshot
                        ) {
                            throw CancellationException()
                        }
                    }
                    return@withContext images
                } catch (e: PendingLimitException) {
                    // Too many lookups are running; retry shortly with the same requested version.
                    delay(200)
                }
            }
            @Suppress("UNREACHABLE_CODE")
            emptyList()
        }

    /**
     * Holds the mutex only to choose between the disk cache and a pending task; the task itself is
     * awaited outside the lock.
     */
    private suspend fun availableImages(
        context: WebImageContext,
        forceNetwork: Boolean,
        session: WebImageSessionStore.Snapshot,
    ): List<Attachment> = withContext(Dispatchers.IO) {
        fun isCurrent(): Boolean = sessionStore?.isCurrent(session) ?: true

        val resolver = WebTopicResolver(apiClient, session, sessionStore) { isCurrent() }
        val pending = mutex.withLock {
            // The session check and the account reset are repeated here because this runs inside
            // the retry loop, after the lock has been released.
            if (!isCurrent()) throw CancellationException()
            if (boardKey != session.accountKey) {
                generation++
                pendingTasks.values.forEach { it.task.cancel() }
                originalChecks.values.forEach { it.cancel() }
                originalChecks.clear()
                pendingTasks.clear()
                checkedAt.clear()
                verifiedVersions.clear()
                lastFetchTimes.clear()
                boardKey = session.accountKey
            }
            currentCoroutineContext().ensureActive()
            // The file depends on both the context's cacheKey and the session's cacheScope;
            // readFreshJson deletes it if it is stale or unreadable.
            val cached = readFreshJson(
                imageCacheFile(context.cacheKey, session.cacheScope),
                MONTH_TTL_MS,
            )
            // An empty image list counts as a miss, and any JSON error also gives null. For
            // example, with instanceId "X" and version 2, the entry must carry refreshVersion
            // "X:2".
            val cachedImages = cached?.let { json ->
                runCatching {
                    // Cached images only count when they belong to the current refresh version.
                    val version = verifiedVersions[context.topicId]
                    if (WebImageContext.fromJson(json.getJSONObject("context")) == context &&
                        (version == null || json.optString("refreshVersion") == "$instanceId:$version")
                    ) {
                        parseImages(json.getJSONArray("images")).takeIf(List<Attachment>::isNotEmpty)
                    } else {
                        null
                    }
                }.getOrNull()
            }
            if (cachedImages != null) return@withContext cachedImages
            // A mark with a negative age, from a clock that moved back, is removed as well.
            checkedAt.entries.removeAll { (clock() - it.value) !in 0 until STALE_WINDOW_MS }
            // A recent mark fails fast with an IOException unless the caller forces the network.
            if (!forceNetwork && checkedAt.containsKey(context)) {
                throw IOException("暂未找到可用的网页版图片")
            }
            // An existing task for this context is reused; otherwise at most two contexts may be
            // pending at once.
            pendingTasks[context] ?: run {
                if (pendingTasks.size >= 2) throw PendingLimitException()
                val token = UUID.randomUUID()
                // The version and generation are captured under the lock so the task can later
                // tell whether its result is still current.
                val knownVersion = verifiedVersions[context.topicId]
                val fetchGeneration = generation
                Pending(
                    token = token,
                    task = scope.async(start = CoroutineStart.LAZY) {
                        ImageRecoveryTask(
                            outer = this@PostWebImageCache,
                            key = context,
                            session = session,
                            refreshValue = knownVersion,
                            timestamp = fetchGeneration,
                            resolver = resolver,
                            uuid = token,
                        ).run()
                    },
                ).also { pendingTasks[context] = it }
            }
        }
        // start() only has an effect on the first call; later callers simply await the same
        // Deferred. If a reset cancelled the task, await throws CancellationException.
        pending.task.start()
        val images = pending.task.await()
        // The session may have been replaced during the await.
        if (!isCurrent()) throw CancellationException()
        images
    }

    /**
     * Returns only what is on disk, with no network access and no refreshVersion check; a missing,
     * mismatched or corrupt entry gives an empty list.
     */
    suspend fun cachedImages(context: WebImageContext): List<Attachment> = withContext(Dispatchers.IO) {
        sessionStore?.ensureLoaded()
        val session = sessionStore?.getCurrentSession() ?: defaultAuth
        val images = mutex.withLock {
            val cached = readFreshJson(
                imageCacheFile(context.cacheKey, session.cacheScope),
                MONTH_TTL_MS,
            )
            cached?.let {
                runCatching {
                    if (WebImageContext.fromJson(it.getJSONObject("context")) == context) {
                        parseImages(it.getJSONArray("images"))
                    } else {
                        emptyList()
                    }
                }.getOrNull()
            } ?: emptyList()
        }
        if (sessionStore?.isCurrent(session) == false) throw CancellationException()
        images
    }

    /**
     * Bumping the version makes running images() calls for this topic cancel, and makes cache
     * entries with another refreshVersion miss. keepOriginal leaves lastFetchTimes unchanged.
     */
    suspend fun warmUp(topicId: String, keepOriginal: Boolean = false) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                verifiedVersions[topicId] = (verifiedVersions[topicId] ?: 0L) + 1
                if (!keepOriginal) lastFetchTimes[topicId] = clock()
                publishState()
            }
        }
    }

    /**
     * Clears the recovered image store before taking the mutex, then resets all in-memory state
     * and deletes every file in cacheDir. A file that cannot be deleted raises
     * IllegalStateException, and files not yet reached stay on disk.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        RecoveredImageStore.getInstance().clear()
        mutex.withLock {
            generation++
            pendingTasks.values.forEach { it.task.cancel() }
            originalChecks.values.forEach { it.cancel() }
            originalChecks.clear()
            pendingTasks.clear()
            checkedAt.clear()
            verifiedVersions.clear()
            lastFetchTimes.clear()
            publishState()
            synchronized(lockObject) {
                resolvedIds.clear()
                for (file in cacheDir.listFiles().orEmpty()) {
                    if (!file.delete()) {
                        check(false) { "补图缓存清理失败" }
                    }
                }
            }
        }
    }

    /**
     * The parameter instanceId shadows the field; at the call in availableImages it receives
     * session.cacheScope, so the hash input is "cacheScope:cacheKey".
     */
    internal fun imageCacheFile(scope: String, instanceId: String): File =
        File(cacheDir, "images-${WebImageContext.hash("$instanceId:$scope")}.json")

    // the names the image recovery task (ImageRecoveryTask) uses for the members here.
    internal fun cacheFileFor(scope: String, namespace: String): File = imageCacheFile(scope, namespace)

    /** A found WEB article [webId] of [context]'s topic: the WAP↔WEB mapping is kept. */
    internal fun recordFetch(context: WebImageContext, webId: Long) = saveMapping(context, webId)

    /**
     * Forwards directly to loadSharedOriginal.
     */
    internal suspend fun loadSharedOriginalOf(context: WebImageContext, session: WebImageSessionStore.Snapshot, version: Long?, fetchGeneration: Long) =
        loadSharedOriginal(context, session, version, fetchGeneration)

    /**
     * The board is lowercased, so "Foo" and "foo" share a file; the namespace is "wap" or "web",
     * and confirmedId is the id in that namespace.
     */
    fun topicMappingFile(board: String, namespace: String, confirmedId: String): File {
        val scope = "SMTHTopicMapping.v2.${board.lowercase(Locale.ROOT)}.$namespace.$confirmedId"
        return File(cacheDir, "topic-mapping-${WebImageContext.hash(scope)}.json")
    }

    /**
     * Returns the JSON only when clock() minus timeField lies in [0, maxAgeMs). A stale,
     * future-dated or unparsable file, or one missing the field, is deleted; a missing file just
     * returns null. For example, with maxAgeMs 300000, an age of exactly 300000 is deleted.
     */
    fun readFreshJson(
        file: File,
        maxAgeMs: Long,
        timeField: String = "cachedAt",
    ): JSONObject? {
        return try {
            if (!file.isFile) return null
            val json = JSONObject(file.readText())
            val age = clock() - json.getLong(timeField)
            if (age in 0 until maxAgeMs) json else {
                file.delete()
                null
            }
        } catch (e: Exception) {
            file.delete()
            null
        }
    }

    /**
     * The same JSON, with one verifiedAt, goes to both the forward and reverse files, which is
     * what findWapId relies on when it compares them. An invalid WAP id or a non-positive WEB id
     * is ignored.
     */
    private fun saveMapping(context: WebImageContext, webTopicID: Long) {
        synchronized(lockObject) {
            if (!wapIdRegex.matches(context.topicId) || webTopicID <= 0) return
            val topic = context.identity
            val board = topic.board.lowercase(Locale.ROOT)
            val now = clock()
            val json = JSONObject()
                .put("verifiedAt", now)
                .put("board", board)
                .put("wapID", context.topicId)
                .put("webID", webTopicID)
                .put("title", topic.title)
                .put("author", topic.author)
                .put("postTime", topic.postTime)
            writeJsonAtomic(topicMappingFile(board, "wap", context.topicId), json)
            writeJsonAtomic(topicMappingFile(board, "web", webTopicID.toString()), json)
        }
    }

    /**
     * findWapId has to read the reverse file before it is deleted at the end; resolvedIds entries
     * pointing at this WEB id are dropped too.
     */
    fun removeMapping(ownerHash: String, persistentId: Long) = synchronized(lockObject) {
        findWapId(ownerHash, persistentId)?.let { wapId ->
            topicMappingFile(ownerHash, "wap", wapId).delete()
        }
        resolvedIds.values.removeAll { it == persistentId }
        topicMappingFile(ownerHash, "web", persistentId.toString()).delete()
    }

    /**
     * The forward file is trusted only when board, title, author and postTime all match the
     * context; an absent webID reads as 0 and gives null.
     */
    fun findWebId(context: WebImageContext): Long? = synchronized(lockObject) {
        val topic = context.identity
        val cached = readFreshJson(
            topicMappingFile(topic.board, "wap", context.topicId),
            VERIFIED_TTL_MS,
            "verifiedAt",
        )?.takeIf { obj ->
            obj.optString("board") == topic.board.lowercase(Locale.ROOT) &&
                obj.optString("title") == topic.title &&
                obj.optString("author") == topic.author &&
                obj.optLong("postTime") == topic.postTime
        } ?: return null
        cached.optLong("webID").takeIf { it > 0 }
    }

    /**
     * Follows the reverse file to a WAP id, then requires the forward file to point back at the
     * same WEB id.
     */
    fun findWapId(ownerHash: String, persistentId: Long): String? = synchronized(lockObject) {
        val reverse = readFreshJson(
            topicMappingFile(ownerHash, "web", persistentId.toString()),
            VERIFIED_TTL_MS,
            "verifiedAt",
        ) ?: return null
        val wapId = reverse.optString("wapID").takeIf(wapIdRegex::matches) ?: return null
        val forward = readFreshJson(
            topicMappingFile(ownerHash, "wap", wapId),
            VERIFIED_TTL_MS,
            "verifiedAt",
        ) ?: return null
        // Both directions must point at each other and come from the same verification.
        val sameMapping = forward.optLong("webID") == persistentId &&
            forward.optLong("verifiedAt") == reverse.optLong("verifiedAt")
        wapId.takeIf { sameMapping }
    }

    /**
     * Returns false only when a fresh mapping already binds this topic to a different positive id.
     * Otherwise it rewrites the mapping, which refreshes verifiedAt, and returns true, even when
     * fromTopic gives null and nothing is saved.
     */
    fun tryBindWebId(topic: FeedTopic, webTopicId: Long): Boolean =
        synchronized(lockObject) {
            val bound = readFreshJson(
                topicMappingFile(topic.board.name, "wap", topic.id),
                VERIFIED_TTL_MS,
                "verifiedAt",
            )?.optLong("webID")?.takeIf { it > 0L }
            if (bound != null && bound != webTopicId) return false
            WebImageContext.fromTopic(topic)?.let { saveMapping(it, webTopicId) }
            true
        }

    /**
     * A single malformed element makes the whole call throw; callers wrap it in runCatching.
     */
    @Throws(JSONException::class)
    private fun parseImages(array: JSONArray): List<Attachment> =
        List(array.length()) { i -> Attachment.fromJson(array.getJSONObject(i)) }

    suspend fun resolveOriginalImage(
        topic: FeedTopic,
        session: WebImageSessionStore.Snapshot,
    ): OriginalCheckResult = withContext(Dispatchers.IO) {
        ImageRecoveryTask.resolveOriginal(this@PostWebImageCache, topic, session)
    }

    suspend fun resolveOriginalVersion(
        topic: FeedTopic,
        session: WebImageSessionStore.Snapshot,
    ): Long = withContext(Dispatchers.IO) {
        ImageRecoveryTask.resolveOriginalId(this@PostWebImageCache, topic, session)
    }

    /**
     * Callers with an identical key share one check. A stale generation, version or session is
     * rejected before any task is created, and the task is started only after the mutex is
     * released.
     */
    internal suspend fun loadSharedOriginal(
        context: WebImageContext,
        session: WebImageSessionStore.Snapshot,
        version: Long?,
        fetchGeneration: Long,
    ): OriginalCheckResult {
        val key = OriginalCheck(
            topicID = context.topicId,
            identity = context.identity,
            version = version,
            generation = fetchGeneration,
        )
        val task = mutex.withLock {
            if (generation != fetchGeneration || verifiedVersions[context.topicId] != version ||
                sessionStore?.isCurrent(session) == false
            ) {
                throw CancellationException()
            }
            originalChecks.getOrPut(key) {
                scope.async(start = CoroutineStart.LAZY) {
                    try {
                        // Resolves to the member findWebId(context), so the mapped id may be null.
                        val mappedID = findWebId(context)
                        WebTopicResolver(apiClient, session, sessionStore) {
                            sessionStore?.isCurrent(session) ?: true
                        }.checkOriginal(context.identity, mappedID)
                    } finally {
                        // NonCancellable lets the entry be removed even when the task is cancelled
                        // by a reset.
                        withContext(NonCancellable) {
                            dropOriginalCheck(key)
                        }
                    }
                }
            }
        }
        task.start()
        return task.await()
    }

    /**
     * The temp file sits in the same directory with a unique name, so concurrent writers do not
     * collide. A failed rename throws IllegalStateException, and the finally block removes any
     * leftover temp file.
     */
    internal fun writeJsonAtomic(target: File, json: JSONObject) {
        check(cacheDir.isDirectory || cacheDir.mkdirs()) { "无法创建补图缓存" }
        val temp = File(cacheDir, "${target.name}.${UUID.randomUUID()}.tmp")
        try {
            temp.writeText(json.toString())
            check(temp.renameTo(target)) { "无法保存补图缓存" }
        } finally {
            temp.delete()
        }
    }

    // Original lookup: the client and session store as the original-post coroutines name
    // them, and the WEB ids resolved for an identity (remembered here, else read from the mappings).
    internal val client: Client get() = apiClient
    /**
     * Exposes the same session store that getSettings() returns.
     */
    internal val settingsOf: WebImageSessionStore? get() = sessionStore
    /**
     * In-memory identity-to-WEB-id map guarded by lockObject; clear() empties it and removeMapping
     * prunes it.
     */
    private val resolvedIds = mutableMapOf<TopicIdentity, Long>()

    /**
     * Checks the remembered id first, otherwise scans every mapping file, in either namespace
     * since both hold the same JSON, for a matching identity. The result is not stored, and the
     * scan deletes any expired files it reads.
     */
    internal fun TopicIdentity.findWebId(): Long? = synchronized(lockObject) {
        resolvedIds[this] ?: cacheDir.listFiles { f -> f.name.startsWith("topic-mapping-") }.orEmpty().firstNotNullOfOrNull { file ->
            readFreshJson(file, VERIFIED_TTL_MS, "verifiedAt")?.takeIf {
                it.optString("board") == board.lowercase(Locale.ROOT) && it.optString("title") == title &&
                    it.optString("author") == author && it.optLong("postTime") == postTime
            }?.optLong("webID")?.takeIf { it > 0 }
        }
    }

    /**
     * Fills the map that findWebId consults before scanning files.
     */
    internal fun TopicIdentity.cacheResolvedId(id: Long) = synchronized(lockObject) { resolvedIds[this] = id }

    // The names the topic invalidation (InvalidateCoroutine) uses.
    internal fun defaultAuth(): WebImageSessionStore.Snapshot = defaultAuth

    /** Drops the "checked, nothing found" marks older than five minutes (or from a clock that moved back). */
    internal fun purgeExpired() = checkedAt.entries.removeAll { (clock() - it.value) !in 0 until STALE_WINDOW_MS }

    /**
     * Uses the default "cachedAt" time field.
     */
    internal fun readCachedJson(file: File, maxAgeMs: Long): JSONObject? = readFreshJson(file, maxAgeMs)
}

/** The image recovery of WEB attachments is [PostWebImageCache]. */
typealias PostWebImageRecovery = PostWebImageCache
