// Stands in for R8's androidx.compose.ui.res.PainterResources_androidKt (c = painterResource).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class hsg {
    private hsg() {
    }

    public static Painter c(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
