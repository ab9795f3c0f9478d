/*
 * Builds the outlined single-bed vector icon on first request and caches it in a static field, so
 * later calls return the same ImageVector without rebuilding the path. The single path is traced
 * on a 24 by 24 viewport: an outer outline first, then three closed rectangles, all filled black.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SingleBedIcon {
    /**
     * This field is null until getSingleBed first runs. After that it holds the built icon, which
     * later calls return.
     */
    public static ImageVector icon;

    public static final ImageVector getSingleBed(Icons.Outlined $this$getSingleBed) {
        ImageVector imageVector = icon;
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // The 24 dp size matches the 24 by 24 viewport, so one path unit is drawn as one dp.
        ImageVector.Builder builder = new ImageVector.Builder("Outlined.SingleBed", Dp.constructorImpl(24.0f), Dp.constructorImpl(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathFillType = ImageVectorId.nextId();
        SolidColor fill = new SolidColor(ColorValue.Companion.getBlack(), null);
        int strokeLineCap = StrokeCap.Companion.getButt();
        int strokeLineJoin = StrokeJoin.Companion.getBevel();
        PathBuilder $this$path = new PathBuilder();
        // The outline starts at the right edge (x 20) and rounds up to a top edge at y 5. It comes
        // down the left side to x 4, then drops to y 17, where two short sloped legs reach y 19 at
        // x 6 and x 17.
        $this$path.moveTo(20.0f, 12.0f);
        $this$path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        $this$path.verticalLineTo(7.0f);
        $this$path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        $this$path.horizontalLineTo(8.0f);
        $this$path.curveTo(6.9f, 5.0f, 6.0f, 5.9f, 6.0f, 7.0f);
        $this$path.verticalLineToRelative(3.0f);
        $this$path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        $this$path.verticalLineToRelative(5.0f);
        $this$path.horizontalLineToRelative(1.33f);
        $this$path.lineTo(6.0f, 19.0f);
        $this$path.horizontalLineToRelative(1.0f);
        $this$path.lineToRelative(0.67f, -2.0f);
        $this$path.horizontalLineToRelative(8.67f);
        $this$path.lineTo(17.0f, 19.0f);
        $this$path.horizontalLineToRelative(1.0f);
        $this$path.lineToRelative(0.67f, -2.0f);
        $this$path.horizontalLineTo(20.0f);
        $this$path.verticalLineTo(12.0f);
        $this$path.close();
        // A square from x 13 to 16 and y 7 to 10.
        $this$path.moveTo(16.0f, 10.0f);
        $this$path.horizontalLineToRelative(-3.0f);
        $this$path.verticalLineTo(7.0f);
        $this$path.horizontalLineToRelative(3.0f);
        $this$path.verticalLineTo(10.0f);
        $this$path.close();
        // A matching square from x 8 to 11 at the same height.
        $this$path.moveTo(8.0f, 7.0f);
        $this$path.horizontalLineToRelative(3.0f);
        $this$path.verticalLineToRelative(3.0f);
        $this$path.horizontalLineTo(8.0f);
        $this$path.verticalLineTo(7.0f);
        $this$path.close();
        // A strip from x 6 to 18 and y 12 to 15, inside the lower part of the outline.
        $this$path.moveTo(6.0f, 12.0f);
        $this$path.horizontalLineToRelative(12.0f);
        $this$path.verticalLineToRelative(3.0f);
        $this$path.horizontalLineTo(6.0f);
        $this$path.verticalLineTo(12.0f);
        $this$path.close();
        // All four subpaths go into one node list with full fill and stroke alpha, and build then
        // produces the vector.
        ImageVector imageVector3 = ImageVector.Builder.addPath$default(builder, $this$path.getNodes(), pathFillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeLineCap, strokeLineJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // The icon is stored before returning, so the builder and path run only while the field is
        // still null.
        icon = imageVector3;
        imageVector3.getClass();
        return imageVector3;
    }
}
