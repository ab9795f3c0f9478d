/*
 * Builds the two-tone franc-sign icon once as a single black-filled path on a 24 by 24 viewport
 * and keeps it in a static field. The getter returns the stored ImageVector when there is one;
 * otherwise it traces the outline, passes the nodes to a builder and saves the result.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class CurrencyFrancIcon {
    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    public static final ImageVector getCurrencyFrancIcon(Icons.TwoTone $this$CurrencyFranc) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder $this$CurrencyFranc_u24lambda_u2419 = new ImageVector.Builder("TwoTone.CurrencyFranc", DpFactory.dp(24.0f), DpFactory.dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int id = ImageVectorId.generateId();
        SolidColor fill$iv = new SolidColor(ColorValue.Companion.getBlack(), null);
        int cap$iv = StrokeCap.Companion.getButt();
        int join$iv = StrokeJoin.Companion.getMiter();
        PathBuilder path$iv = new PathBuilder();
        // From (18,5) the pen goes to (18,3) and (7,3), then down the stem to (7,16). A crossbar
        // spans x 5 to 9 at y 16 to 18. The stem ends at y 21. A second bar runs from x 9 to 13 at
        // y 16 to 18, a middle bar reaches x 17 at y 11 to 13, and close() returns to (18,5).
        path$iv.moveTo(18.0f, 5.0f);
        path$iv.lineToRelative(0.0f, -2.0f);
        path$iv.lineToRelative(-11.0f, 0.0f);
        path$iv.lineToRelative(0.0f, 13.0f);
        path$iv.lineToRelative(-2.0f, 0.0f);
        path$iv.lineToRelative(0.0f, 2.0f);
        path$iv.lineToRelative(2.0f, 0.0f);
        path$iv.lineToRelative(0.0f, 3.0f);
        path$iv.lineToRelative(2.0f, 0.0f);
        path$iv.lineToRelative(0.0f, -3.0f);
        path$iv.lineToRelative(4.0f, 0.0f);
        path$iv.lineToRelative(0.0f, -2.0f);
        path$iv.lineToRelative(-4.0f, 0.0f);
        path$iv.lineToRelative(0.0f, -3.0f);
        path$iv.lineToRelative(8.0f, 0.0f);
        path$iv.lineToRelative(0.0f, -2.0f);
        path$iv.lineToRelative(-8.0f, 0.0f);
        path$iv.lineToRelative(0.0f, -6.0f);
        path$iv.close();
        ImageVector build = ImageVector.Builder.addPath$default($this$CurrencyFranc_u24lambda_u2419, path$iv.getNodes(), id, "", fill$iv, 1.0f, null, 1.0f, 1.0f, cap$iv, join$iv, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Stored before returning, so every later call takes the early return.
        cachedIcon = build;
        return build;
    }
}
