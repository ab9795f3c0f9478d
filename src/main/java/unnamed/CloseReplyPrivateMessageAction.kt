/*
 * Wraps AppViewModel.closeReplyPrivateMessage() as a no-argument callback for places that expect
 * `() -> Unit`.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class CloseReplyPrivateMessageAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.closeReplyPrivateMessage()
    }
}
