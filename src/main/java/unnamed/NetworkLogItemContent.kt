/*
 * Renders one row of a lazy list of network log entries. The row compares its entry with the
 * selected request id to decide the highlight. It colours the summary red for failed requests, and
 * a click stores the entry in the selected-entry state through SelectEntryAction. A divider
 * follows each row.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NetworkLogItemContent(
    private val items: List<LogEntry>,
    private val selectedId: MutableState<Long?>,
    private val selectedEntry: MutableState<LogEntry?>,
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val entry = items[index]
        val selected = getSelectedRequestId(selectedId)
        val highlight = selected != null && entry.id == selected
        val background = if (highlight) {
            Color.Cyan.copy(alpha = 0.23f)
        } else {
            Color.Transparent
        }
        // A missing status code counts as 0, so an entry with no code and no error is shown as a
        // success; for example, 404 turns the text red and 302 does not.
        val isError = entry.error != null || (entry.statusCode ?: 0) >= 400
        val color = if (isError) Color(0xFFFF8C8C) else Color.White

        Column(
            Modifier
                .fillMaxWidth()
                .background(color = background)
                .clickable(onClick = remember(entry) { SelectEntryAction(entry, selectedEntry) })
                .padding(10.dp)
        ) {
            Text(text = getSummaryText(entry), color = color, fontSize = 12.sp)
            Text(
                text = entry.url,
                color = Color.White.copy(alpha = 0.75f),
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        HorizontalDivider(color = Color.White.copy(alpha = 0.12f))
    }
}
