/*
 * Starts a topic page load from a coroutine, but only under a condition, by forwarding its shared
 * Compose states to loadTopicPage. It reads the page index and page count first, picks the page to
 * request from the index, and passes every state through so loadTopicPage can update them.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

// Loads the topic page unless the screen is on the first page while more than one page exists.
suspend fun WwwTopicLoadContinuation(`$pageIndex`: MutableIntState, `$pageCount`: MutableIntState, `$listState`: cvc, `$topicLoader`: TopicLoader, `$topic`: FeedTopic, `$snapshot`: PostDetail.Entry, `$screenState`: AppState, `$isLoading`: MutableState<Boolean?>, `$hasMore`: MutableState<Boolean?>, `$pagerState`: hcf, `$isRefreshing`: MutableState<Boolean?>, `$isError`: MutableState<Boolean?>, `$errorMessage`: MutableState<String?>, `$url`: MutableState<String?>, `$isReady`: MutableState<Boolean?>, `$currentIndex`: MutableIntState, `$lastIndex`: MutableIntState, `$showHeader`: MutableState<Boolean?>, `$showFooter`: MutableState<Boolean?>, `$firstVisible`: MutableState<Int?>, `$lastVisible`: MutableState<Int?>, `$scrollTarget`: MutableIntState, `$cache`: TopicReadingCache, `$boardName`: String, `$loadState`: MutableState<TopicLoader.LoadResult?>, `$actions`: AppViewModel, `$topicId`: String, `$selectedPost`: MutableState<Post?>, `$headers`: MutableState<Map<String?, String?>?>, `$selectedIds`: MutableState<Set<String?>?>, `$posts`: MutableState<List<Post?>?>, `$counts`: MutableState<Map<String?, Int?>?>, `$firstCount`: MutableState<Int?>, `$secondCount`: MutableState<Int?>, `$hasBottomRemoveAll`: MutableState<Boolean?>, `$pickerState`: MutableState<PickerState?>, `$sheetState`: MutableState<tvq?>, `$thirdCount`: MutableState<String?>): Unit {
   // Only an index of 0 together with a count above 1 skips the load. For example, index 0 with
   // count 3 returns at once, while index 0 with count 1 loads page 0.
   if (pageIndexOf(`$pageIndex`) != 0 || pageCountOf(`$pageCount`) <= 1) {
      // Index 2 is requested as page 2; any other index, such as 1 or 3, falls back to page 0.
      val page = if (pageIndexOf(`$pageIndex`) != 2) 0 else 2
      // Arguments are positional and not in this function's parameter order: $pageIndex follows
      // $isRefreshing and $pageCount follows $hasBottomRemoveAll, so reordering parameters here
      // needs the call checked too.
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
         `$pageCount`,
         `$pickerState`,
         `$sheetState`,
         `$thirdCount`,
         page,
         isInitialLoad = true,
         restoreScroll = true
      )
   }
}
