// Stands in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType under the readable name PathFillRule (getDefault).
package unnamed;

public final class PathFillRule extends VectorKt {
}
