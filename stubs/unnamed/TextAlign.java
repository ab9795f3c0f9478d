// Stands in for androidx.compose.ui.text.style.TextAlign under the readable form AboutScreenKt calls (Companion.a = Center, h = box), as h2o.
package unnamed;

public final class TextAlign {
    public static final h2o.a Companion = h2o.b;

    private TextAlign() {
    }

    public static androidx.compose.ui.text.style.TextAlign h(int v) {
        return h2o.h(v);
    }
}
