// Stands in for androidx.compose.ui.graphics.Color's Companion (mangled getters) as files call it without import: colours as packed longs (a, getBlack = Black; w = White).
package unnamed;

public final class Color {
    public static final Companion Companion = new Companion();
    public static final Companion b = Companion;

    private Color() {
    }

    public static final class Companion {
        public long a() {
            return ColorValue.Companion.getBlack();
        }

        public long getBlack() {
            return a();
        }

        public long w() {
            return yw3.b.w();
        }
    }
}
