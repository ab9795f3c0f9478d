/*
 * Adapts the view model's back call into a no-argument function value.
 */
package unnamed

import com.renvolix.smth.AppViewModel

public class BackNavigationReference(private val viewModel: AppViewModel) : () -> Unit {
    public override fun invoke() {
        return viewModel.back()
    }
}
