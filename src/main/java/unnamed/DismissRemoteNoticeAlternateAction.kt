/*
 * Wraps AppViewModel.dismissRemoteNotice() as a no-argument callback, the same as
 * DismissRemoteNoticeAction.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class DismissRemoteNoticeAlternateAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.dismissRemoteNotice()
    }
}
