/*
 * Bundles a row's inputs into an action that calls loadDetailEntries. That function checks the
 * posts already in screenModelState before it starts any loading coroutine on scope. Both paths
 * end in the local show, which is the only writer of itemResultsState, and load failures go to
 * stringState.
 */
package unnamed

import com.renvolix.smth.TopicScreenState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class ItemBlockAction(
    val item: TopicItem,
    val screenState: TopicScreenState,
    val scope: x85,
    val detailState: MutableStateHolder<Map<String, String>>,
    val loader: TopicLoader,
    val listState: ListState,
    val screenModelState: MutableStateHolder<ScreenModel>,
    val itemResultsState: MutableStateHolder<ItemResults<TopicItem, TopicLoader.Entry>?>,
    val stringState: MutableStateHolder<String>,
) : Function0<Unit> {
    fun invokeBlock() = loadDetailEntries(screenState, scope, detailState, loader, listState, screenModelState, itemResultsState, stringState, item)
    override fun invoke() = invokeBlock()
}

/**
 * 展开 on a WEB topic row: the post [item] refers to (its id in [detailState]) is taken from the
 * posts shown, else looked up page by page through [loader]; found, it becomes [item]'s entry in
 * [itemResultsState], else the error goes to [stringState].
 */
fun loadDetailEntries(
    screenState: TopicScreenState,
    scope: x85,
    detailState: MutableStateHolder<Map<String, String>>,
    loader: TopicLoader,
    listState: ListState,
    screenModelState: MutableStateHolder<ScreenModel>,
    itemResultsState: MutableStateHolder<ItemResults<TopicItem, TopicLoader.Entry>?>,
    stringState: MutableStateHolder<String>,
    item: TopicItem,
) {
    // With no id mapped for item.id, the call ends before touching any state.
    val targetId = detailState.value[item.id] ?: return
    fun show(entry: TopicLoader.Entry) {
        val current = itemResultsState.value
        // Removing item before appending it avoids a second copy on a repeated show; a null
        // current starts from empty collections.
        itemResultsState.value = ItemResults(current?.items.orEmpty() - item + item, current?.results.orEmpty() + (item.id to entry))
    }
    // Returning here ends the call without any loading; a post lacking replyPage is recorded as
    // page 1.
    screenModelState.value.posts.find { it.id == targetId }?.let { post -> return show(TopicLoader.Entry(post, post.replyPage ?: 1)) }
    scope.launch {
        try {
            var page = 1
            // With the target on page 3, pages 1 to 3 load and Entry(it, 3) is shown; a page with
            // hasMore false ends the search.
            while (true) {
                val loaded = loader.loadPage(listState.id, page)
                loaded.articles.find { it.id == targetId }?.let { return@launch show(TopicLoader.Entry(it, page)) }
                if (!loaded.hasMore) break
                page++
            }
            stringState.value = "加载失败"
        } catch (e: CancellationException) {
            // Rethrown so that cancelling scope is not reported as a load error.
            throw e
        } catch (e: Exception) {
            stringState.value = e.message ?: "加载失败"
        }
    }
}
