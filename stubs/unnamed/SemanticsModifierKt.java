// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt under the form decompiled files call: semantics$default.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class SemanticsModifierKt {
    private SemanticsModifierKt() {
    }

    public static Modifier semantics$default(Modifier m, boolean mergeDescendants, Function1 properties, int mask, Object marker) {
        return androidx.compose.ui.semantics.SemanticsModifierKt.semantics((Modifier) AdaptKt.uw(m), (mask & 1) == 0 && mergeDescendants,
                properties);
    }
}
