// Stands in for the stability flag ($stable) the Compose compiler gives androidx.compose.ui.graphics.painter.Painter, as AboutScreenKt reads it.
package unnamed;

public final class Painter {
    public static final int $stable = 0;

    private Painter() {
    }
}
