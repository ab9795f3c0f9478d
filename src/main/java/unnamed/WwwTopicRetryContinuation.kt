/*
 * Retries loading a specific topic page from a coroutine by passing the requested page and all
 * shared states to loadTopicPage. Unlike the load continuation, it applies no page-index check and
 * requests the given page unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/**
 * $requestedPage comes first here but is passed last, after the states, since loadTopicPage takes
 * the page after them.
 */
suspend fun WwwTopicRetryContinuation(`$requestedPage`: Int, `$listState`: cvc, `$topicLoader`: TopicLoader, `$topic`: FeedTopic, `$snapshot`: PostDetail.Entry, `$screenState`: AppState, `$isLoading`: MutableState<Boolean?>, `$hasMore`: MutableState<Boolean?>, `$pagerState`: hcf, `$isRefreshing`: MutableState<Boolean?>, `$pageIndex`: MutableIntState, `$isError`: MutableState<Boolean?>, `$errorMessage`: MutableState<String?>, `$url`: MutableState<String?>, `$isReady`: MutableState<Boolean?>, `$currentIndex`: MutableIntState, `$lastIndex`: MutableIntState, `$showHeader`: MutableState<Boolean?>, `$showFooter`: MutableState<Boolean?>, `$firstVisible`: MutableState<Int?>, `$lastVisible`: MutableState<Int?>, `$scrollTarget`: MutableIntState, `$cache`: TopicReadingCache, `$boardName`: String, `$loadState`: MutableState<TopicLoader.LoadResult?>, `$actions`: AppViewModel, `$topicId`: String, `$selectedPost`: MutableState<Post?>, `$headers`: MutableState<Map<String?, String?>?>, `$selectedIds`: MutableState<Set<String?>?>, `$posts`: MutableState<List<Post?>?>, `$counts`: MutableState<Map<String?, Int?>?>, `$firstCount`: MutableState<Int?>, `$secondCount`: MutableState<Int?>, `$hasBottomRemoveAll`: MutableState<Boolean?>, `$thirdCount`: MutableIntState, `$pickerState`: MutableState<PickerState?>, `$sheetState`: MutableState<tvq?>, `$title`: MutableState<String?>): Unit {
   // isInitialLoad and restoreScroll are omitted, so loadTopicPage's defaults for them apply. The
   // slot that the load continuation fills with $pageCount receives $thirdCount here, and the
   // String state slot takes $title instead of a count. Any change to loadTopicPage's parameter
   // list must be matched here and in the load continuation.
   loadTopicPage(
      `$listState`,
      `$topicLoader`,
      `$topic`,
      `$snapshot`,
      `$screenState`,
      `$isLoading`,
      `$hasMore`,
      `$pagerState`,
      `$isRefreshing`,
      `$pageIndex`,
      `$isError`,
      `$errorMessage`,
      `$url`,
      `$isReady`,
      `$currentIndex`,
      `$lastIndex`,
      `$showHeader`,
      `$showFooter`,
      `$firstVisible`,
      `$lastVisible`,
      `$scrollTarget`,
      `$cache`,
      `$boardName`,
      `$loadState`,
      `$actions`,
      `$topicId`,
      `$selectedPost`,
      `$headers`,
      `$selectedIds`,
      `$posts`,
      `$counts`,
      `$firstCount`,
      `$secondCount`,
      `$hasBottomRemoveAll`,
      `$thirdCount`,
      `$pickerState`,
      `$sheetState`,
      `$title`,
      `$requestedPage`
   )
}
