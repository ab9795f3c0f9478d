package unnamed

import androidx.activity.BackEventCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

/**
 * One back gesture handed to a PredictiveBackHandler's onBack: the progress events of a predictive
 * gesture flow in through send, close ends the flow (the gesture is committed and onBack goes on
 * past its collect), and cancel throws the gesture away.
 */
class OnBackInstance(
    scope: CoroutineScope,
    val isPredictiveBack: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
) {
    private val channel = Channel<BackEventCompat>(capacity = Channel.BUFFERED, onBufferOverflow = BufferOverflow.SUSPEND)
    private val job = scope.launch { onBack(channel.consumeAsFlow()) }

    fun send(backEvent: BackEventCompat) = channel.trySend(backEvent)

    fun close() = channel.close()

    fun cancel() {
        channel.cancel()
        job.cancel()
    }
}
