/*
 * Keeps the activity's fully drawn report pending while the suspending block runs.
 */
package unnamed

import androidx.activity.FullyDrawnReporter

suspend inline fun FullyDrawnReporter.reportWhenComplete(block: suspend () -> Unit) {
    addReporter()

    if (isFullyDrawn) return

    try {
        block()
    } finally {
        removeReporter()
    }
}
