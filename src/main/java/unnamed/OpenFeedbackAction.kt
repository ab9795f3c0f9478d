/*
 * Wraps AppViewModel.openFeedback() as a no-argument callback for places that expect `() -> Unit`.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class OpenFeedbackAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.openFeedback()
    }
}
