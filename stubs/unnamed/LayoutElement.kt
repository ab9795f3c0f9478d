// Stands in for androidx.compose.ui.layout.Placeable under the readable names FixedSizeModifier uses: get = getIntrinsicSize, placeAt = layoutContent (IntOffset packed), setMeasuredSize takes the packed IntSize.
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

abstract class LayoutElement : Placeable() {
    abstract fun getIntrinsicSize(measurable: MeasureConstraints): Int

    abstract fun layoutContent(position: Long, layer: Float, block: ((GraphicsLayerScope) -> Unit)?)

    override fun get(alignmentLine: AlignmentLine) = getIntrinsicSize(MeasureConstraints(alignmentLine))

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) = layoutContent(
        (position.x.toLong() shl 32) or (position.y.toLong() and 0xffffffffL), zIndex,
        layerBlock,
    )

    fun setMeasuredSize(size: Long) {
        measuredSize = IntSize((size shr 32).toInt(), size.toInt())
    }
}
