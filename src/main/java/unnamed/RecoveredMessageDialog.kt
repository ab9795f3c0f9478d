@file:JvmName("RecoveredMessageDialogKt")

package unnamed

import androidx.compose.runtime.Composable
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/**
 * A private message recovered after a restart opens again in the message dialog, under its draft
 * key. Whether it is sending and its status come from that draft, which the dialog reads itself.
 */
@Composable
fun RecoveredMessageDialog(
    viewModel: AppViewModel,
    state: AppState,
    recipientKey: String,
    sending: Boolean,
    statusText: String?,
    onClose: () -> Unit = {},
) = PrivateMessageCompose(viewModel, state, recipientKey, onSent = onClose)
