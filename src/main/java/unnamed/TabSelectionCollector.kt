/*
 * Flow collector that turns each emitted tab index into a category selection on the view model.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

final class TabSelectionCollector(private val viewModel: AppViewModel) : FlowCollector<Int> {
    fun selectTab(index: Int) {
        // The index must be a valid position in MessageCategory.entries; any other value throws.
        viewModel.selectCategory(MessageCategory.entries[index])
    }

    override suspend fun emit(value: Int) {
        selectTab(value)
    }
}
