/*
 * Collector that saves a topic's read position, together with the list controller's current index,
 * whenever a value arrives.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent.TopicItem

class StateUpdateListener<T>(
    private val viewModel: AppViewModel,
    private val topic: TopicItem,
    private val listController: ListController,
) : ValueCollector {
    override suspend fun onValue(value: Any?) {
        // Null values are dropped without saving anything.
        if (value == null) {
            return
        }
        // Non-string values are passed on as null.
        viewModel.saveReadPosition(topic.id(), value as? String, listController.currentIndex())
    }
}
