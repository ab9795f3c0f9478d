/*
 * Builds one row of a lazy ChatMessage list by index, pairing the message with a ReadMessageAction
 * that marks it read through the view model.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppViewModel

final class LazyMessageItemContent(
    private val items: List<ChatMessage>,
    private val viewModel: AppViewModel
) {
    @Composable
    fun itemContent(itemScope: LazyItemScope, index: Int) {
        // Indexes directly, so an index outside items throws instead of rendering an empty row.
        val item = items[index]
        val action = ReadMessageAction(viewModel, item)
        conversationMessageRowHost(item, action)
    }
}
