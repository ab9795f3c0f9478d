// Stands in for androidx.compose.foundation.layout.RowScope in files that call its weight$default by R8 letter without importing it: m = weight$default (as jxj.m).
package unnamed;

import androidx.compose.ui.Modifier;

public final class RowScope {
    private RowScope() {
    }

    public static Modifier m(androidx.compose.foundation.layout.RowScope scope, Modifier m, float weight, boolean fill, int mask, Object marker) {
        return WeightKt.weight$default(scope, m, weight, fill, mask, marker);
    }

    /** weight$default by name (UserProfileComposables). */
    public static Modifier weight(androidx.compose.foundation.layout.RowScope scope, Modifier m, float weight, boolean fill, int mask, Object marker) {
        return m(scope, m, weight, fill, mask, marker);
    }
}
