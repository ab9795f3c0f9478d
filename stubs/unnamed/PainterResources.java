// Stands in for androidx.compose.ui.res.PainterResources_androidKt under the readable name AboutScreenKt calls (painterResource), as hsg.
package unnamed;

import androidx.compose.runtime.Composer;

public final class PainterResources {
    private PainterResources() {
    }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer, int changed) {
        return hsg.c(id, composer, changed);
    }
}
