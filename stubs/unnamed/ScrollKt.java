// Stands in for androidx.compose.foundation.ScrollKt in files that do not import it: rememberScrollState and verticalScroll$default (a synthetic method javac cannot call).
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScrollKt {
    private ScrollKt() {
    }

    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    public static Modifier verticalScroll$default(Modifier m, ScrollState state, boolean enabled, FlingBehavior flingBehavior,
            boolean reverseScrolling, int mask, Object marker) {
        return androidx.compose.foundation.ScrollKt.verticalScroll((Modifier) AdaptKt.uw(m), state, (mask & 2) != 0 || enabled,
                flingBehavior, (mask & 8) == 0 && reverseScrolling);
    }
}
