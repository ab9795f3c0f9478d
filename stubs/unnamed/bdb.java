// Stands in for R8's androidx.compose.foundation.ImageKt (e = Image(painter, ...)).
package unnamed;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class bdb {
    private bdb() {
    }

    public static void e(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, bx3 colorFilter, Composer composer, int changed, int defaults) {
        // Takes the color filter as a bx3 and passes on its r field, or null for a null bx3, where
        // the real Image takes a ColorFilter itself.
        ImageKt.Image(painter, contentDescription, (Modifier) AdaptKt.uw(modifier), (Alignment) AdaptKt.uw(alignment),
                (ContentScale) AdaptKt.uw(contentScale), alpha, colorFilter == null ? null : (ColorFilter) colorFilter.r,
                composer, changed, defaults);
    }
}
