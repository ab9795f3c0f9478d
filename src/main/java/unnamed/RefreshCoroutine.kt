/*
 * Decides which web loader to open for the current page, if any. When the looper view is showing
 * and loading was requested, it hides the looper and opens the default native web view. Otherwise
 * it opens the web loader only when all four conditions hold: the TopicItem event is unhandled,
 * the app state prefers the web, no loader is open and none has finished.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel
import com.renvolix.smth.HomeEvent
import kotlinx.coroutines.CoroutineScope

suspend fun refreshCoroutine(
    showLoading: Boolean,
    event: HomeEvent,
    pageState: MutableState<FeedTopic?>,
    looperVisible: MutableState<Boolean>,
    loaderOpen: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    looperFinished: MutableState<Boolean>,
    appViewModel: AppViewModel,
    context: Context,
    looperOnceState: MutableState<Pair<FeedTopic, TopicLoader.Result>>,
    appState: State<AppState>,
    loaderFinished: MutableState<Boolean>
) {
    // With no current page there is nothing to open, so all flags stay as they are.
    val t = pageState.value ?: return

    if (looperVisible.value && showLoading) {
        looperVisible.value = false
        // loaderOpen is set before openNativeWebDefault is called, so a later call takes neither
        // branch while the loader is open.
        loaderOpen.value = true
        openNativeWebDefault(coroutineScope, looperFinished, appViewModel, context, looperOnceState, t)
    } else if (!(event as HomeEvent.TopicItem).isHandled &&
        appState.value.isWwwPreferred() &&
        !loaderOpen.value &&
        !loaderFinished.value) {
        // Marks the loader open first, so repeat calls fail the `!loaderOpen.value` check and do
        // not open a second loader.
        loaderOpen.value = true
        openNativeWebLoader(coroutineScope, looperFinished, appViewModel, context, looperOnceState, t, true)
    }
}
