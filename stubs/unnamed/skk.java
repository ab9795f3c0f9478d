// Stands in for R8's androidx.compose.foundation.ScrollKt (f = rememberScrollState, m = verticalScroll$default).
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class skk {
    private skk() {
    }

    public static ScrollState f(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }

    public static qxe m(Modifier modifier, ScrollState state, boolean enabled, FlingBehavior flingBehavior,
            boolean reverseScrolling, int mask, Object marker) {
        // Mask bit 4 is not read, so flingBehavior is not reset to null the way
        // verticalScroll$default does.
        return new qxe(ScrollKt.verticalScroll((Modifier) AdaptKt.uw(modifier), state, (mask & 2) != 0 || enabled,
                flingBehavior, (mask & 8) == 0 && reverseScrolling));
    }
}
