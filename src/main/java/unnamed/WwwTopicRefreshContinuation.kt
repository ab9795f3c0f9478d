/*
 * Forwards a topic refresh from a coroutine to refreshTopic, handing over the list, pager, cache
 * and Compose states that it updates.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/**
 * Parameters are listed in exactly the order refreshTopic takes them, so each one maps to the same
 * position in the call below.
 */
suspend fun WwwTopicRefreshContinuation(`$listState`: cvc, `$screenState`: AppState, `$errorMessage`: MutableState<String?>, `$pageIndex`: MutableIntState, `$isLoading`: MutableState<Boolean?>, `$hasMore`: MutableState<Boolean?>, `$pageCount`: MutableIntState, `$firstVisible`: MutableState<Int?>, `$pagerState`: hcf, `$isRefreshing`: MutableState<Boolean?>, `$isError`: MutableState<Boolean?>, `$cache`: TopicReadingCache, `$boardName`: String, `$topic`: FeedTopic, `$topicLoader`: TopicLoader, `$snapshot`: PostDetail.Entry, `$loadState`: MutableState<TopicLoader.LoadResult?>, `$actions`: AppViewModel, `$topicId`: String, `$headers`: MutableState<Map<String?, String?>?>, `$selectedIds`: MutableState<Set<String?>?>, `$posts`: MutableState<List<Post?>?>, `$selectedPost`: MutableState<Post?>, `$counts`: MutableState<Map<String?, Int?>?>): Unit {
   // The trailing true is a fixed flag this wrapper always sets; callers cannot choose it, so a
   // different value needs another wrapper or a new parameter.
   refreshTopic(
      `$listState`,
      `$screenState`,
      `$errorMessage`,
      `$pageIndex`,
      `$isLoading`,
      `$hasMore`,
      `$pageCount`,
      `$firstVisible`,
      `$pagerState`,
      `$isRefreshing`,
      `$isError`,
      `$cache`,
      `$boardName`,
      `$topic`,
      `$topicLoader`,
      `$snapshot`,
      `$loadState`,
      `$actions`,
      `$topicId`,
      `$headers`,
      `$selectedIds`,
      `$posts`,
      `$selectedPost`,
      `$counts`,
      true
   )
}
