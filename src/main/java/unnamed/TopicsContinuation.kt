/*
 * Loads one page of topics for a home group. Top-ten, hot and channel groups come from a single
 * JSON request. Other groups fetch each board in turn, merge the results, sort them newest first
 * and drop repeats. The session's last-seen time is captured once and restored before each board
 * and after the loop, so every board is compared against the same baseline.
 */
package unnamed

import java.util.concurrent.CancellationException
import unnamed.NewsmthJsonParser.INSTANCE as NewsmthJsonParser

class TopicsContinuation(
    private val item: HomeGroup,
    private val repo: WapRepository,
    private val page: Int,
    private val onlyNew: Boolean
) {
    suspend operator fun invoke(): List<FeedTopic> {
        // The "channel" param is sent for the top10 and hot paths too.
        if (listOf("top10", "hot").contains(item.id) || !StringUtils.isBlank(item.channel)) {
            val path = when (item.id) {
                "top10" -> "/hot/ten"
                "hot" -> "/hot/global"
                else -> "/channel/loadTopics"
            }
            val params = mapOf("page" to page.toString(), "size" to "20", "channel" to item.channel)
            val json = repo.requestJson(path, params)
            return NewsmthJsonParser.parseTopicList(json)
        }
        val previousLastSeen = repo.session.lastSeenTime
        val merged = ArrayList<FeedTopic>()
        val boards = item.boards
        var lastError: Exception? = null
        for (board in boards) {
            repo.session.setLastSeen(previousLastSeen)
            try {
                merged += repo.getBoardTopics(board, page, onlyNew, previousLastSeen)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A 403 aborts at once; other failures only matter if no board loaded
                lastError = e
                if (e is ImageException && e.code == 403) throw e
            }
        }
        repo.session.setLastSeen(previousLastSeen)
        // Partial failures are tolerated: the last error is rethrown only when no board returned
        // any topic.
        if (merged.isEmpty() && lastError != null) throw lastError
        val seen = HashSet<String>()
        // Sorting comes before deduplication, so for a repeated topic key the copy that sorts
        // first is kept.
        return merged.sortedWith(TopicTimeComparator(onlyNew)).filter { seen.add(it.topicKey()) }
    }
}
