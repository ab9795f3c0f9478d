/*
 * Scrolls a tab into view each time the observed flag becomes true, using its
 * BringIntoViewRequester; false values are ignored.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalFoundationApi::class)
class ScrollAnimateCollector(
    private val requester: BringIntoViewRequester
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) return
        requester.bringIntoView()
    }
}
