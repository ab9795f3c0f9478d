package unnamed

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/** The private message dialog, sent straight to [userName]. */
@Composable
fun SendMessageDialog(viewModel: AppViewModel, state: AppState, userName: String, onClose: () -> Unit) =
    PrivateMessageCompose(viewModel, state, userName, canSend = true, recipientName = userName, onSent = onClose)

/** A message of a mailbox list: its card in the given reading scale; a tap opens it. */
@Composable
fun androidx.compose.foundation.lazy.LazyItemScope.MessageListItem(item: MessageItem, category: MessageCategory, readingScale: FontScale, colors: SmthColors, viewModel: AppViewModel) {
    androidx.compose.runtime.CompositionLocalProvider(LocalFontScale provides readingScale) {
        MessageListItemContent(listOf(item), viewModel, category, LocalTypography.current, colors).itemContent(this, 0)
    }
}
