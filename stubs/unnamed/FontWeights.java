// Stands in for androidx.compose.ui.text.font.FontWeight's Companion under the readable name decompiled files use (FontWeights.Companion).
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final Companion Companion = new Companion();

    private FontWeights() {
    }

    public static final class Companion {
        public FontWeight getBold() {
            return FontWeight.Companion.getBold();
        }

        public FontWeight getNormal() {
            return FontWeight.Companion.getNormal();
        }
    }
}
