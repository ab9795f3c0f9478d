/*
 * Turns each emitted page index into its group and selects it by name; indices outside the list
 * are skipped.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

class TopicSelectCollector(
    private val topicItems: List<HomeGroup>,
    private val viewModel: AppViewModel
) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val selectedTopic = topicItems.getOrNull(value) ?: return
        viewModel.selectTopic(selectedTopic.name)
    }
}
