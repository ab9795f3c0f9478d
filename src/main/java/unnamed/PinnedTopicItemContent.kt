/*
 * Draws one pinned topic row from the list at the given index, with its state and text scale read
 * from app state.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

@Composable
internal fun PinnedTopicItemContent(
    topics: List<ListState>,
    appState: AppState,
    onDone: () -> Unit,
    viewModel: AppViewModel,
    index: Int,
) {
    val topic = topics[index]
    val contains = appState.getSearchHistory().contains(topic.getId())
    // Rows are disabled while a login runs.
    val loginIdle = !appState.getLoginBusy()
    val textScale = channelIndexOf(appState.getFontSize().getTextSize())
    // Remembering the handler keeps one instance across recompositions until the callback, view
    // model or topic changes.
    val action = remember(onDone, viewModel, topic) { PinTopicAction(onDone, viewModel, topic) }
    topicCardRecomposed(
        topic,
        contains,
        enabled = loginIdle,
        textScale = textScale,
        onClick = action,
    )
}
