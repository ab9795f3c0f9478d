package unnamed

import android.net.Uri
import java.util.concurrent.CancellationException
import okhttp3.HttpUrl
import org.json.JSONObject

internal class WapRepository(
    private val apiClient: WapRequestGateway
) {
    val session = apiClient.getSession()

    suspend fun favoriteTopics(group: Any, page: Int): TopicPage {
        return TopicPages.load(group, page)
    }

    suspend fun userProfile(userName: String, nowMillis: Long): UserProfile? {
        val name = userName.trim()
        if (name.isEmpty()) {
            AppLogger.error(null, "用户资料缺少用户名")
            return null
        }
        // Building the name as a URL path segment percent-encodes it, so "a b" becomes "a%20b";
        // the leading slash is then stripped.
        val userId = HttpUrl.Builder()
            .scheme("https")
            .host("wap.newsmth.net")
            .addPathSegment(name)
            .build()
            .encodedPath
            .let { it.removePrefix("/") }
        val requests = listOf(
            "/account/$userId/mixlogs" to mapOf("page" to "1"),
            "/account/friends/$userId" to emptyMap(),
            "/account/fans/$userId" to emptyMap()
        )
        // Each endpoint is tried in turn until one yields the account; a 403 ends the search.
        var lastError: Exception? = null
        for ((path, params) in requests) {
            session.touch(nowMillis)
            try {
                val data = apiClient.apiRequest(path, params, nowMillis = nowMillis) as? JSONObject
                    ?: throw ImageException(null, "用户资料响应异常")
                val account = data.optJSONObject("account")
                    ?: throw ImageException(null, "用户资料缺少 account")
                val profile = UserFeedParser.parseAccount(account)
                session.touch(nowMillis)
                return profile
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
            }
            // A 403 is rethrown at once and no further endpoints are tried.
            if (lastError is ImageException && (lastError as? ImageException)?.code() == 403) {
                throw lastError
            }
            session.touch(nowMillis)
        }
        // The list is never empty, so reaching here means at least one attempt failed and set
        // lastError.
        throw requireNotNull(lastError)
    }

    suspend fun pinnedTopics(board: Board, page: Int, nowMillis: Long): Pair<List<FeedTopic>, Int?>? {
        val encodedBoard = Uri.encode(board.name)
        val data = apiClient.apiRequest("/board/load/top/$encodedBoard/$page/20", nowMillis = nowMillis) as? JSONObject
        if (data == null) {
            AppLogger.error(null, "置顶列表格式异常")
            return null
        }
        val array = data.getJSONArray("tops")
        val total = data.getJSONObject("pager").getInt("total")
        val topics = array.toJsonObjects().map { json ->
            NewsmthJsonParser.parseTopicWithState(json)
        }
        val nextPage = page + array.length()
        session.touch(nowMillis)
        // An empty page always ends paging, even when total is larger. With page 0, 20 tops and
        // total 45, the next value is 20.
        val hasNext = array.length() > 0 && nextPage < total
        return topics to (if (hasNext) nextPage else null)
    }
}
