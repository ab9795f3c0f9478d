/*
 * Wraps AppViewModel.back() as a no-argument callback that can be passed where a `() -> Unit` is
 * expected.
 */
package unnamed

import com.renvolix.smth.AppViewModel

internal class BackAction(
    private val target: AppViewModel
) : () -> Unit {
    override fun invoke() {
        target.back()
    }
}
