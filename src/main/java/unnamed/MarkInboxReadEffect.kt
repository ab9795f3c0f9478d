/*
 * Suspending effect that forces a refresh of one message category, but only under a guard that
 * every condition must pass: its page is the current pager page, it is the selected category, the
 * flag state is true, and its section has loaded with no load running and no error.
 */
package unnamed

import androidx.compose.runtime.State
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CoroutineScope

class MarkInboxReadEffect(
    private val arguments: Arguments,
    private val index: Int,
    private val appState: AppState,
    private val category: MessageCategory,
    private val sectionState: SectionState,
    private val viewModel: AppViewModel,
    private val flagState: State<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Skipping while a load is in flight or after an error keeps the effect from stacking requests
     * or retrying a failed section on its own.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (arguments.currentPage == index &&
            appState.selectedCategory == category &&
            flagState.value &&
            sectionState.isLoaded &&
            !sectionState.isLoading &&
            sectionState.error == null
        ) {
            viewModel.refresh(category, force = true)
        }
    }
}
