// Stands in for RowScope.weight under the readable name decompiled files call: weight$default(scope, modifier, weight, fill, mask, marker).
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

public final class WeightKt {
    private WeightKt() {
    }

    public static Modifier weight$default(RowScope scope, Modifier m, float weight, boolean fill, int mask, Object marker) {
        return ((RowScope) AdaptKt.uw(scope)).weight((Modifier) AdaptKt.uw(m), weight, (mask & 2) != 0 || fill);
    }
}
