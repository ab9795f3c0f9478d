/*
 * Draws a collapsible style panel on the right edge. Its controls read current values from
 * AppState and write changes through AppViewModel. A single saved flag chooses between a small
 * handle and the open panel. Each setting row is built by Choices, which maps a tapped chip's
 * index back to a value by theme-list position, by enum ordinal, or through a fixed list of font
 * size levels.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvolix.smth.AppState
import com.renvolix.smth.AppViewModel

/** Whether the topic cards leave out their summaries (the style panel's 显示摘要 off); the root provides it. */
val LocalHidesTopicSummary = staticCompositionLocalOf { false }

/**
 * The style panel, shown while browsing with 设置 → 样式设置窗口 on: an arrow at the right edge
 * opens it, a right swipe or 收起 closes it. Its choices (the theme of the time of day, 字体选择, 字号,
 * 排版松紧, 卡片样式, 显示摘要) apply at once and are kept.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StylePanel(viewModel: AppViewModel, state: AppState) {
    // The flag is saved across recreation, so an open panel stays open after rotation. It starts
    // closed.
    var open by rememberSaveable { mutableStateOf(false) }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterEnd) {
        val shape = RoundedCornerShape(topStart = 12.dp, bottomStart = 12.dp)
        if (!open) {
            // The handle shows only a glyph, so the semantics description tells screen readers
            // what it does.
            Surface({ open = true }, Modifier.semantics { contentDescription = "展开样式设置" }, shape = shape, shadowElevation = 4.dp) {
                Text("‹", Modifier.padding(horizontal = 8.dp, vertical = 16.dp), fontSize = 20.sp)
            }
            // Leaving the Box early means the panel below is composed only while it is open.
            return@Box
        }
        // pointerInput keyed on Unit installs the detector once. The detector checks each drag
        // event's horizontal amount on its own: a single event moving more than 12 px to the right
        // closes the panel. A slow swipe whose events each stay at or under 12 px does not close
        // it.
        Surface(Modifier.width(240.dp).pointerInput(Unit) { detectHorizontalDragGestures { _, drag -> if (drag > 12f) open = false } }, shape = shape, shadowElevation = 4.dp) {
            Column(Modifier.padding(12.dp).verticalScroll(rememberScrollState())) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("样式设置", Modifier.weight(1f), fontSize = 17.sp)
                    TextButton({ open = false }) { Text("收起") }
                }
                // indexOf gives -1 when the current theme is not in the list, and Choices then
                // marks no chip. A pick replaces the day theme during daytime and the night theme
                // otherwise, so the other slot keeps its value.
                val themes = ThemeCatalog.availableThemes()
                Choices("主题", themes.map(::themeDisplayName), themes.indexOf(state.theme)) {
                    if (state.isDaytime) viewModel.setDayTheme(themes[it]) else viewModel.setNightTheme(themes[it])
                }
                Choices("字体选择", listOf("黑体", "宋体"), state.readingFont.ordinal) { viewModel.setReadingFont(FontFamilyKind.entries[it]) }
                // Label position maps to a level: tapping 大 at index 2 sends setFontSize(2). A
                // stored level outside -2, 0, 2 and 4 gives -1 and marks no chip.
                val sizes = listOf(-2, 0, 2, 4)
                Choices("字号", listOf("小", "标准", "大", "特大"), sizes.indexOf(state.fontSize.level)) { viewModel.setFontSize(sizes[it]) }
                Choices("排版松紧", listOf("紧凑", "标准", "宽松"), state.postTypography.density.ordinal) { viewModel.setDensity(SpacingDensity.entries[it]) }
                Choices("卡片样式", listOf("圆角", "扁平"), state.cardStyle.ordinal) { viewModel.setCardStyle(ShapeStyle.entries[it]) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("显示摘要", Modifier.weight(1f))
                    // The switch shows the inverse of the stored flag. Turning it on calls
                    // setHidesTopicSummary(false), so summaries are shown.
                    Switch(!state.hidesTopicSummary, { viewModel.setHidesTopicSummary(!it) }, Modifier.semantics { contentDescription = "显示摘要" })
                }
            }
        }
    }
}

/** A choice of the panel: its [title] over one chip per label, [selected] marked. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Choices(title: String, labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Text(title, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.secondary, fontSize = 13.sp)
    FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // A chip is marked only when its index equals selected, so -1 or an index past the labels
        // marks none. onSelect receives the index, not the label.
        labels.forEachIndexed { i, label -> FilterChip(i == selected, { onSelect(i) }, { Text(label) }) }
    }
}
