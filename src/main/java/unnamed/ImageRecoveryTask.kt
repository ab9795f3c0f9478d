/*
 * Recovers the attachment images of a post's original article for one recovery key. It loads the
 * shared original, swaps in a reply article when the key names a reply, and parses that article's
 * images. Under the shared mutex it writes them to a JSON cache file, but only if the generation,
 * session and verified version still match the values this task started with. A real failure makes
 * StoreCacheEntryTask stamp a failure time, while a cancellation skips that. In every case
 * RemoveCacheEntryTask then clears this task's pending entry, matched by its UUID.
 */
package unnamed

import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class ImageRecoveryTask(
    private val outer: PostWebImageRecovery,
    private val key: RecoveryKey,
    private val session: WebImageSessionStore.Snapshot,
    private val refreshValue: Long?,
    private val timestamp: Long,
    private val resolver: WebTopicResolver,
    private val uuid: UUID,
) {
    suspend fun invokeTask(): List<Attachment> {
        return try {
            val loaded = outer.loadSharedOriginalOf(key, session, refreshValue, timestamp)
            val reply = key.i()
            // With a reply present, the resolver's article replaces the loaded one, and a null
            // from the resolver falls back to the loaded original.
            val article = if (reply == null) {
                loaded
            } else {
                resolver.resolveReplyArticle(
                    key.h(),
                    reply,
                    loaded,
                    key.k(),
                ) ?: loaded
            }
            // This stops a cancelled task before parsing and before it takes the mutex.
            currentCoroutineContext().ensureActive()
            val images =
                WebAttachmentParser.parse(
                    article.f(),
                    article.h().h(),
                    article.g()
                )
            // An empty result counts as a failure, so it passes through the catch and records a
            // failure time.
            if (images.none()) {
                throw IOException("该原帖未找到可用的 WEB 附件图片")
            }
            outer.mutex.withLock {
                currentCoroutineContext().ensureActive()
                // A newer refresh or session has replaced this one; drop the result.
                if (outer.generation != timestamp ||
                    !LoginActions.isCurrent(outer, session) ||
                    outer.verifiedVersions[key.k()] != refreshValue
                ) {
                    // This is thrown as a cancellation so the catch records no failure time for a
                    // stale result.
                    throw CancellationException()
                }
                outer.recordFetch(key, loaded.g())
                // The refresh version joins the instance id and the refresh value; a null
                // refreshValue is written as "<instanceId>:null".
                outer.writeJsonAtomic(
                    file = outer.cacheFileFor(key.g(), session.v()),
                    payload = JSONObject()
                        .put("cachedAt", outer.clock())
                        .put("context", key.l())
                        .put("refreshVersion", "${outer.instanceId}:${refreshValue}")
                        .put("images", JSONArray(images.map { image -> image.toJson() })),
                )
                // A success clears any failure time stored earlier for this key.
                outer.lastFetchTimes.remove(key)
            }
            images
        } catch (failure: Exception) {
            // Remember when a real failure happened; cancellations are not recorded.
            if (failure !is CancellationException) {
                withContext(Dispatchers.IO) {
                    StoreCacheEntryTask(outer, timestamp, key, refreshValue, session).invoke()
                }
            }
            throw failure
        } finally {
            // NonCancellable lets the cleanup finish even after the task is cancelled, so the
            // pending entry is not left behind.
            withContext(NonCancellable + Dispatchers.IO) {
                RemoveCacheEntryTask(outer, key, uuid).invoke()
            }
        }
    }

    /** Runs the task ([invokeTask]), as the cache starts it. */
    suspend fun run(): List<Attachment> = invokeTask()

    /**
     * Both helpers turn a null from outer into an IOException.
     */
    companion object {
        /** The WEB article of [topic]'s first post; without what identifies the post, none. */
        suspend fun resolveOriginal(outer: PostWebImageRecovery, topic: FeedTopic, session: WebImageSessionStore.Snapshot): ResolvedArticle =
            outer.resolveOriginal(topic, session) ?: throw IOException("缺少原帖身份信息")

        /** The WEB id of [topic]'s first post, the mapped one when known. */
        suspend fun resolveOriginalId(outer: PostWebImageRecovery, topic: FeedTopic, session: WebImageSessionStore.Snapshot): Long =
            outer.resolveOriginalID(topic, session) ?: throw IOException("缺少原帖身份信息")
    }
}

/** The cache write as the task names its arguments. */
internal fun PostWebImageRecovery.writeJsonAtomic(file: java.io.File, payload: JSONObject) = writeJsonAtomic(file, payload)
