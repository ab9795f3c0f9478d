/*
 * Sorts topics newest first; with onlyNew the key is the latest reply time, falling back to the
 * creation time.
 */
package unnamed

import java.util.Comparator

class TopicTimeComparator(private val onlyNew: Boolean) : Comparator<FeedTopic> {
    override fun compare(a: FeedTopic, b: FeedTopic): Int {
        fun keyOf(x: FeedTopic): Long { return if (onlyNew) (x.latestReplyTime ?: x.createdTime) else x.createdTime }
        return compareValues(keyOf(b), keyOf(a))
    }
}
