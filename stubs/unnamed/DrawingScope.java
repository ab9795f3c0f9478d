// Stands in for androidx.compose.ui.graphics.GraphicsLayerScope, the receiver of LayoutElement's layer block.
package unnamed;

public interface DrawingScope extends androidx.compose.ui.graphics.GraphicsLayerScope {
}
