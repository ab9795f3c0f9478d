// Stands in for R8's androidx.compose.ui.ComposedModifierKt (n = materializeModifier).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class hm4 {
    private hm4() {
    }

    public static qxe n(Composer composer, Modifier modifier) {
        // Wraps the result in qxe, where the real materializeModifier returns the Modifier itself.
        return new qxe(ComposedModifierKt.materializeModifier(composer, (Modifier) AdaptKt.uw(modifier)));
    }
}
