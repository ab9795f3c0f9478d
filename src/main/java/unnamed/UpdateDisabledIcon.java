/*
 * Builds the two-tone update-disabled vector icon on first request and caches it in a static
 * field, so repeat calls return the same ImageVector. The single path is traced on a 24 by 24
 * viewport as five closed subpaths: an upper arc with an arrow corner, a short piece near the
 * center, a diagonal slash joined to a lower-left arc, that arc's inner edge, and a small
 * right-hand arc segment. All are filled black.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class UpdateDisabledIcon {
    /**
     * This field is null until getUpdateDisabled first runs. After that it holds the built icon,
     * which later calls return.
     */
    public static ImageVector icon;

    public static final ImageVector getUpdateDisabled(Icons.TwoTone $this$getUpdateDisabled) {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // The 24 dp size matches the 24 by 24 viewport, so one path unit is drawn as one dp.
        ImageVector.Builder builder = new ImageVector.Builder("TwoTone.UpdateDisabled", Dp.constructorImpl(24.0f), Dp.constructorImpl(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = ImageVectorId.nextId();
        SolidColor fill = new SolidColor(ColorValue.Companion.getBlack(), null);
        int strokeLineCap = StrokeCap.Companion.getButt();
        int strokeLineJoin = StrokeJoin.Companion.getBevel();
        PathBuilder $this$path = new PathBuilder();
        // The upper arc runs from (8.67, 5.84) over the top to a corner at (21, 4). From there it
        // drops 6 units to (21, 10), goes 6 units left to (15, 10), then steps diagonally to
        // (17.41, 7.59) before curving back.
        $this$path.moveTo(8.67f, 5.84f);
        $this$path.lineTo(7.22f, 4.39f);
        $this$path.curveTo(8.6f, 3.51f, 10.24f, 3.0f, 12.0f, 3.0f);
        $this$path.curveToRelative(2.74f, 0.0f, 5.19f, 1.23f, 6.84f, 3.16f);
        $this$path.lineTo(21.0f, 4.0f);
        $this$path.verticalLineToRelative(6.0f);
        $this$path.horizontalLineToRelative(-6.0f);
        $this$path.lineToRelative(2.41f, -2.41f);
        $this$path.curveTo(16.12f, 6.02f, 14.18f, 5.0f, 12.0f, 5.0f);
        $this$path.curveTo(10.8f, 5.0f, 9.66f, 5.31f, 8.67f, 5.84f);
        $this$path.close();
        // The piece starts at (13, 7), goes left to (11, 7), down to (11, 8.17), diagonally to
        // (13, 10.17), then back up to the start.
        $this$path.moveTo(13.0f, 7.0f);
        $this$path.horizontalLineToRelative(-2.0f);
        $this$path.verticalLineToRelative(1.17f);
        $this$path.lineToRelative(2.0f, 2.0f);
        $this$path.verticalLineTo(7.0f);
        $this$path.close();
        // The slash is a band from (1.39, 4.22) to (19.78, 22.61), shifted 1.41 units at each end.
        // The arc meeting it follows a circle of radius about 9 around (12, 12).
        $this$path.moveTo(19.78f, 22.61f);
        $this$path.lineToRelative(-3.0f, -3.0f);
        $this$path.curveTo(15.39f, 20.48f, 13.76f, 21.0f, 12.0f, 21.0f);
        $this$path.curveToRelative(-4.97f, 0.0f, -9.0f, -4.03f, -9.0f, -9.0f);
        $this$path.curveToRelative(0.0f, -1.76f, 0.51f, -3.4f, 1.39f, -4.78f);
        $this$path.lineTo(1.39f, 4.22f);
        $this$path.lineToRelative(1.41f, -1.41f);
        $this$path.lineToRelative(18.38f, 18.38f);
        $this$path.lineTo(19.78f, 22.61f);
        $this$path.close();
        // The inner edge follows a radius of about 7 around the same center and is cut off where
        // it meets the slash, between (5.84, 8.67) and (15.32, 18.15).
        $this$path.moveTo(15.32f, 18.15f);
        $this$path.lineTo(5.84f, 8.67f);
        $this$path.curveTo(5.31f, 9.66f, 5.0f, 10.8f, 5.0f, 12.0f);
        $this$path.curveToRelative(0.0f, 3.86f, 3.14f, 7.0f, 7.0f, 7.0f);
        $this$path.curveTo(13.2f, 19.0f, 14.34f, 18.69f, 15.32f, 18.15f);
        $this$path.close();
        // The small segment on the right spans from y 13 down to about y 16.79, between x 18.15
        // and 20.94.
        $this$path.moveTo(20.94f, 13.0f);
        $this$path.horizontalLineToRelative(-2.02f);
        $this$path.curveToRelative(-0.12f, 0.83f, -0.39f, 1.61f, -0.77f, 2.32f);
        $this$path.lineToRelative(1.47f, 1.47f);
        $this$path.curveTo(20.32f, 15.67f, 20.79f, 14.38f, 20.94f, 13.0f);
        $this$path.close();
        // All five subpaths go into one node list with full fill and stroke alpha, and build then
        // produces the vector.
        ImageVector imageVector3 = ImageVector.Builder.addPath$default(builder, $this$path.getNodes(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeLineCap, strokeLineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The icon is stored before returning, so the builder and path run only while the field is
        // still null.
        icon = imageVector3;
        imageVector3.getClass();
        return imageVector3;
    }
}
