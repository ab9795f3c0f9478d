/*
 * Lays out one or two children in a row as wide as the incoming max width. With one child, that
 * child is forced to the full width. With two, the second child first reserves its minimum
 * intrinsic width. The first then takes up to its maximum intrinsic width from what remains, and
 * the second child may use whatever is left.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

// Places the first item at the start and the optional second item at the end, 10dp apart.
private object TwoItemMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val first = measurables.first()
        val second = measurables.getOrNull(1)
        val gap = if (second == null) 0 else 10.dp.roundToPx()
        val available = (constraints.maxWidth - gap).coerceAtLeast(0)
        // Example: maxWidth is 300px and the gap is 30px (10dp at density 3), so available is 270.
        // A second child with a minimum width of 80 reserves 80. A first child with a maximum
        // width of 250 is capped to 190, so the second child measures with a limit of 80.
        val reservedRight = second?.minIntrinsicWidth(Int.MAX_VALUE)?.coerceAtMost(available) ?: 0
        val leftWidth = if (second == null) {
            available
        } else {
            first.maxIntrinsicWidth(Int.MAX_VALUE).coerceAtMost(available - reservedRight)
        }
        val leftPlaceable = first.measure(constraints.copy(minWidth = leftWidth, maxWidth = leftWidth, minHeight = 0))
        val rightPlaceable = second?.measure(constraints.copy(minWidth = 0, maxWidth = available - leftWidth, minHeight = 0))
        val height = maxOf(leftPlaceable.height, rightPlaceable?.height ?: 0)
        return layout(constraints.maxWidth, height) {
            leftPlaceable.place(0, 0)
            rightPlaceable?.place(constraints.maxWidth - rightPlaceable.width, 0)
        }
    }
}
