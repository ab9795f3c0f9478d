// Stands in for TextAutoSize and BasicText's autoSize (foundation 1.8+), absent in Compose 1.7.6: the text steps down from the largest size until it fits.
@file:JvmName("TextAutoSizeStandIn")

package androidx.compose.foundation.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextAutoSize private constructor(val minFontSize: TextUnit, val maxFontSize: TextUnit, val stepSize: TextUnit) {
    companion object {
        fun StepBased(minFontSize: TextUnit = 12.sp, maxFontSize: TextUnit = 112.sp, stepSize: TextUnit = 0.25.sp) =
            TextAutoSize(minFontSize, maxFontSize, stepSize)
    }
}

@Composable
fun BasicText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    color: ColorProducer? = null,
    autoSize: TextAutoSize?,
) {
    var size by remember(text, style, autoSize) { mutableStateOf(autoSize?.maxFontSize ?: style.fontSize) }
    BasicText(text, modifier, style.copy(fontSize = size), { layout ->
        val next = autoSize?.let { size.value - it.stepSize.value }
        // An overflowing layout lowers the size by one step and lays the text out again, so
        // onTextLayout also sees the oversized passes. Foundation's BasicText settles the size
        // within a single measure.
        if (next != null && layout.hasVisualOverflow && next >= autoSize.minFontSize.value) size = next.sp
        onTextLayout?.invoke(layout)
    }, overflow, softWrap, maxLines, minLines, color)
}
