// Stands in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType under the readable name ImageVectorId (c, nextId and generateId; the icon files pass it as the path fill type).
package unnamed;

public final class ImageVectorId extends VectorKt {
}
