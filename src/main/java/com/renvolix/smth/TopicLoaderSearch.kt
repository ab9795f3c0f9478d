package com.renvolix.smth

import unnamed.AccountProfile
import unnamed.ImageException
import unnamed.SearchContinuation
import unnamed.SearchOptions
import unnamed.SearchQuery
import unnamed.SearchResult
import unnamed.SearchType
import unnamed.TopicLoader
import unnamed.WapRepository

/**
 * A search through the article index: page (from 1) of 20 articles since filter.days, by
 * filter.author when given. A user search is answered with the authors of the articles found.
 */
suspend fun TopicLoader.search(query: SearchQuery, page: Int, filter: SearchOptions.Filter): SearchResult {
    val since = filter.days?.let { System.currentTimeMillis() - it * 86_400_000L }
    val found = SearchContinuation(query.copy(scope = SearchType.ARTICLES), 20, (page - 1) * 20, since, WapRepository(api), null)()
        ?: throw ImageException(null, "搜索响应格式异常")
    val items = found.items.filter { filter.author == null || it.article?.authorName.equals(filter.author, ignoreCase = true) }
    if (query.type != SearchType.USERS) return found.copy(items = items)
    val users = items.mapNotNull { it.article }.map { AccountProfile(it.accountId.orEmpty(), it.accountName ?: it.authorName, it.nick, it.avatarUrl) }
    return found.copy(items = emptyList(), users = users.distinctBy { it.name })
}
