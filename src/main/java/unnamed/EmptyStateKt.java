package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The author-replies sheet's empty and failed states are the shared empty state. */
public final class EmptyStateKt {
    private EmptyStateKt() {
    }

    public static void EmptyState(ImageVector icon, String title, String detail, Composer composer, int changed,
            int defaults) {
        SharedViews.emptyState(new zfb(icon), title, detail, im4.w(composer), changed, defaults);
    }
}
