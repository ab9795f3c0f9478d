package unnamed

import com.renvolix.smth.TopicScreenState

/**
 * Binds one item to loadDetailEntries. The item is the last argument there but the first field
 * here.
 */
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
