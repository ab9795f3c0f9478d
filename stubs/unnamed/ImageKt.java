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
}
