/*
 * Builds the rounded-style letter E icon once as a single black-filled path on a 24 by 24 viewport
 * and caches it in a static field. The getter checks the field first; on a miss it draws the
 * outline with absolute and relative segments, adds the path to a builder, stores the built vector
 * and returns it.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class EMobiledataIcon {
    // Built on first use, then reused.
    public static ImageVector cachedIcon;

    public static final ImageVector getEMobiledataIcon(Icons.Rounded $this$EMobiledata) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        // The viewport size equals the 24 dp size, so one path unit maps to one dp.
        ImageVector.Builder $this$EMobiledata_u24lambda_u2419 = new ImageVector.Builder("Rounded.EMobiledata", DpFactory.dp(24.0f), DpFactory.dp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int id = ImageVectorId.generateId();
        SolidColor fill$iv = new SolidColor(ColorValue.Companion.getBlack(), null);
        int cap$iv = StrokeCap.Companion.getButt();
        int join$iv = StrokeJoin.Companion.getMiter();
        PathBuilder path$iv = new PathBuilder();
        // The stem spans x 8 to 10. The pen goes from (16,8) through a 1-unit corner to (15,7),
        // left to (9,7), down to (8,16) and right along the bottom to (15,17). It then traces the
        // bars at y 15 to 17, 11 to 13 and 7 to 9, each reaching x 16 with rounded ends, and
        // closes at (16,8).
        path$iv.moveTo(16.0f, 8.0f);
        // A line to the current point and the zero-length vertical lines further down add segments
        // but leave the pen where it is.
        path$iv.lineTo(16.0f, 8.0f);
        path$iv.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path$iv.horizontalLineTo(9.0f);
        path$iv.curveTo(8.45f, 7.0f, 8.0f, 7.45f, 8.0f, 8.0f);
        path$iv.verticalLineToRelative(8.0f);
        path$iv.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        path$iv.horizontalLineToRelative(6.0f);
        path$iv.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path$iv.verticalLineToRelative(0.0f);
        path$iv.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path$iv.horizontalLineToRelative(-5.0f);
        path$iv.verticalLineToRelative(-2.0f);
        path$iv.horizontalLineToRelative(5.0f);
        path$iv.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path$iv.verticalLineToRelative(0.0f);
        path$iv.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path$iv.horizontalLineToRelative(-5.0f);
        path$iv.verticalLineTo(9.0f);
        path$iv.horizontalLineToRelative(5.0f);
        path$iv.curveTo(15.55f, 9.0f, 16.0f, 8.55f, 16.0f, 8.0f);
        path$iv.close();
        ImageVector build = ImageVector.Builder.addPath$default($this$EMobiledata_u24lambda_u2419, path$iv.getNodes(), id, "", fill$iv, 1.0f, null, 1.0f, 1.0f, cap$iv, join$iv, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = build;
        return build;
    }
}
