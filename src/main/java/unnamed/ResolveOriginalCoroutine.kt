/*
 * Resolves a feed topic to its web article, reusing any cached web id, then caches the resolved id
 * while holding the mutex.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

internal suspend fun PostWebImageRecovery.resolveOriginal(
    feedTopic: FeedTopic,
    snapshot: WebImageSessionStore.Snapshot
): ResolvedArticle? {
    val identity = TopicIdentity.fromFeedTopic(feedTopic) ?: run {
        Logger.log("缺少原帖身份信息")
        return null
    }
    val cachedId = identity.findWebId()
    return WebTopicResolver(client, snapshot, settingsOf, { settingsOf?.isCurrent(snapshot) ?: true }).resolve(identity.ref, cachedId).also { article ->
        mutex.withLock {
            // If the session snapshot went stale during resolution, the call cancels and the id is
            // not cached.
            if (settingsOf?.isCurrent(snapshot) == false) throw CancellationException()
            identity.cacheResolvedId(article.id)
        }
    }
}
