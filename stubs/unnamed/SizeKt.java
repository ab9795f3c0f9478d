// Stands in for androidx.compose.foundation.layout.SizeKt under the forms decompiled files call ($default, Dp sizes as floats, R8 letters as v2m), handing on to v2m.
package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Every method passes its arguments unchanged to a v2m method, except the two-argument
 * fillMaxWidth and c, which add a zero mask and a null marker.
 */
public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxWidth$default(Modifier m, float fraction, int mask, Object marker) {
        return v2m.h(m, fraction, mask, marker);
    }

    /** fillMaxWidth$default by the name AuthorRepliesSheetKt calls. */
    public static Modifier fillMaxWidthDefault(Modifier m, float fraction, int mask, Object marker) {
        return v2m.h(m, fraction, mask, marker);
    }

    public static Modifier fillMaxHeight$default(Modifier m, float fraction, int mask, Object marker) {
        return v2m.d(m, fraction, mask, marker);
    }

    public static Modifier fillMaxSize$default(Modifier m, float fraction, int mask, Object marker) {
        return v2m.f(m, fraction, mask, marker);
    }

    /** fillMaxWidth$default and width by the names UserProfileComposables calls. */
    public static Modifier fillMaxWidth(Modifier m, float fraction, int mask, Object marker) {
        return v2m.h(m, fraction, mask, marker);
    }

    public static Modifier width(Modifier m, float width) {
        return v2m.B(m, width);
    }

    public static Modifier height(Modifier m, float height) {
        return v2m.i(m, height);
    }

    public static Modifier size(Modifier m, float size) {
        return v2m.w(m, size);
    }

    public static Modifier size(Modifier m, float width, float height) {
        return v2m.y(m, width, height);
    }

    public static Modifier f(Modifier m, float fraction, int mask, Object marker) {
        return v2m.f(m, fraction, mask, marker);
    }

    public static Modifier h(Modifier m, float fraction, int mask, Object marker) {
        return v2m.h(m, fraction, mask, marker);
    }

    public static Modifier k(Modifier m, float min, float max, int mask, Object marker) {
        return v2m.k(m, min, max, mask, marker);
    }

    public static Modifier w(Modifier m, float size) {
        return v2m.w(m, size);
    }

    /** The sheets' forms: fillMaxHeight$default, fillMaxWidth(fraction), and c = fillMaxHeight(fraction). */
    public static Modifier fillMaxHeight(Modifier m, float fraction, int mask, Object marker) {
        return v2m.d(m, fraction, mask, marker);
    }

    public static Modifier fillMaxWidth(Modifier m, float fraction) {
        return v2m.h(m, fraction, 0, null);
    }

    public static Modifier c(Modifier m, float fraction) {
        return v2m.d(m, fraction, 0, null);
    }
}
