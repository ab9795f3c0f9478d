/*
 * Zero-argument callback that asks the view model to hide one post from its list. It does nothing
 * when the list is null.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class HidePostAction(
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
        viewModel.hidePost(list, item)
    }
}
