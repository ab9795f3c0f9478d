package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The app's HeaderTabs.kt under its R8 name: j = SMTHHeaderTabs at the composer level, k = its
 * indicator animation spec.
 */
public final class n1k {
    public static void j(List<String> tabs, int selectedIndex, Function1 onSelect, Modifier modifier, Function1 tabModifier,
            Function1 tabDot, Function1 tabBadge, Object pagerState, Composer composer, int changed, int defaults) {
        HeaderTabsKt.SMTHHeaderTabs(tabs, selectedIndex, onSelect, modifier, tabModifier, tabDot, tabBadge,
                (PagerState) AdaptKt.uw(pagerState), composer, changed, defaults);
    }

    public static qpp<Float> k() {
        return new qpp<>(HeaderTabsKt.getHeaderTabAnimationSpec());
    }
}
