/*
 * Returns the web id for a feed topic, preferring the cached id and resolving the article only
 * when none is cached; a stale snapshot cancels before resolution.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend fun PostWebImageRecovery.resolveOriginalID(feedTopic: FeedTopic, snapshot: WebImageSessionStore.Snapshot): Long? {
    val identity = TopicIdentity.fromFeedTopic(feedTopic) ?: run {
        Logger.log("缺少原帖身份信息")
        return null
    }
    val cachedId = identity.findWebId()
    if (settingsOf?.isCurrent(snapshot) == false) throw CancellationException()
    return cachedId ?: resolveOriginal(feedTopic, snapshot)!!.id
}
