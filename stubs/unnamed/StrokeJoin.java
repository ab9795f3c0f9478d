// Stands in for androidx.compose.ui.graphics.StrokeJoin's Companion (mangled getters) as icon files call it without import: the join as its int (a, getBevel = Bevel; getMiter, getDefault = Miter).
package unnamed;

public class StrokeJoin {
    public static final Companion Companion = new Companion();
    public static final Companion b = Companion;

    StrokeJoin() {
    }

    public static final class Companion {
        public int a() {
            return lan.b.a();
        }

        public int getBevel() {
            return a();
        }

        public int getMiter() {
            return androidx.compose.ui.graphics.vector.VectorKt.getDefaultStrokeLineJoin();
        }

        public int getDefault() {
            return getMiter();
        }
    }
}
