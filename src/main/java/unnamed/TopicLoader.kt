package unnamed

import android.net.Uri
import java.time.LocalDateTime
import java.time.ZoneId
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup

/**
 * The reading screens' topic client over [api]: a topic's pages of posts, GET
 * /wap/api/topic/load/{topicId}/{page}/20 (pages from 1; `data.articles[]`, `data.pager`), and the
 * deletion of a post. [smthMapMode] keeps the WAP↔WEB id mappings.
 */
class TopicLoader(val api: WapRequestGateway, val smthMapMode: SmthMapMode) {
    /** The outcome of a finished load, under the names the screens keep it by. */
    sealed interface Result
    sealed interface LoadResult : Result
    sealed interface LoadState : Result

    /** A page read: its posts, number, page count and whether later pages exist. */
    data class Loaded(val page: ArticlePage, val number: Int) : LoadResult, LoadState

    /** A load that failed with [message]. */
    data class Failed(val message: String) : LoadResult, LoadState

    sealed interface Phase

    /** How far the screen's load got. */
    enum class LoadStatus : Phase { IDLE, LOADING, LOADED, FAILED }

    /** Page [page] (from 1) of topic [topicId]. */
    suspend fun loadPage(topicId: String, page: Int): ArticlePage =
        NewsmthJsonParser.INSTANCE.parseArticleList(api.apiRequest("/topic/load/$topicId/$page/20"), page, 20, false)

    /** Deletes [post] of [topic] on [boardName], DELETE /wap/api/article/{board}/{id}. */
    suspend fun deleteTopic(topic: ListState, post: TopicItem, boardName: String) {
        api.delete("/wap/api/article/" + Uri.encode(boardName.ifEmpty { topic.boardKey }) + "/" + post.id, api.getSession().currentState.revision, requiresData = false)
    }

    // the WEB edit dialog's post, and forwarding.

    /** A post found on a page of the topic (the page counts from 1). */
    data class Entry(val post: TopicItem, val page: Int)

    /**
     * A post opened in the WEB edit dialog: its id, subject, body text and attachments;
     * [supportsAttachments] when the board takes uploads.
     */
    data class Builder(val postId: String, val subject: String, val content: String, val attachments: List<Attachment>, val supportsAttachments: Boolean)

    /**
     * 转载: reposts [feed] to [board] on the WEB site as [session] (by default the app's WEB login),
     * POST /nForum/article/{board}/ajax_cross/{id}.json with the target board's name; [url] is the
     * topic's page, sent as the referer. A reply other than ajax_st 1 fails with its ajax_msg.
     */
    suspend fun forwardTopic(
        feed: ListState,
        url: String,
        board: Board,
        session: WebImageSessionStore.Snapshot? = WebImageSessionStore.activeStores().firstOrNull()?.currentSession,
    ) {
        val web = session ?: throw WebImageSessionStore.WebLoginRequiredException()
        val request = web.withCookieHeader(
            Request.Builder().url("https://www.newsmth.net/nForum/article/" + Uri.encode(feed.boardName()) + "/ajax_cross/" + feed.id + ".json")
                .header("X-Requested-With", "XMLHttpRequest").header("Referer", url)
                .post(FormBody.Builder().add("board", board.name.ifEmpty { board.id }).build()).build(),
        )
        val reply = JSONObject(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request))
        if (reply.opt("ajax_st")?.toString() != "1") ErrorReporter.report(reply.optString("ajax_msg", "转载失败"))
    }
}

/**
 * A topic's pages on the WEB site: GET https://www.newsmth.net/nForum/article/{board}/{id}?ajax&p={page}
 * (pages from 1) with the WEB session's cookies. Each `table.article` is a post: `span.a-u-name a`
 * its author, `span.a-pos` its floor and time text, `td.a-content` its body; `ul.pagination` links
 * the other pages.
 */
class WWWTopics(private val store: WebImageSessionStore) {
    /** One page: its posts, its number and the page count of the topic then. */
    data class Page(val posts: List<TopicItem>, val page: Int, val pageCount: Int)

    suspend fun load(board: String, articleId: String, page: Int, session: WebImageSessionStore.Snapshot = store.currentSession): Page {
        val url = "https://www.newsmth.net/nForum/article/" + Uri.encode(board) + "/" + articleId + "?ajax&p=" + page
        val request = session.withCookieHeader(Request.Builder().url(url).header("X-Requested-With", "XMLHttpRequest").build())
        return parse(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request), page)
    }

    /** The WEB edit of post [id]: POST /nForum/article/{board}/ajax_edit/{id}.json (`subject`, `content`); other than ajax_st 1 fails with its ajax_msg. */
    suspend fun edit(board: String, id: String, subject: String, content: String, session: WebImageSessionStore.Snapshot = store.currentSession) {
        val form = FormBody.Builder().add("subject", subject).add("content", content).build()
        val request = session.withCookieHeader(Request.Builder().url("https://www.newsmth.net/nForum/article/" + Uri.encode(board) + "/ajax_edit/" + id + ".json")
            .header("X-Requested-With", "XMLHttpRequest").post(form).build())
        val reply = JSONObject(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request))
        if (reply.opt("ajax_st")?.toString() != "1") throw ImageException(null, reply.optString("ajax_msg", "保存失败"))
    }

    companion object {
        private val TIME = Regex("""\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2}""")

        fun parse(html: String, page: Int): Page {
            val doc = Jsoup.parse(html, "https://www.newsmth.net/")
            doc.selectFirst(".error")?.let { AppLogger.error(null, it.text()) }
            val posts = doc.select("table.article").mapIndexed { i, post ->
                val author = post.selectFirst("span.a-u-name a")?.text().orEmpty()
                val id = post.selectFirst("a.a-post")?.attr("href")?.substringAfterLast('/')?.ifEmpty { null } ?: "$page-$i"
                // The author's avatar is the image in the post's first row, beside the name.
                val avatar = post.selectFirst("tr")?.selectFirst("img")?.absUrl("src").orEmpty()
                // The time after the floor, in China time ("2024-05-01 12:00:00"); none: 0.
                val time = TIME.find(post.selectFirst("span.a-pos")?.text().orEmpty())?.value
                    ?.let { LocalDateTime.parse(it.replace(' ', 'T')).atZone(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli() } ?: 0L
                TopicItem(
                    id, "", post.selectFirst("td.a-content")?.html().orEmpty(), author, author, avatar, time, (page - 1) * 10 + i,
                    false, emptyList(), 0, emptyList(), null, "", "", null, null, null, page, null,
                )
            }
            val last = doc.select("ul.pagination a[href*=p=]").maxOfOrNull { it.attr("href").substringAfterLast("p=").toIntOrNull() ?: 0 } ?: 0
            return Page(posts, page, maxOf(page, last))
        }
    }
}
