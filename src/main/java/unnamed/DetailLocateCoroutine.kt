/*
 * Locates the topic for a list using the current session key and stores the resulting list state.
 * A failure shows a toast with the error message or a fallback text.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import java.util.concurrent.CancellationException

internal suspend fun detailLocate(
    viewModel: AppViewModel,
    list: ListState,
    state: AppState,
    context: Context,
    listHolder: MutableStateHolder<ListState?>,
    busyHolder: MutableStateHolder<Boolean>,
) {
    try {
        val next = viewModel.locateTopic(list, state.sessionState.sessionKey())
        setList(listHolder, next)
    } catch (locateError: CancellationException) {
        throw locateError
    } catch (error: Exception) {
        Toast.makeText(context, error.localizedMessage ?: "无法定位原帖", Toast.LENGTH_SHORT).show()
    } finally {
        // The busy flag is cleared on every exit, including rethrown cancellation.
        setBusy(busyHolder, false)
    }
}
