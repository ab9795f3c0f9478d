// Stands in for androidx.compose.foundation.layout.RowKt under the names decompiled files call: rowPolicy and e = rowMeasurePolicy.
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Forwards to the foundation rowMeasurePolicy, with e as a second name for rowPolicy.
 */
public final class RowKt {
    private RowKt() {
    }

    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return androidx.compose.foundation.layout.RowKt.rowMeasurePolicy((Arrangement.Horizontal) AdaptKt.uw(arrangement),
                (Alignment.Vertical) AdaptKt.uw(alignment), composer, changed);
    }

    public static MeasurePolicy e(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowPolicy(arrangement, alignment, composer, changed);
    }
}
