/*
 * Zero-argument action dispatching its captured item to callback each time it runs.
 */
package unnamed

class SelectAction(
    val callback: (TopicItem) -> Unit,
    val item: TopicItem,
) : Function0<Unit> {
    fun dispatchSelect() = callback(item)
    override fun invoke() = dispatchSelect()
}
