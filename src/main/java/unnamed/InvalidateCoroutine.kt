/*
 * Clears cached state for one topic: the web reply page cache first, then, holding the recovery
 * mutex, matching original checks, pending tasks and fetch times, and unless keepOriginal is set,
 * the topic's stored generation and image cache files.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

internal suspend fun PostWebImageRecovery.invalidate(topicId: String, keepOriginal: Boolean) {
    WebReplyPageCache.getDefault().invalidate(topicId)
    mutex.withLock {
        // An unseen topic counts from 0, so its first stored generation is 1.
        val topicGeneration = (verifiedVersions[topicId] ?: 0L) + 1L
        if (!keepOriginal) verifiedVersions[topicId] = topicGeneration
        purgeExpired()
        // Matching keys are copied by filter before removal, so the map is not changed while its
        // keys are iterated.
        originalChecks.keys.filter { it.topicId == topicId }.forEach { originalChecks.remove(it)?.cancel() }
        pendingTasks.keys.filter { it.topicId == topicId }.forEach {
            pendingTasks.remove(it)?.task?.cancel()
        }
        lastFetchTimes.keys.removeAll { it.topicId == topicId }
        if (!keepOriginal) {
            imageCacheFile(topicId, (settingsOf?.currentSession ?: defaultAuth()).buildCookieKey()).delete()
            cacheDir.listFiles()?.forEach {
                if (it.name.startsWith("images-")) {
                    val context = readCachedJson(it, 30 * 24 * 60 * 60 * 1000L)?.optJSONObject("context")
                    if (context?.optString("topicID") == topicId) it.delete()
                }
            }
        }
    }
}

/** The topic a recovery key (a post context, a check or a topic id) belongs to. */
private val Any.topicId: String
    get() = when (this) {
        is WebImageContext -> topicId
        is PostWebImageCache.OriginalCheck -> topicID
        else -> toString()
    }
