package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent

/** An entry of a user's activity: the topic card, opening the topic. */
@Composable
fun UserTopicItem(topic: FeedTopic, viewModel: AppViewModel) =
    topicCard(topic, onClick = { viewModel.openTopic(HomeEvent.TopicItem(topic.id, topic.subject, false), topic) })

/** While enabled, a tap on the list that no row takes hides the revealed row action. */
fun Modifier.dismissRevealOnTap(enabled: Boolean, onDismiss: () -> Unit): Modifier = if (!enabled) this else composed {
    val dismiss by rememberUpdatedState(onDismiss)
    pointerInput(Unit) { detectTapGestures { dismiss() } }
}
