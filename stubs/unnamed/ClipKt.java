// Stands in for androidx.compose.ui.draw.ClipKt under its R8 letter in files that do not import it: a = clip, handing on to tm3.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ClipKt {
    private ClipKt() {
    }

    public static Modifier a(Modifier m, Shape shape) {
        return tm3.a(m, shape);
    }
}
