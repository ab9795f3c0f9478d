// Stands in for androidx.compose.foundation.BackgroundKt under the forms decompiled files call (color as the packed long, $default, its R8 letter d), handing on to of1.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKt {
    private BackgroundKt() {
    }

    public static Modifier background(Modifier m, long color, Shape shape) {
        return of1.c(m, color, shape);
    }

    public static Modifier background$default(Modifier m, long color, Shape shape, int mask, Object marker) {
        return of1.d(m, color, shape, mask, marker);
    }

    public static Modifier d(Modifier m, long color, Shape shape, int mask, Object marker) {
        return of1.d(m, color, shape, mask, marker);
    }
}
