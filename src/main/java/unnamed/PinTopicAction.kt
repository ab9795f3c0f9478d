/*
 * Row click handler: runs the done callback first, then opens the topic by its id and title
 * through the view model.
 */
package unnamed

import com.renvolix.smth.AppViewModel
import com.renvolix.smth.Route

internal class PinTopicAction(
    private val onDone: () -> Unit,
    private val viewModel: AppViewModel,
    private val topic: ListState,
) : () -> Unit {
    override fun invoke() {
        onDone()
        viewModel.openTopic(Route.TopicItem(topic.getId(), topic.getTitle()), topic)
    }
}
