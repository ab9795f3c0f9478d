/*
 * Action calling callback with item; LazyItemComposer builds it from onReply for each row.
 */
package unnamed

class SelectItemAction(
    val callback: (TopicItem) -> Unit,
    val item: TopicItem,
) : Function0<Unit> {
    fun selectItem() = callback(item)
    override fun invoke() = selectItem()
}
