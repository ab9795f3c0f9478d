/*
 * Action that passes its item to setItemState with itemState when invoked.
 */
package unnamed

class ItemNotifier(
    val item: TopicItem,
    val itemState: MutableStateHolder<TopicItem?>,
) : Function0<Unit> {
    fun notifyItem() = setItemState(itemState, item)
    override fun invoke() = notifyItem()
}
