/*
 * Runs the suspending clear operation and writes a success or failure message into the shared text
 * state. The finally block sets the loading state to false on every exit path, including
 * cancellation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ClearLogsAction(
    private val clear: suspend () -> Unit,
    private val state: MutableState<String>,
    private val loading: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            try {
                clear()
                setFilterText(state, "已清除")
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being reported as a
                // failed clear.
                throw e
            } catch (e: Exception) {
                setFilterText(state, "清除失败")
            }
        } finally {
            setBodyExpandedState(loading, false)
        }
    }
}
