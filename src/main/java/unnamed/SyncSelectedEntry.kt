/*
 * Keeps the selected request id pointing at a listed entry: a null or unmatched id is replaced by
 * the last entry's id, or by null when entries is empty.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SyncSelectedEntry(
    private val entries: List<LogEntry>,
    private val state: MutableState<Long?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val id = getSelectedRequestId(state)
        if (id == null || entries.none { it.id == id }) {
            setSelectedRequestId(state, entries.lastOrNull()?.id)
        }
    }
}
