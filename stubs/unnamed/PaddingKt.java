// Stands in for androidx.compose.foundation.layout.PaddingKt under the forms decompiled files call (Dp paddings as floats, R8 letters as mog), handing on to mog.
package unnamed;

import androidx.compose.ui.Modifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    public static Modifier padding(Modifier m, float horizontal, float vertical) {
        return mog.q(m, horizontal, vertical);
    }

    public static androidx.compose.foundation.layout.PaddingValues g(float horizontal, float vertical) {
        return mog.h(horizontal, vertical, 0, null);
    }

    /** PaddingValues(horizontal, vertical)$default by the name AuthorRepliesSheetKt calls. */
    public static androidx.compose.foundation.layout.PaddingValues paddingValuesDefault(float horizontal, float vertical, int mask, Object marker) {
        return mog.h(horizontal, vertical, mask, marker);
    }

    /** PaddingValues(horizontal, vertical)$default under its R8 letter (BoardManagersSheetKt). */
    public static androidx.compose.foundation.layout.PaddingValues h(float horizontal, float vertical, int mask, Object marker) {
        return mog.h(horizontal, vertical, mask, marker);
    }

    public static androidx.compose.foundation.layout.PaddingValues j(float start, float top, float end, float bottom, int mask, Object marker) {
        return mog.j(start, top, end, bottom, mask, marker);
    }

    public static Modifier r(Modifier m, float horizontal, float vertical, int mask, Object marker) {
        return mog.r(m, horizontal, vertical, mask, marker);
    }

    public static Modifier t(Modifier m, float start, float top, float end, float bottom, int mask, Object marker) {
        return mog.t(m, start, top, end, bottom, mask, marker);
    }

    /** padding(all), by name. */
    public static Modifier padding(Modifier m, float all) {
        return p(m, all);
    }

    /** padding(all). */
    public static Modifier p(Modifier m, float all) {
        return mog.q(m, all, all);
    }
}
