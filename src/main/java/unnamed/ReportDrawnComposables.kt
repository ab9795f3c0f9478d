package unnamed

import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect

/**
 * Reports the content as fully drawn once [predicate] returns true.
 *
 * Does nothing when there is no fully drawn reporter owner or reporter.
 */
@Composable
public fun ReportDrawnWhen(predicate: () -> Boolean) {
    // Without an owner or reporter the function returns before any effect is registered, so
    // nothing is reported.
    val reporter = LocalFullyDrawnReporterOwner.current
        ?.fullyDrawnReporter ?: return
    // The effect restarts whenever the reporter or predicate changes. If drawing is already
    // reported, there is nothing to watch.
    DisposableEffect(reporter, predicate) {
        if (reporter.isFullyDrawn) {
            NoOpDisposable()
        } else {
            val drawObserver = FullyDrawnWatcher(reporter, predicate)
            DisposeAction(drawObserver)
        }
    }
}

/**
 * Holds back the fully drawn report until [block] has completed.
 *
 * Does nothing when there is no fully drawn reporter owner or reporter.
 */
@Composable
@Suppress("unused")
public fun ReportDrawnAfter(block: suspend () -> Unit) {
    val reporter = LocalFullyDrawnReporterOwner.current
        ?.fullyDrawnReporter ?: return
    LaunchedEffect(block, reporter) {
        // Registering before checking isFullyDrawn holds the report back while block is pending.
        reporter.addReporter()
        // If already fully drawn after registering, don't run the block
        if (reporter.isFullyDrawn) return@LaunchedEffect
        try {
            block.invoke()
        } finally {
            reporter.removeReporter()
        }
    }
}

/**
 * Reports the content as fully drawn right away.
 *
 * Does nothing when there is no fully drawn reporter owner or reporter.
 */
@Composable
@Suppress("unused")
public fun ReportDrawn() = ReportDrawnWhen(AlwaysTrueCondition)
