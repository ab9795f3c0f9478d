// Stands in for androidx.compose.ui.text.font.FontWeight in files that call its Companion by R8 letters without importing it (c Bold, k Medium, m Normal, o SemiBold, as wl9): the real weight, wrapped.
package unnamed;

public final class FontWeight extends ShrunkWrapper {
    public static final Companion Companion = new Companion();

    private FontWeight(androidx.compose.ui.text.font.FontWeight w) {
        super(w);
    }

    public static final class Companion {
        public FontWeight c() {
            return new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getBold());
        }

        public FontWeight k() {
            return new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());
        }

        public FontWeight m() {
            return new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getNormal());
        }

        public FontWeight o() {
            return new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold());
        }
    }
}
