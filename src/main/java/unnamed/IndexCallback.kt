/*
 * Action that finds item.id's index through indexMapOf(indexMap) and calls callback with it; an
 * unmapped id does nothing.
 */
package unnamed

class IndexCallback(
    val item: TopicItem,
    val indexMap: MutableStateHolder<Map<String, Int>>,
    val callback: (TopicItem, Int) -> Unit,
) : Function0<Unit> {
    fun invokeWithIndex() {
        val index = indexMapOf(indexMap)[item.id]
        if (index != null) callback(item, index)
    }
    override fun invoke() = invokeWithIndex()
}
