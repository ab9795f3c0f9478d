package unnamed

import androidx.tracing.Trace

/**
 * Run [block] inside a trace section. The section name is only evaluated
 * when tracing is enabled.
 */
inline fun <T> traceLazy(section: () -> String, block: () -> T): T {
    // Read once, so the end call always matches the begin call even if tracing changes state while
    // block runs.
    val enabled = Trace.isEnabled()
    if (enabled) Trace.beginSection(section())
    try {
        return block()
    } finally {
        if (enabled) Trace.endSection()
    }
}

/** Run [block] inside a trace section named [name]. */
inline fun <T> trace(name: String, block: () -> T): T {
    Trace.beginSection(name)
    try {
        return block()
    } finally {
        Trace.endSection()
    }
}

/**
 * Run [block] inside an async trace section. The name and cookie are only
 * evaluated when tracing is enabled.
 */
inline fun <T> traceAsyncLazy(name: () -> String, cookie: () -> Int, block: () -> T): T {
    val enabled = Trace.isEnabled()
    // The name and cookie are computed only when tracing is on, and the end call reuses the same
    // pair as the begin call.
    val n = if (enabled) name() else null
    val c = if (enabled) cookie() else 0
    if (n != null) Trace.beginAsyncSection(n, c)
    try {
        return block()
    } finally {
        if (n != null) Trace.endAsyncSection(n, c)
    }
}

/** Run a suspend [block] inside an async trace section. */
suspend inline fun <T> traceAsync(methodName: String, cookie: Int, block: suspend () -> T): T {
    Trace.beginAsyncSection(methodName, cookie)
    try {
        return block()
    } finally {
        Trace.endAsyncSection(methodName, cookie)
    }
}
