// Stands in for the SharedViews entry points as the readable-name sheets (TopicContentSheetKt, BoardManagersSheetKt) call them, with real Compose types: import unnamed.SheetViews.SharedViews.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SheetViews {
    private SheetViews() {
    }

    /** ScopeUpdateScope as the sheets type it: the restart block gets a ReadableNames.Composer (ReadableNames.RecomposeScope). */
    public interface ScopeUpdateScope {
        void updateScope(kotlin.jvm.functions.Function2<? super ReadableNames.Composer, ? super Integer, kotlin.Unit> block);
    }

    public static final class SharedViews {
        private SharedViews() {
        }

        public static void pageHeader(String title, Object onBack, String subtitle, Object onClick, boolean centered,
                int titleSize, long containerColor, Modifier modifier, float minHeight, Object navigationIcon,
                int subtitleSize, Object onTitleClick, Object actions, Composer composer, int changed, int changed1,
                int defaults) {
            SharedViewsKt.pageHeader(title, onBack, subtitle, onClick, centered, titleSize, containerColor, modifier,
                    minHeight, navigationIcon, subtitleSize, onTitleClick, actions, composer, changed, changed1, defaults);
        }

        public static void emptyState(zfb icon, String message, String hint, Composer composer, int changed, int defaults) {
            unnamed.SharedViews.emptyState(icon, message, hint, im4.w(composer), changed, defaults);
        }
    }
}
