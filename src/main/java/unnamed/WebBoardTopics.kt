package unnamed

import android.net.Uri
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * A board's topic list in WEB mode: GET https://www.newsmth.net/nForum/board/{board}?ajax&p={page}
 * (pages from 1) with the WEB session's cookies. Each `table.board-list tr` with a
 * `td.title_9 a[href=/nForum/article/{board}/{id}]` is a topic, `td.title_12 a` its author,
 * `td.title_11` its reply count; more pages follow while `ul.pagination` links a higher `p`.
 */
object WebBoardTopics {
    suspend fun load(store: WebImageSessionStore, board: Board, page: Int): Pair<List<FeedTopic>, Boolean> {
        val url = "https://www.newsmth.net/nForum/board/" + Uri.encode(board.name) + "?ajax&p=" + page
        val request = store.currentSession.withCookieHeader(Request.Builder().url(url).header("X-Requested-With", "XMLHttpRequest").build())
        return parse(WebImageHTTP.fetchText(WebImageHTTP.applyTimeouts(), request), board, page)
    }

    fun parse(html: String, board: Board, page: Int): Pair<List<FeedTopic>, Boolean> {
        val doc = Jsoup.parse(html)
        doc.selectFirst(".error")?.let { AppLogger.error(null, it.text()) }
        val topics = doc.select("table.board-list tr").mapNotNull { row ->
            val link = row.selectFirst("td.title_9 a") ?: return@mapNotNull null
            FeedTopic(
                link.attr("href").substringAfterLast('/'), link.text(), board, null,
                row.selectFirst("td.title_11")?.text()?.toIntOrNull() ?: 0, 0L, null, null,
                summaryAuthor = row.selectFirst("td.title_12 a")?.text(),
            )
        }
        val last = doc.select("ul.pagination a[href*=p=]").maxOfOrNull { it.attr("href").substringAfterLast("p=").toIntOrNull() ?: 0 } ?: 0
        return topics to (last > page)
    }
}
