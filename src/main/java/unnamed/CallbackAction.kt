/*
 * Zero-argument action that calls callback with the item captured at construction.
 */
package unnamed

class CallbackAction(
    val callback: (TopicItem) -> Unit,
    val item: TopicItem,
) : Function0<Unit> {
    fun invokeCallback() = callback(item)
    override fun invoke() = invokeCallback()
}
