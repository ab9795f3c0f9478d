/*
 * Click callback that opens one message of a given category through the view model.
 */
package unnamed

import com.renvolix.smth.AppViewModel

public final class MessageActionRunnable(
    private val viewModel: AppViewModel,
    private val category: MessageCategory,
    private val item: MessageItem
) : Function0<Unit> {

    override fun invoke() {
        viewModel.openMessage(category, item)
    }
}
