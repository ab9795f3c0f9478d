/*
 * Click callback that marks one chat message read by passing its id to the view model.
 */
package unnamed

import com.renvolix.smth.AppViewModel

class ReadMessageAction(
    private val viewModel: AppViewModel,
    private val message: ChatMessage
) : Function0<Unit> {
    override fun invoke() {
        viewModel.markRead(message.id)
    }
}
