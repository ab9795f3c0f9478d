// Stands in for R8's androidx.compose.foundation.CanvasKt (d = Canvas; onDraw gets an ia7).
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class m23 {
    private m23() {
    }

    public static void d(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        CanvasKt.Canvas((Modifier) AdaptKt.uw(modifier), FoundationKt.drawBlock(onDraw), composer, changed);
    }
}
