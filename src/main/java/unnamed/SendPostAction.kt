/*
 * Callback that hands the view model an account profile built from the post's name, avatar URL and
 * signature, with an empty first field.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class SendPostAction(
    private val viewModel: AppViewModel,
    private val item: PostItem,
) : Function0<Unit?> {
    override fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        viewModel.sendPost(
            AccountProfile(
                "",
                item.name(),
                item.avatarUrl(),
                item.signature(),
            ),
        )
    }
}
