/*
 * Adapts a view model into a no-argument callback that calls its home().
 */
package unnamed

import com.renvolix.smth.AppViewModel

class HomeFunctionRef(
  private val vm: Any,
) : () -> Unit {
  override fun invoke() {
    this.goHome()
  }
  fun goHome() {
    (vm as AppViewModel).home()
  }
}
