// Stands in for androidx.compose.foundation.layout.PaddingKt under the readable name Modifiers some decompiled files call: the padding $default forms, handing on to mog.
package unnamed;

import androidx.compose.ui.Modifier;

public final class Modifiers {
    private Modifiers() {
    }

    public static Modifier padding(Modifier m, float horizontal, float vertical, int mask, Object marker) {
        return mog.r(m, horizontal, vertical, mask, marker);
    }

    public static Modifier padding$default(Modifier m, float start, float top, float end, float bottom, int mask, Object marker) {
        return mog.t(m, start, top, end, bottom, mask, marker);
    }
}
