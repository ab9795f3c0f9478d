/*
 * Builds and runs one search request for users, boards or articles, then hands the raw response to
 * the parser. The query type picks both the endpoint under /search and the parameter set. Article
 * searches also carry a board filter and an earliest-time bound. If the query names a board whose
 * name normalizes to empty, a message is logged and null is returned without any request.
 */
package unnamed

import java.util.Calendar
import unnamed.SearchResultParser.INSTANCE as SearchResultParser

class SearchContinuation(
    private val query: SearchQuery,
    private val count: Int,
    private val start: Int,
    private val earliest: Long?,
    private val repo: WapRepository,
    private val dateParam: Long?
) {
    suspend operator fun invoke(): SearchResult? {
        val keyword = TextNormalizer.normalize(query.keyword)
        // A board filter is only built for article searches that name a board; in every other case
        // it stays empty.
        val boards = when {
            query.type != SearchType.ARTICLES -> ""
            query.board == null -> ""
            else -> TextNormalizer.normalize(query.board.name).ifEmpty {
                AppLogger.report(null, "版面信息不完整，请返回版面后重试")
                return null
            }
        }
        val params: Map<String, String> = when (query.type) {
            // User searches always send a page size of 20 and ignore count; board searches send
            // only the keyword.
            SearchType.USERS -> mapOf(
                "keyword" to keyword,
                "count" to "20",
                "start" to start.toString()
            )
            SearchType.BOARDS -> mapOf("keyword" to keyword)
            SearchType.ARTICLES -> {
                // An explicit earliest value wins. Otherwise the range's amount sets a cutoff in
                // epoch millis counted back from now, so amount 7 gives now minus seven days. YEAR
                // instead steps back one calendar year. A range with no amount sends an empty
                // bound.
                val earliestParam = earliest?.toString() ?: run {
                    val amount = query.date.amount
                    if (amount != null) {
                        (Calendar.getInstance().apply {
                            if (query.date == DateRange.YEAR) add(Calendar.YEAR, -1) else add(Calendar.DAY_OF_YEAR, -amount)
                        }).timeInMillis.toString()
                    } else ""
                }
                mapOf(
                    "keyword" to keyword,
                    "count" to count.toString(),
                    "start" to start.toString(),
                    "original" to query.original.toString(),
                    "earliest" to earliestParam,
                    "boards" to boards,
                    "status" to "0"
                )
            }
        }
        val endpoint = when (query.type) {
            SearchType.USERS -> "account"
            SearchType.BOARDS -> "board"
            SearchType.ARTICLES -> "article"
        }
        // dateParam is forwarded to the client unchanged; the parser also receives the query,
        // start and count.
        val respBody = repo.apiClient.apiRequest("/search/$endpoint", params, dateParam = dateParam)
        return SearchResultParser.parseSearchResponse(respBody, query, start, count)
    }
}
