/*
 * Animates the list back to its first item, but only when the filter flag is off, the search text
 * is blank and the list is not empty.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopIfNeeded(
    private val entries: List<LogEntry>,
    private val listState: LazyListState,
    private val filterActive: MutableState<Boolean>,
    private val selectedText: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (isFilterActive(filterActive)) return
        if (getSearchText(selectedText).isBlank() && entries.isNotEmpty()) {
            listState.animateScrollToItem(0)
        }
    }
}
