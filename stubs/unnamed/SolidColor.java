// Stands in for androidx.compose.ui.graphics.SolidColor as icon files construct it (the synthetic (long, marker) constructor javac cannot reach): held as the iim adapter.
package unnamed;

public class SolidColor {
    final iim b;

    public SolidColor(long color, Object marker) {
        b = new iim(color, marker);
    }
}
