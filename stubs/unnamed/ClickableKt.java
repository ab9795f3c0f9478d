// Stands in for androidx.compose.foundation.ClickableKt under the form decompiled files call: clickable$default (foundation 1.8+ shape), handing on to im3.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    private ClickableKt() {
    }

    public static Modifier clickable$default(Modifier m, boolean enabled, String onClickLabel, Role role, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        return im3.r(m, enabled, onClickLabel, role == null ? null : role.v, interactionSource, onClick, mask, marker);
    }

    /** clickable$default under its R8 letter (AboutScreenKt). */
    public static Modifier r(Modifier m, boolean enabled, String onClickLabel, Role role, Object interactionSource,
            Function0 onClick, int mask, Object marker) {
        return clickable$default(m, enabled, onClickLabel, role, interactionSource, onClick, mask, marker);
    }

    /** clickable(enabled, onClick) as PostFileAttachmentsKt calls it, with the composer. */
    public static Modifier r(Modifier m, Object indication, boolean unused, boolean enabled, Function0 onClick,
            androidx.compose.runtime.Composer composer, int changed, int mask) {
        return im3.r(m, enabled, null, null, null, onClick, 0, null);
    }
}
