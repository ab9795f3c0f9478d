// Stands in for androidx.compose.foundation.selection.SelectableKt under the form decompiled files call: selectable$default (foundation 1.8+ shape), handing on to nxk.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class SelectableKt {
    private SelectableKt() {
    }

    public static Modifier selectable$default(Modifier m, boolean selected, boolean enabled, Role role, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        return nxk.g(m, selected, enabled, role == null ? null : role.v, interactionSource, onClick, mask, marker);
    }
}
