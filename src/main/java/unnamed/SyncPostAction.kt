/*
 * Callback that passes its one post to the view model's sync method.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class SyncPostAction(
    private val viewModel: AppViewModel,
    private val item: PostItem,
) : Function0<Unit?> {
    override fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        viewModel.syncPost(item)
    }
}
