package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** AccessibleActions under its R8 name: r = accessibleClickable, s = the full-width modifier of a list footer button. */
public final class b8p {
    public static qxe r(Modifier modifier, String label, boolean longPressOnly, boolean enabled, j1a<?> onClick,
            Composer composer, int changed, int defaults) {
        // Bit 2 of defaults leaves longPressOnly false, bit 4 leaves the action enabled.
        return AccessibleActions.accessibleClickable(modifier, label, (defaults & 2) == 0 && longPressOnly,
                (defaults & 4) != 0 || enabled, onClick, composer, changed, defaults & ~6);
    }

    public static qxe s(Modifier modifier) {
        return new qxe(SizeKt.fillMaxWidth$default(modifier, 0.0F, 1, null));
    }
}
