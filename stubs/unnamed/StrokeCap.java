// Stands in for androidx.compose.ui.graphics.StrokeCap's Companion (mangled getters) as icon files call it without import: the cap as its int, Butt (a, getButt, getDefault).
package unnamed;

public class StrokeCap {
    public static final Companion Companion = new Companion();
    public static final Companion b = Companion;

    StrokeCap() {
    }

    public static final class Companion {
        public int a() {
            return androidx.compose.ui.graphics.vector.VectorKt.getDefaultStrokeLineCap();
        }

        public int getButt() {
            return a();
        }

        public int getDefault() {
            return a();
        }
    }
}
