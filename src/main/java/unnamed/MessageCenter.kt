@file:JvmName("MessageCenterKt")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

fun appendDeviceInfo(body: String, include: Boolean, model: String, android: String, versionName: String, versionCode: String) =
    ReportUtilsKt.appendDeviceInfo(body, include, model, android, versionName, versionCode)

fun appendNote(text: String, note: String?) = ReportUtilsKt.appendNote(text, note.orEmpty())

/** The pending sends that [messages] (the server's) do not show yet; each remembers the ids it was matched against. */
fun mergeSortedByKey(messages: List<ChatMessage>, pending: List<PendingMessage>): List<PendingMessage> =
    ReportUtilsKt.filterUnmatched(messages, pending)

/** Which tab of the message center is shown. */
fun interface MailboxSelection {
    fun select(category: MessageCategory)
}

typealias NotificationState = Monitor.State

typealias NotificationPoller = Monitor

/**
 * Polls the unread counts with [fetch] every [intervalMs] while active (the message tab is shown)
 * and the session is signed in. A new session drops the counts of the old one.
 */
class Monitor(
    private val scope: CoroutineScope,
    private val intervalMs: Long = 60_000L,
    private val fetch: suspend (SessionState) -> NotificationState,
) {
    /** Unread counts by category as the server last reported them; [hasUnread] drives the message tab's dot. */
    data class State(val counts: Map<MessageCategory, Int> = emptyMap()) {
        val hasUnread: Boolean get() = counts.values.any { it > 0 }
    }

    private val mutableState = MutableStateFlow(NotificationState())
    val state: StateFlow<NotificationState> = mutableState
    private var session = SessionState()
    private var job: Job? = null

    fun setSession(session: SessionState) {
        if (session.sessionId != this.session.sessionId) mutableState.value = NotificationState()
        this.session = session
        if (job != null) setActive(true)
    }

    fun setActive(active: Boolean) {
        job?.cancel()
        job = if (!active) null else scope.launch {
            while (session.loggedIn) {
                poll()
                delay(intervalMs)
            }
        }
    }

    /** Fetches the counts once; a failure keeps the last ones. */
    suspend fun poll() {
        val polled = session
        if (!polled.loggedIn) return
        val counts = try {
            fetch(polled)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        if (polled.sessionId == session.sessionId) mutableState.value = counts
    }
}
