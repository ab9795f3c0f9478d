// Stands in for R8's androidx.compose.foundation.layout.ColumnKt (b = columnMeasurePolicy).
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class iz3 {
    private iz3() {
    }

    public static b7e b(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new b7e(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) AdaptKt.uw(arrangement),
                (Alignment.Horizontal) AdaptKt.uw(alignment), composer, changed));
    }
}
