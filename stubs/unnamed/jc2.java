// Stands in for R8's androidx.compose.foundation.layout.BoxKt (j = maybeCachedBoxMeasurePolicy, c = Box(modifier)).
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class jc2 {
    private jc2() {
    }

    public static b7e j(Alignment alignment, boolean propagateMinConstraints) {
        return new b7e(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) AdaptKt.uw(alignment), propagateMinConstraints));
    }

    public static void c(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box((Modifier) AdaptKt.uw(modifier), composer, changed);
    }
}
