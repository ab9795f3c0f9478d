package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

public class LazyItemContent(private val items: List<ListState>, private val viewModel: AppViewModel) {
    @Composable
    public fun LazyItemScope.renderItem(index: Int) {
        // Index must be within items.
        val item = items[index]
        topicCard(
            gpt = item,
            showBoard = false,
            showAuthor = false,
            onClick = { viewModel.handleEvent(HomeEvent.TopicItem(item.boardId(), item.topicId()), item) },
        )
    }
}
