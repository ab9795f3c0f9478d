/*
 * Builds one card of a lazy list of messages by index. A MessageActionRunnable opens the message
 * on click, and MessageDetailContent draws the card body with the same category, styles and
 * colors.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppViewModel

final class MessageListItemContent(
    private val items: List<MessageItem>,
    private val viewModel: AppViewModel,
    private val category: MessageCategory,
    private val styles: TextStyleSet,
    private val colors: SmthColors
) {
    @Composable
    fun itemContent(itemScope: LazyItemScope, index: Int) {
        // An index outside items throws here.
        val item = items[index]
        val action = MessageActionRunnable(viewModel, category, item)
        SmthCard(
            onClick = action,
            content = { MessageDetailContent(category, item, styles, colors).invoke(this) }
        )
    }
}
