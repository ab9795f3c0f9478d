/*
 * Builds the two-tone GPS-fixed crosshair as a 24 by 24 vector the first time it is requested and
 * keeps it in a static field, so later calls return that same instance. The drawing has two
 * layers. The first is a faint filled dot at the center. The second is a full-opacity path with an
 * inner ring, an outer ring carrying four ticks, and that outer ring's inner edge.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TwoTone.GpsFixed icon, built on first use and cached.
 */
public final class GpsFixedIcon {
    /**
     * Null until the first call stores a built icon; while it is non-null, calls return it without
     * rebuilding.
     */
    public static ImageVector cachedIcon;

    /**
     * The Icons.TwoTone argument is not read by the method.
     */
    public static final ImageVector getGpsFixedIcon(Icons.TwoTone twoTone) {
        ImageVector cached = GpsFixedIcon.cachedIcon;
        if (cached != null) {
            return cached;
        }
        // The viewport equals the 24 by 24 size, so every path coordinate below is in icon units
        // from 0 to 24.
        ImageVector.Builder builder = new ImageVector.Builder("TwoTone.GpsFixed", DpFactory.of(24.0f), DpFactory.of(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int id = ImageVectorId.nextId();
        SolidColor fill = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap = StrokeCap.Companion.getButt();
        int strokeJoin = StrokeJoin.Companion.getBevel();
        PathBuilder path = new PathBuilder();
        // Moving left 2 to (10,12) and drawing two half arcs of radius 2, out to (14,12) and back,
        // traces a full circle centered at (12,12). It takes two halves because an arc that ends
        // where it starts draws nothing.
        path.moveTo(12.0f, 12.0f);
        path.moveToRelative(-2.0f, 0.0f);
        path.arcToRelative(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f);
        path.arcToRelative(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f);
        // This layer gets 0.3f alpha where the second layer gets 1.0f, which makes the dot the
        // faint tone. The return value is not kept, because build runs once after the last path is
        // added.
        ImageVector.Builder.addPath$default(builder, path.getNodes(), id, "", fill, 0.3f, null, 0.3f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int id2 = ImageVectorId.nextId();
        SolidColor fill2 = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap2 = StrokeCap.Companion.getButt();
        int strokeJoin2 = StrokeJoin.Companion.getBevel();
        PathBuilder path2 = new PathBuilder();
        // Radius-4 circle around (12,12), drawn as four quarter curves starting at its top (12,8).
        path2.moveTo(12.0f, 8.0f);
        path2.curveToRelative(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
        path2.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
        path2.reflectiveCurveToRelative(4.0f, -1.79f, 4.0f, -4.0f);
        path2.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
        path2.close();
        // Radius-2 circle at the same center, lying inside the previous one; the faint dot sits in
        // the same spot.
        path2.moveTo(12.0f, 14.0f);
        path2.curveToRelative(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        path2.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
        path2.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
        path2.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
        path2.close();
        // Outer outline: a ring of radius about 9 with 2-unit-wide ticks reaching 1 and 23 on each
        // axis. For example, the top tick runs from x 11 to 13, between y 1 and 3.06.
        path2.moveTo(20.94f, 11.0f);
        path2.curveToRelative(-0.46f, -4.17f, -3.77f, -7.48f, -7.94f, -7.94f);
        path2.lineTo(13.0f, 1.0f);
        path2.horizontalLineToRelative(-2.0f);
        path2.verticalLineToRelative(2.06f);
        path2.curveTo(6.83f, 3.52f, 3.52f, 6.83f, 3.06f, 11.0f);
        path2.lineTo(1.0f, 11.0f);
        path2.verticalLineToRelative(2.0f);
        path2.horizontalLineToRelative(2.06f);
        path2.curveToRelative(0.46f, 4.17f, 3.77f, 7.48f, 7.94f, 7.94f);
        path2.lineTo(11.0f, 23.0f);
        path2.horizontalLineToRelative(2.0f);
        path2.verticalLineToRelative(-2.06f);
        path2.curveToRelative(4.17f, -0.46f, 7.48f, -3.77f, 7.94f, -7.94f);
        path2.lineTo(23.0f, 13.0f);
        path2.verticalLineToRelative(-2.0f);
        path2.horizontalLineToRelative(-2.06f);
        path2.close();
        // Radius-7 circle starting at its bottom (12,19), giving the outer ring its inner edge.
        path2.moveTo(12.0f, 19.0f);
        path2.curveToRelative(-3.87f, 0.0f, -7.0f, -3.13f, -7.0f, -7.0f);
        path2.reflectiveCurveToRelative(3.13f, -7.0f, 7.0f, -7.0f);
        path2.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
        path2.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
        path2.close();
        // build runs only after both paths are added, and its result is the instance that gets
        // cached.
        ImageVector icon = ImageVector.Builder.addPath$default(builder, path2.getNodes(), id2, "", fill2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        return icon;
    }
}
