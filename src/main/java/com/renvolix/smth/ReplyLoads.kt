package com.renvolix.smth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FeedTopic
import unnamed.NewsmthJsonParser
import unnamed.ReplyListState
import unnamed.ReplyPage
import unnamed.TopicItem
import unnamed.TopicReadingCache
import unnamed.loadTopics

// View model core: what the reply loads (LoadRepliesCoroutine, PrecedingPostsCoroutine)
// and the reading position writer (ReadingArticleWriter) reach through the view model.

/** The wall clock, as the reply loads read it. */
object WallClock {
    fun now(): Long = System.currentTimeMillis()
}

val AppViewModel.clock: WallClock get() = WallClock

/** The signed-in user the reading cache keeps a topic's counts for ("" signed out). */
val AppViewModel.userId: String get() = appState.value.session.userKey

/** A thread's reply count is kept in the reading cache of the user and thread. */
internal val AppViewModel.replyCountTracker: TopicReadingCache get() = topicCache

internal suspend fun TopicReadingCache.report(service: String, session: String, total: Int, timestamp: Long, isCurrent: () -> Boolean) =
    clampWwwReplyCount(service, session, total, timestamp, isCurrent)

/** The reading cache of the reader's topics. */
internal val AppViewModel.readingCache: TopicReadingCache get() = topicCache

/**
 * Remembers where topic [session] of [service] was read: the post [anchor] on page [startPage],
 * up to reply [replyEndCount], if [shouldWrite] still holds when the cache commits.
 */
internal suspend fun TopicReadingCache.writeReadingArticle(
    service: String, session: String, chapterKey: String?, appPageSize: Int, shouldWrite: () -> Boolean,
    startPage: Int, totalPages: Int, replyEndCount: Int?, anchor: String?, pageSize: Int,
) = remember(service, session, anchor, System.currentTimeMillis(), shouldWrite, readingPage = startPage.coerceAtMost(totalPages), readingFloor = replyEndCount)

/** The session the reply loads run under is the signed-in account (ProfileClient.Accounts). */
val ProfileClient.sessionManager: ProfileClient.Accounts get() = accounts

/** Throws CancellationException once [accountId] is no longer the signed-in account. */
fun ProfileClient.Accounts.switchTo(accountId: Long) = activate(accountId)

/**
 * Page [page] (from 1) of thread [threadKey]'s posts, [pageSize] a page:
 * GET /wap/api/topic/load/{threadKey}/{page}/{pageSize}. Nothing is cached, so [force] reads as
 * any other load.
 */
suspend fun AppViewModel.fetchReplies(threadKey: String, pageSize: Int, page: Int, force: Boolean = false): ReplyPage {
    val loaded = NewsmthJsonParser.INSTANCE.parseArticleList(apiClient.apiRequest("/topic/load/$threadKey/$page/$pageSize"), page, pageSize, false)
    return ReplyPage(loaded.articles, loaded.hasMore, loaded.availables, loaded.pageCount)
}

/** [old] and [new] replies by floor; a reply loaded again replaces its older copy. */
fun mergeReplies(old: List<TopicItem>, new: List<TopicItem>): List<TopicItem> =
    (old + new).associateBy { it.id }.values.sortedBy { it.topicOrder ?: Int.MAX_VALUE }

fun AppViewModel.putReplyList(key: String, list: ReplyListState) = appState.update { it.copy(replyLists = it.replyLists + (key to list)) }

/** Shows [feed]'s fresh counts in the lists that hold it, unless the session changed since [version]. */
fun AppViewModel.refreshFeed(feed: FeedTopic, version: Long) = appState.update { s ->
    if (s.session.revision != version) s else s.copy(lists = s.lists.mapValues { (_, p) -> p.copy(items = p.items.map { if (it.id == feed.id) feed else it }) })
}

/** Loads the first page of thread [threadKey] again, replacing what was read. */
fun AppViewModel.refreshThread(threadKey: String) {
    viewModelScope.launch { runCatching { loadTopics(threadKey, 1, true) } }
}

fun AppViewModel.errorMessageOf(e: Throwable) = describeError(e)

val FeedTopic.totalReplyNum: Int get() = availables

fun FeedTopic.copy(totalReplyNum: Int): FeedTopic = copy(availables = totalReplyNum)

/** A post carries no count of the topic's replies: it stays as it is. */
fun TopicItem.copy(totalReplyNum: Int): TopicItem = this
