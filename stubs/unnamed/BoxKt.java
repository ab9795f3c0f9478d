// Stands in for androidx.compose.foundation.layout.BoxKt under the readable names decompiled files call: Box(modifier), boxPolicy and j = maybeCachedBoxMeasurePolicy.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    private BoxKt() {
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        androidx.compose.foundation.layout.BoxKt.Box((Modifier) AdaptKt.uw(modifier), composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static MeasurePolicy j(Alignment alignment, boolean propagateMinConstraints) {
        return boxPolicy((Alignment) AdaptKt.uw(alignment), propagateMinConstraints);
    }
}
