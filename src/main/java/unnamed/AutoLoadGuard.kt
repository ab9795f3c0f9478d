/*
 * Stores each reading position that arrives on a flow in the topic reading cache, together with
 * the current time and a check of whether the screen may auto-load. AutoLoadGuard is the
 * collector, and canAutoLoad is the check it hands over, built from the screen's loading, error,
 * refresh, pending-load and cache-clearing state plus isAutoLoadAllowed.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.renvolix.smth.AppViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The pending-count and pending-load holders that autoLoadGuard supplies are new for each
 * collector, and nothing here writes to them.
 */
private class AutoLoadGuard(
    private val cache: TopicReadingCache,
    private val articleId: String,
    private val topic: Topic,
    private val viewModel: AppViewModel,
    private val allowed: MutableState<Boolean>,
    private val loadError: MutableState<String?>,
    private val isRefreshing: MutableState<Boolean>,
    private val pendingCount: MutableIntState,
    private val pendingLoad: MutableState<PageRequest?>,
    private val snapshot: WebImageSessionStore.Snapshot,
    private val boardName: String,
) : FlowCollector<Pair<Boolean, TopicReadingCache.WWWReadingPosition>?> {
    override suspend fun emit(value: Pair<Boolean, TopicReadingCache.WWWReadingPosition>?) {
        // A null emission is dropped, so nothing is stored and no check is built.
        value ?: return
        cache.rememberWWWPosition(
            articleId, topic.currentKey(),
            value.second, System.currentTimeMillis(),
        ) {
            // Because the check is a lambda, the state holders are read each time the cache calls
            // it, not when emit ran.
            canAutoLoad(
                viewModel, allowed, loadError, isRefreshing,
                pendingCount, pendingLoad, snapshot, boardName,
            )
        }
    }

    /**
     * The conditions are joined with &&, so evaluation stops at the first one that fails.
     * isAutoLoadAllowed runs only after every local check has passed. Note that allowed must be
     * false for the result to be true.
     */
    companion object {
        // Auto-loading is only allowed while the screen is idle and no cache clearing is running.
        fun canAutoLoad(
            viewModel: AppViewModel, allowed: MutableState<Boolean>,
            loadError: MutableState<String?>,
            isRefreshing: MutableState<Boolean>,
            pendingCount: MutableIntState,
            pendingLoad: MutableState<PageRequest?>,
            snapshot: WebImageSessionStore.Snapshot,
            boardName: String,
        ): Boolean = !allowed.value && loadError.value == null &&
            !isRefreshing.value && pendingCount.intValue == 0 &&
            pendingLoad.value == null &&
            !viewModel.appState.value.isClearingCache &&
            isAutoLoadAllowed(viewModel, snapshot, boardName)
    }
}

/** The collector that keeps [WwwReading]'s reading positions in its cache while it is idle. */
internal fun WwwReading.autoLoadGuard(): FlowCollector<Pair<Boolean, TopicReadingCache.WWWReadingPosition>?> =
    AutoLoadGuard(cache, topic.id, topic, viewModel, loading, error, refreshing, mutableIntStateOf(0), mutableStateOf(null), snapshot, topic.boardKey)
