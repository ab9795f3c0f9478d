package unnamed

import androidx.compose.runtime.MutableState

/**
 * Selects [entry] by storing it in [selected].
 */
class SelectEntryAction(
    private val entry: LogEntry,
    private val selected: MutableState<LogEntry?>,
) : () -> Unit {
    /**
     * Stores the LogEntry object itself rather than its id.
     */
    override fun invoke() {
        selectEntry()
    }

    fun selectEntry() {
        setSelectedResponse(selected, entry)
    }
}
