package unnamed

import com.renvolix.smth.TopicPage
import org.json.JSONObject

/**
 * Reads `{articles: [...]}` as a list of topics: each article stands for its topic (`topicId`,
 * else `topic.id`, else its own id) with itself as the first post, in the article's board or the
 * context's; its replies are its `topic`'s (availables). A page is full at [pageSize] items, which means more may follow.
 */
object ArticleListParser {
    fun parse(json: JSONObject, context: ArticleParseContext, page: Int, pageSize: Int): TopicPage {
        val items = JsonUtils.objects(json.optJSONArray("articles")).map { article ->
            val topicId = JsonUtils.getString(article, "topicId")?.takeIf { it.isNotBlank() }
                ?: article.optJSONObject("topic")?.let { JsonUtils.getString(it, "id") }
                ?: JsonUtils.getId(article)
            val board = article.optJSONObject("board") ?: JSONObject().put("name", context.boardName.orEmpty())
            NewsmthJsonParser.INSTANCE.parseTopic(
                JSONObject().put("id", topicId).put("article", article).put("board", board).put("flushTime", article.optLong("postTime"))
                    .put("availables", article.optJSONObject("topic")?.optInt("availables", 1) ?: 1),
            )
        }
        return TopicPage(items, page = page, hasMore = items.size >= pageSize)
    }
}
