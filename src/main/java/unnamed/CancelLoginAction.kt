/*
 * Wraps the login dialog's cancel step as a () -> Unit object that holds the callback and the four
 * dialog states. Each invoke passes those same five values to cancel, and cancelLoginAction is the
 * factory that builds it.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class CancelLoginAction(
    private val onCancel: () -> Unit,
    private val dialogState: MutableState<LoginDialogState>,
    private val loadingState: MutableState<Boolean>,
    private val rememberFlag: MutableState<Boolean>,
    private val usernameState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        cancel(onCancel, dialogState, loadingState, rememberFlag, usernameState)
    }
}

/** The WEB login dialog's 取消. */
internal fun cancelLoginAction(
    onCancel: () -> Unit,
    dialogState: MutableState<LoginDialogState>,
    loadingState: MutableState<Boolean>,
    rememberFlag: MutableState<Boolean>,
    usernameState: MutableState<String>,
): () -> Unit = CancelLoginAction(onCancel, dialogState, loadingState, rememberFlag, usernameState)
