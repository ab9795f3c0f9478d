// Stands in for androidx.compose.material3.DividerKt under the readable name AuthorRepliesSheetKt calls (HorizontalDivider with Dp/Color as float/long), handing on to Material3Kt.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DividerKt {
    private DividerKt() {
    }

    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        Material3Kt.ev6G(modifier, thickness, color, composer, changed, defaults);
    }
}
