/*
 * Wraps the reading-position toggle of a topic screen as a plain () -> Unit that a click handler
 * can call. ToggleReadingPositionTask holds the screen's state holders and coroutine scope, and
 * passes them unchanged to applyReadingPositionToggle on every call. The toggleReadingPosition
 * extension builds one from a WwwReading. It shares that WwwReading's list, loading, page, topics,
 * offsets and reading-position state, and it creates new holders for the rest.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The new holders, such as canToggle starting at true and scrollTarget starting at 0, live only as
 * long as this object. Anything kept in them lasts between presses only if the same instance is
 * reused. appState is fixed when the object is built. The extension passes its page as pageIndex
 * and its pageCount as page.
 */
private class ToggleReadingPositionTask(
    private val listState: LazyListState,
    private val scope: CoroutineScope,
    private val appState: AppState,
    private val isLoading: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
    private val pendingLoad: MutableState<PageRequest?>,
    private val pendingCount: MutableIntState,
    private val pageIndex: MutableIntState,
    private val items: MutableState<List<TopicItem>>,
    private val offsets: MutableState<Map<String, Int>>,
    private val replyIndex: MutableIntState,
    private val floor: MutableState<Int>,
    private val cache: TopicReadingCache,
    private val articleId: String,
    private val topic: Topic,
    private val page: MutableState<Int>,
    private val loader: WWWTopics,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val pageResult: MutableState<WWWTopics.Page?>,
    private val viewModel: AppViewModel,
    private val boardName: String,
    private val currentTopic: MutableState<TopicItem?>,
    private val canToggle: MutableState<Boolean>,
    private val readingFloor: MutableState<Int>,
    private val wasAtTop: MutableState<Boolean>,
    private val readingPosition: MutableState<ReadingPosition?>,
    private val originalOffsets: MutableState<Map<String, String>>,
    private val readTopicIds: MutableState<Set<String>>,
    private val lastArticleId: MutableState<String?>,
    private val boardKey: MutableState<String?>,
    private val scrollTarget: MutableLongState,
) : () -> Unit {
    // invoke and toggleReadingPosition make the same call, so the object works either as a
    // function value or through the named method.
    override fun invoke() = toggleReadingPosition()
    // Arguments are matched by position, and several share a type. For example, floor, page and
    // readingFloor are all MutableState<Int>, and pendingCount, pageIndex and replyIndex are all
    // MutableIntState. A swap between them would still compile.
    fun toggleReadingPosition() = applyReadingPositionToggle(
        listState, scope, appState, isLoading, isRefreshing, pendingLoad,
        pendingCount, pageIndex, items, offsets, replyIndex, floor, cache,
        articleId, topic, page, loader, snapshot, pageResult,
        viewModel, boardName, currentTopic, canToggle, readingFloor,
        wasAtTop, readingPosition, originalOffsets, readTopicIds,
        lastArticleId, boardKey, scrollTarget,
    )
}

/** The ↑ button of [WwwReading]'s screen: to the top, and again back to the post it left. */
internal fun WwwReading.toggleReadingPosition(): () -> Unit = ToggleReadingPositionTask(
    listState, scope, viewModel.appState.value, loading, refreshing, mutableStateOf(null), mutableIntStateOf(0), page, topics,
    offsets, mutableIntStateOf(0), mutableStateOf(0), cache, topic.id, topic, pageCount, loader, snapshot, pageResult, viewModel,
    topic.boardKey, mutableStateOf(null), mutableStateOf(true), mutableStateOf(0), mutableStateOf(false), readingPosition,
    mutableStateOf(emptyMap()), mutableStateOf(emptySet()), mutableStateOf(null), mutableStateOf(topic.boardKey), mutableLongStateOf(0),
)
