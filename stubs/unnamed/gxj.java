// Stands in for R8's androidx.compose.foundation.layout.RowKt (e = rowMeasurePolicy).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class gxj {
    private gxj() {
    }

    public static b7e e(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        // Wraps the measure policy in b7e, where the real rowMeasurePolicy returns the policy
        // itself.
        return new b7e(RowKt.rowMeasurePolicy((Arrangement.Horizontal) AdaptKt.uw(arrangement),
                (Alignment.Vertical) AdaptKt.uw(alignment), composer, changed));
    }
}
