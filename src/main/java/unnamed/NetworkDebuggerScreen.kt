/*
 * Shows the debugger's captured log as a Compose screen. It collects the debugger's enabled flag
 * and log list as state, filters the list by the trimmed query, and keys three effects on the
 * result: SyncSelectedEntry, ScrollToTopIfNeeded and ScrollToSelectedEntry. NetworkLogItemContent
 * renders the rows and is given selectedId and selectedEntry, and the detail panel reads
 * selectedEntry. Clearing and an entry's action both run in the composition's coroutine scope and
 * report back through the status text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The network debugger: the capture switch, a filter over method, URL and body, the newest
 * entries first and the selected entry's headers, body and error. 清除 empties the log; an entry
 * with an action (a cache's clear) runs it. While the filter has focus the list stays where it is.
 */
@Composable
fun NetworkDebuggerScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Keyed on the context, so the debugger is looked up again only when the context changes, not
    // on every recomposition.
    val debugger = remember(context) { NetworkDebugger.getOrCreate(context) }
    val enabled by debugger.enabled.collectAsState()
    val logs by debugger.logs.collectAsState()
    val filter = remember { mutableStateOf("") }
    val filterActive = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    val clearing = remember { mutableStateOf(false) }
    val selectedId = remember { mutableStateOf<Long?>(null) }
    val selectedEntry = remember { mutableStateOf<LogEntry?>(null) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val query = filter.value.trim()
    // A case-sensitive substring match: the query "GET" matches method "GET" but not "get". A null
    // body counts as empty, and a query that is blank after trimming shows every log.
    val entries = if (query.isEmpty()) logs else logs.filter { query in it.method || query in it.url || query in it.body.orEmpty() }
    // Restarts whenever the filtered list changes by equality, so the selection is checked against
    // the entries now shown.
    LaunchedEffect(entries) { SyncSelectedEntry(entries, selectedId)(this) }
    // Keyed on the id of the first entry. It reruns only when a different entry heads the list, as
    // when a new log arrives or the filter changes the head, and the key is null for an empty
    // list.
    LaunchedEffect(entries.firstOrNull()?.id) { ScrollToTopIfNeeded(entries, listState, filterActive, filter)(this) }
    // The id is copied into selectedId before scrolling, so the scroll sees the new selection.
    // When the selection is cleared to null, selectedId keeps its last value.
    LaunchedEffect(selectedEntry.value) {
        selectedEntry.value?.let { selectedId.value = it.id }
        ScrollToSelectedEntry(entries, listState, filterActive, selectedId)(this)
    }
    Column(Modifier.fillMaxSize().background(Color(0xFF1B1B1B))) {
        // The switch goes through setCapture. The clear button stays disabled while clearing is
        // true, and it empties the selection before launching, so the detail panel closes at once.
        AppTopBar("网络调试", onBack, actions = {
            Switch(enabled, { debugger.setCapture(it) }, Modifier.semantics { contentDescription = "记录网络请求" })
            TextButton(enabled = !clearing.value, onClick = {
                clearing.value = true
                selectedEntry.value = null
                scope.launch { ClearLogsAction({ ClearLogsReference(debugger)() }, status, clearing)(this) }
            }) { Text("清除") }
        })
        OutlinedTextField(
            filter.value, { filter.value = it },
            Modifier.fillMaxWidth().padding(horizontal = 10.dp).onFocusChanged { filterActive.value = it.isFocused },
            placeholder = { Text("筛选") }, singleLine = true,
        )
        if (status.value.isNotEmpty()) Text(status.value, Modifier.padding(10.dp), Color.White, 12.sp)
        // Both texts show whenever the filtered list is empty, including when a filter matches
        // nothing.
        if (entries.isEmpty()) Text(if (enabled) "暂无记录" else "未开启记录", Modifier.padding(10.dp), Color.White, 13.sp)
        val rows = NetworkLogItemContent(entries, selectedId, selectedEntry)
        LazyColumn(Modifier.weight(1f).fillMaxWidth(), listState) {
            // Rows are keyed by entry id, so each row keeps its place as new entries arrive; the
            // ids must be unique within the list.
            items(entries.size, key = { entries[it].id }) { with(rows) { renderItem(it) } }
        }
        // The panel shows the entry held in selectedEntry. It stays visible even when the filter
        // no longer matches that entry.
        selectedEntry.value?.let { entry ->
            Column(Modifier.fillMaxWidth().heightIn(max = 280.dp).verticalScroll(rememberScrollState()).padding(10.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${entry.method} ${entry.url}", Modifier.weight(1f), Color.White, 12.sp)
                    entry.retry?.let { action ->
                        TextButton(onClick = {
                            scope.launch {
                                // Cancellation is rethrown so that a cancelled scope ends the
                                // action rather than reporting it. Any other error goes to the
                                // status line, which shows 操作失败 when the error has no message.
                                try {
                                    action()
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    status.value = e.message ?: "操作失败"
                                }
                            }
                        }) { Text(if (entry.category == LogCategory.CACHE) "清除缓存" else "重试") }
                    }
                }
                // Parts appear in the order headers, error, body. Empty headers and bodies are
                // skipped, while the error shows whenever it is non-null.
                for (part in listOfNotNull(entry.headers.ifEmpty { null }, entry.error, entry.body?.ifEmpty { null }))
                    Text(part, Modifier.padding(top = 6.dp), Color.White.copy(alpha = 0.85f), 11.sp, fontFamily = FontFamily.Monospace)
            }
        }
    }
}
