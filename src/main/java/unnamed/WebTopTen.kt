package unnamed

import okhttp3.Request
import org.jsoup.Jsoup

/**
 * The WEB top 10 ("十大" for a signed-in WEB session): GET https://www.newsmth.net/nForum/mainpage?ajax
 * with the session's cookies. Each `div.hot-section` is a partition named by its `h3` (十大热门
 * first, then the sections); each `li` is a topic: `a.title[href=/nForum/article/{board}/{id}]`,
 * `a.author`, `span.replies`. A topic keeps its partition in homeHotSection and its author in
 * summaryAuthor.
 */
object WebTopTen {
    const val URL = "https://www.newsmth.net/nForum/mainpage?ajax"

    suspend fun load(store: WebImageSessionStore): List<FeedTopic> {
        val request = store.currentSession.withCookieHeader(
            Request.Builder().url(URL).header("X-Requested-With", "XMLHttpRequest").build()
        )
        return parse(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request))
    }

    fun parse(html: String): List<FeedTopic> = Jsoup.parse(html).select("div.hot-section").flatMap { section ->
        val name = section.selectFirst("h3")?.text().orEmpty()
        section.select("li").mapNotNull { row ->
            val link = row.selectFirst("a.title") ?: return@mapNotNull null
            val (board, id) = link.attr("href").removePrefix("/nForum/article/").split('/').takeIf { it.size == 2 }
                ?: return@mapNotNull null
            FeedTopic(
                id, link.text(), Board(board, board, board), null,
                row.selectFirst("span.replies")?.text()?.toIntOrNull() ?: 0, 0L, null, null,
                summaryAuthor = row.selectFirst("a.author")?.text(), homeHotSection = name,
            )
        }
    }
}
