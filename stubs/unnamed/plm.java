// Stands in for R8's androidx.compose.foundation.layout.SpacerKt (a = Spacer).
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class plm {
    private plm() {
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer((Modifier) AdaptKt.uw(modifier), composer, changed);
    }
}
