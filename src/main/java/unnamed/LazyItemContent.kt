package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

    /** Row content for a topic list built as LazyItemContent(items, viewModel); a tap opens the topic. */
    @Composable
    public fun LazyItemScope.renderItem(content: LazyItemContent, index: Int) = with(content) {
        // Index must be within items.
        val item = items[index]
        topicCard(
            gpt = item,
            showBoard = false,
            showAuthor = false,
            onClick = { viewModel.handleEvent(HomeEvent.TopicItem(item.boardId(), item.topicId()), item) },
        )
    }
