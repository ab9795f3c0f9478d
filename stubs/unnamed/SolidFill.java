// Stands in for androidx.compose.ui.graphics.SolidColor under the readable name SolidFill.
package unnamed;

public final class SolidFill extends SolidColor {
    public SolidFill(long color, Object marker) {
        super(color, marker);
    }
}
