/*
 * Callback that hands the view model a reply request built from the list's board and thread plus
 * the post's title and id. It also passes a quoted preview of the post, and it does nothing when
 * the list is null.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class PostReplyAction(
    private val list: ListState?,
    private val viewModel: AppViewModel,
    private val item: PostItem,
) : Function0<Unit?> {
    override fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        if (list == null) {
            return
        }
        viewModel.replyPost(
            ReplyRequest(list.boardName(), list.threadId(), item.title(), item.id),
            PostBodyFormatter.INSTANCE.buildQuotePreview(item),
        )
    }
}
