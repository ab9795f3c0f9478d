// Stands in for androidx.compose.ui.graphics.vector.PathBuilder under the readable name VectorPathBuilder.
package unnamed;

public final class VectorPathBuilder extends PathBuilder {
}
