package com.renvolix.smth

import unnamed.FeedTopic

/**
 * A loaded topic list: the topics of pages 1..[page], whether more follow, and when the last page
 * arrived. The flags describe a load in progress; [isAppending] marks one that adds the next page.
 * Page 0 means nothing is loaded yet.
 */
data class TopicPage(
    val items: List<FeedTopic> = emptyList(),
    val page: Int = 0,
    val hasMore: Boolean = false,
    val cachedAt: Long = 0L,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isAppending: Boolean = false,
    val errorMessage: String? = null,
    /** The number of topics the server counts in the whole list, when it says (favorite topics). */
    val total: Int? = null,
) {
    fun isLoaded(): Boolean = page > 0

    /** The home pager's names: the topics shown, null before the first page. */
    val count: Int get() = items.size
    val topics: List<FeedTopic>? get() = items.takeIf { isLoaded() }
}
