/*
 * Fetches one page of a user's mixed activity log and parses it. A reply that is not a JSON object
 * logs an error and yields null.
 */
package unnamed

import org.json.JSONObject
import unnamed.UserFeedParser.INSTANCE as UserFeedParser
import okhttp3.HttpUrl

class UserActivityContinuation(
    private val userId: String,
    private val repo: WapRepository,
    private val page: Int
) {
    suspend operator fun invoke(): ActivityPage? {
        // The normalized id is set as the path of a throwaway HttpUrl and read back as
        // encodedPath, so HttpUrl handles its escaping before it goes into the account route.
        val encoded = StringUtils.trimSlashes(
            HttpUrl.Builder()
                .scheme("https")
                .host("wap.newsmth.net")
                .encodedPath(StringUtils.normalizeUrl(userId).toString())
                .build()
                .encodedPath,
            "/"
        )
        val json = repo.requestJson("/account/$encoded/mixlogs", mapOf("page" to page.toString()))
        val obj = json as? JSONObject
        if (obj != null) {
            return UserFeedParser.parseUserFeed(obj, userId, page)
        }
        AppLogger.report(null, "用户动态响应异常")
        return null
    }
}
