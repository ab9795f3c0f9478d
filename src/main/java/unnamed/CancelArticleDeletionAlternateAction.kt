/*
 * Wraps AppViewModel.cancelArticleDeletion() as a no-argument callback, the same as
 * CancelArticleDeletionAction.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class CancelArticleDeletionAlternateAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.cancelArticleDeletion()
    }
}
