/*
 * Animates the list to the entry whose id equals the selected request id. It does nothing while
 * the filter flag is set or when no entry matches.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScrollToSelectedEntry(
    private val entries: List<LogEntry>,
    private val listState: LazyListState,
    private val filterActive: MutableState<Boolean>,
    private val selectedId: MutableState<Long?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isFilterActive(filterActive)) {
            return
        }

        val index = entries.indexOfFirst { it.id == getSelectedRequestId(selectedId) }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
}
