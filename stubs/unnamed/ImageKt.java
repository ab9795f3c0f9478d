// Stands in for androidx.compose.material3.IconKt under the readable name ImageKt some decompiled files call: Icon(ImageVector) at the composer level.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ImageKt {
    private ImageKt() {
    }

    public static void Icon(Object imageVector, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        Material3Kt.dabK(imageVector, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** e = foundation's Image(Painter) (AboutScreenKt). */
    public static void e(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha,
            androidx.compose.ui.graphics.ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha,
                colorFilter, composer, changed, defaults);
    }
}
