// Stands in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType under the readable name VectorDefaults (getDefaultFillType).
package unnamed;

public final class VectorDefaults extends VectorKt {
}
