/*
 * Zero-argument action calling actions.selectPost with its item; LazyItemComposer passes it to
 * ReplyCard.
 */
package unnamed

import com.renvolix.smth.TopicActions

class ClickAction(
    val actions: TopicActions,
    val item: TopicItem,
) : Function0<Unit> {
    fun handleClick() = actions.selectPost(item)
    override fun invoke() = handleClick()
}
