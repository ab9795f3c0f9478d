/*
 * Feeds the four back-callback hooks into one OnBackInstance at a time, each built from the latest
 * onBack lambda read from a State. A gesture start replaces any instance with a predictive one,
 * and progress events go to it. A press or a cancel then ends it. gestureInProgress records
 * whether a started gesture is still open, so a press can tell a live gesture from a stale
 * instance.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PredictiveBackCallback(
    enabled: Boolean,
    val scope: CoroutineScope,
    val onBack: State<suspend (Flow<BackEventCompat>) -> Unit>
) : OnBackPressedCallback(enabled) {

    var backJob: OnBackInstance? = null

    private var gestureInProgress = false

    override fun handleOnBackCancelled() {
        super.handleOnBackCancelled()
        backJob?.cancel()
        gestureInProgress = false
    }

    override fun handleOnBackPressed() {
        // A plain back press must not reuse an instance left over from a non-predictive back or
        // from a gesture that already ended.
        backJob?.takeIf { !it.isPredictiveBack || !gestureInProgress }?.let {
            it.cancel()
            backJob = null
        }
        // A press without a live gesture gets a new non-predictive instance, which is closed at
        // once like a gesture's.
        if (backJob == null) backJob = OnBackInstance(scope, false, onBack.value)
        backJob?.close()
        gestureInProgress = false
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        super.handleOnBackProgressed(backEvent)
        backJob?.let { it.send(backEvent) }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        super.handleOnBackStarted(backEvent)
        backJob?.cancel()
        backJob = OnBackInstance(scope, true, onBack.value)
        gestureInProgress = true
    }
}
