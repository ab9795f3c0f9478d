/*
 * Derives chapter page figures from the topic list and passes them, with a deferred state check,
 * to one cache write.
 */
package com.renvolix.smth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.ReadingPosition
import unnamed.TopicDetail

/** Waits for the pending job, then hands the reading position to the cache together with a check that the reading state is unchanged. */
class ReadingArticleWriter(
    private val job: Job?,
    private val viewModel: AppViewModel,
    private val bookId: String,
    private val articleKey: String,
    private val chapterKey: String?,
    private val startPage: Int,
    private val position: ReadingPosition?,
    private val expectedTopicId: Long,
    private val expectedPage: Long,
    private val topicList: TopicDetail,
) {
    private fun matchesReadingState(
        viewModel: AppViewModel,
        expectedTopicId: Long,
        articleKey: String,
        expectedPage: Long,
    ): Boolean {
        val cur = viewModel.uiState()
        return cur.reading().topic().id() == expectedTopicId &&
            viewModel.pageOf(articleKey) == expectedPage
    }

    suspend fun awaitResult(scope: CoroutineScope) {
        job?.join()
        val cache = viewModel.readingCache
        val appPageSize = viewModel.pageSize.value
        // As a lambda, the check runs whenever the cache calls it and sees the state at that time,
        // not at this line.
        val shouldWrite: () -> Boolean = { matchesReadingState(viewModel, expectedTopicId, articleKey, expectedPage) }
        // Gives 1 when chapterKey is null, when no chapter has that key, or when that chapter's
        // totalPages() is null.
        val totalPages = chapterKey?.let { k ->
            topicList.chapters().firstOrNull { it.key() == k }?.totalPages() ?: 1
        } ?: 1
        // Unlike totalPages this has no default, so a null or unmatched chapterKey passes null.
        val replyEndCount = chapterKey?.let { k ->
            topicList.chapters().firstOrNull { it.key() == k }?.replyEndCount()
        }
        // The last argument prefers the position's own page size and otherwise rereads pageSize
        // instead of using appPageSize.
        cache.writeReadingArticle(
            bookId, articleKey, chapterKey, appPageSize, shouldWrite, startPage,
            totalPages, replyEndCount,
            position?.anchor(), position?.pageSize() ?: viewModel.pageSize.value
        )
    }
}
