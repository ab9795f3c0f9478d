/*
 * Forwards a topic to a board and toasts the outcome: a fixed success text, or the error's message
 * with a fallback text.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.util.concurrent.CancellationException

internal suspend fun forwardLoad(
    viewModel: AppViewModel,
    list: ListState,
    board: Board,
    state: AppState,
    context: Context,
    busyHolder: MutableStateHolder<Boolean>,
) {
    val message = try {
        viewModel.forwardTopic(list, board, state.sessionState.sessionKey())
        "转载成功"
    } catch (forwardError: CancellationException) {
        throw forwardError
    } catch (error: Exception) {
        error.localizedMessage ?: "转载失败"
    } finally {
        // The busy flag is cleared before the toast, even when cancellation is rethrown.
        setBusy(busyHolder, false)
    }
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
