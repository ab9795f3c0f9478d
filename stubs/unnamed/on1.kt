// Stands in for R8's androidx.compose.foundation.text.BasicTextKt (A = BasicText, foundation 1.8+ shape with autoSize, which 1.7.6 cannot apply).
@file:JvmName("on1")

package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text keeps its style's font size here; the real BasicText with autoSize scales the size to fit.
 */
@Composable @JvmName("A")
fun basicText(
    text: String, modifier: Modifier? = Modifier, style: kko? = null, onTextLayout: Function1<TextLayoutResult, Any?>? = null,
    overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
    color: ColorProducer? = null, autoSize: w2o? = null,
) = BasicText(
    text, (modifier ?: Modifier).u(), style?.r as TextStyle? ?: TextStyle.Default, fn(onTextLayout), overflow, softWrap,
    maxLines, minLines, color,
)
