/*
 * Binds a view model and a profile, so that invoking this object calls refreshProfile with that
 * profile.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import com.renvolix.smth.refreshProfile

public class ProfileRefreshCoroutine(private val viewModel: AppViewModel, private val action: AccountProfile) {
    public operator fun invoke() {
        viewModel.refreshProfile(action)
    }
}
