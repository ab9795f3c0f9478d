/*
 * Forwards two calls to SharedViews: card passes every argument through as is, while pageHeader
 * first converts its untyped callbacks and slots through SharedViews.callback and
 * SharedViews.slot, and wraps the modifier in qxe and the composer with im4.w.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The About page calls the shared card and page header under this facade; they are the
 * SharedViews statics.
 */
public final class SharedViewsKt {
    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private SharedViewsKt() {
    }

    public static void card(Object onClick, Modifier modifier, Object horizontalPadding, float contentPadding,
            boolean elevated, float verticalPadding, float spacing, Object content, Composer composer, int changed,
            int defaults) {
        SharedViews.card(onClick, modifier, horizontalPadding, contentPadding, elevated, verticalPadding, spacing,
                content, composer, changed, defaults);
    }

    public static void pageHeader(String title, Object onBack, String subtitle, Object onClick, boolean centered,
            int titleSize, long containerColor, Modifier modifier, float minHeight, Object navigationIcon,
            int subtitleSize, Object onTitleClick, Object actions, Composer composer, int changed, int changed1,
            int defaults) {
        // A null modifier is passed on as null instead of being wrapped in qxe; the changed,
        // changed1 and defaults masks go through untouched.
        SharedViews.pageHeader(title, SharedViews.callback(onBack), subtitle, SharedViews.callback(onClick), centered,
                titleSize, containerColor, modifier == null ? null : new qxe(modifier), minHeight,
                SharedViews.slot(navigationIcon), subtitleSize, SharedViews.callback(onTitleClick),
                SharedViews.slot(actions), im4.w(composer), changed, changed1, defaults);
    }
}
