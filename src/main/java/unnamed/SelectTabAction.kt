package unnamed

import com.renvolix.smth.AppViewModel

/**
 * Passes the tab index unchanged to selectTab, with no range check.
 */
class SelectTabAction(
    private val target: AppViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        target.selectTab(index)
    }
}
