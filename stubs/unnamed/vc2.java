// Stands in for R8's androidx.compose.foundation.layout.BoxWithConstraintsKt (d = BoxWithConstraints; the content gets a wc2).
package unnamed;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class vc2 {
    private vc2() {
    }

    public static void d(Modifier modifier, Alignment contentAlignment, boolean propagateMinConstraints, Object content,
            Composer composer, int changed, int defaults) {
        BoxWithConstraintsKt.BoxWithConstraints((Modifier) AdaptKt.uw(modifier), (Alignment) AdaptKt.uw(contentAlignment),
                propagateMinConstraints, AdaptKt.cl(content), composer, changed, defaults);
    }
}
