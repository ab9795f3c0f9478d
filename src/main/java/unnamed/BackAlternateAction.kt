/*
 * Wraps AppViewModel.back() as a no-argument callback, with the same call as BackAction.
 */
package unnamed

import com.renvolix.smth.AppViewModel

internal class BackAlternateAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.back()
    }
}
