// Stands in for androidx.compose.foundation.layout.WindowInsetsSides under the readable name TopicContentSheetKt calls: the sheet's side is the bottom.
package unnamed;

public final class InsetSides {
    public static final Companion Companion = new Companion();

    private InsetSides() {
    }

    public static final class Companion {
        public int getSheetSides() {
            return WindowInsetsSides.Companion.getBottom();
        }
    }
}
