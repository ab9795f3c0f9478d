/*
 * Reloads a web topic each time a non-null value is collected from an Int flow, passing every
 * state holder of the reading screen to reloadTopic. refreshOnChange builds the collector from a
 * WwwReading. It shares that WwwReading's list, loading, page, error, topics and offsets state,
 * and it creates new holders for the title, floor, top flag, original offsets, read topic ids and
 * current topic.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The holders that refreshOnChange creates belong to this collector alone. They persist across its
 * reloads but start over for each new collector. appState is the value read when the collector was
 * built.
 */
private class RefreshOnChange(
    private val listState: LazyListState,
    private val appState: AppState,
    private val topicTitle: MutableState<String>,
    private val loadingFlag: MutableIntState,
    private val isRefreshing: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val pageIndex: MutableIntState,
    private val pageCount: MutableState<Int>,
    private val floorHolder: MutableLongState,
    private val hasError: MutableState<Boolean>,
    private val wasAtTop: MutableState<Boolean>,
    private val cache: TopicReadingCache,
    private val articleId: String,
    private val topic: Topic,
    private val loader: WWWTopics,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val pageResult: MutableState<WWWTopics.Page?>,
    private val viewModel: AppViewModel,
    private val boardName: String,
    private val originalOffsets: MutableState<Map<String, String>>,
    private val readTopicIds: MutableState<Set<String>>,
    private val topics: MutableState<List<TopicItem>>,
    private val currentTopic: MutableState<TopicItem?>,
    private val replyOffsets: MutableState<Map<String, Int>>,
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        // Null means no reload is wanted.
        value ?: return
        // Flow collection calls emit one value at a time, so a further request waits until this
        // reload returns. The arguments are matched by position, and several share a type, such as
        // the four Boolean holders, so a reordering would still compile.
        reloadTopic(
            listState, appState, topicTitle, loadingFlag, isRefreshing,
            isLoading, pageIndex, pageCount, floorHolder, hasError, wasAtTop,
            cache, articleId, topic, loader, snapshot, pageResult,
            viewModel, boardName, originalOffsets, readTopicIds,
            topics, currentTopic, replyOffsets,
        )
    }
}

/** The collector through which [WwwReading] loads its topic: each reload asked for runs [reloadTopic]. */
internal fun WwwReading.refreshOnChange(): FlowCollector<Int?> = RefreshOnChange(
    listState, viewModel.appState.value, mutableStateOf(topic.subject), reloads, refreshing, loading, page, pageCount,
    mutableLongStateOf(0), failed, mutableStateOf(false), cache, topic.id, topic, loader, snapshot, pageResult, viewModel,
    topic.boardKey, mutableStateOf(emptyMap()), mutableStateOf(emptySet()), topics, mutableStateOf(null), offsets,
)
