/*
 * Builds the two-tone person-add glyph as a 24 by 24 vector on first request and caches it in a
 * static field for later calls. Three layers are added in order: two at 0.3f alpha, then one at
 * full opacity. The faint layers are a body band and a head dot. The full-opacity path holds the
 * head ring, the body outline and a plus sign, and the vector is built only after that third
 * layer.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * TwoTone.PersonAdd icon, built on first use and cached.
 */
public final class PersonAddIcon {
    /**
     * Null until the first call stores a built icon; while it is non-null, calls return it without
     * rebuilding.
     */
    public static ImageVector cachedIcon;

    /**
     * The Icons.TwoTone argument is not read by the method.
     */
    public static final ImageVector getPersonAddIcon(Icons.TwoTone twoTone) {
        ImageVector cached = PersonAddIcon.cachedIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TwoTone.PersonAdd", DpFactory.of(24.0f), DpFactory.of(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int id = ImageVectorId.nextId();
        SolidColor fill = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap = StrokeCap.Companion.getButt();
        int strokeJoin = StrokeJoin.Companion.getBevel();
        PathBuilder path = new PathBuilder();
        // Faint body fill: from (15,16) a curve out to (9,18), a 12-unit line to (21,18), then a
        // curve back. This matches the inner edge of the body outline drawn later.
        path.moveTo(15.0f, 16.0f);
        path.curveToRelative(-2.69f, 0.0f, -5.77f, 1.28f, -6.0f, 2.0f);
        path.horizontalLineToRelative(12.0f);
        path.curveToRelative(-0.2f, -0.71f, -3.3f, -2.0f, -6.0f, -2.0f);
        path.close();
        ImageVector.Builder.addPath$default(builder, path.getNodes(), id, "", fill, 0.3f, null, 0.3f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int id2 = ImageVectorId.nextId();
        SolidColor fill2 = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap2 = StrokeCap.Companion.getButt();
        int strokeJoin2 = StrokeJoin.Companion.getBevel();
        PathBuilder path2 = new PathBuilder();
        // Faint head dot: two half arcs of radius 2, from (13,8) to (17,8) and back, make a full
        // circle centered at (15,8).
        path2.moveTo(15.0f, 8.0f);
        path2.moveToRelative(-2.0f, 0.0f);
        path2.arcToRelative(2.0f, 2.0f, 0.0f, true, true, 4.0f, 0.0f);
        path2.arcToRelative(2.0f, 2.0f, 0.0f, true, true, -4.0f, 0.0f);
        ImageVector.Builder.addPath$default(builder, path2.getNodes(), id2, "", fill2, 0.3f, null, 0.3f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int id3 = ImageVectorId.nextId();
        SolidColor fill3 = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap3 = StrokeCap.Companion.getButt();
        int strokeJoin3 = StrokeJoin.Companion.getBevel();
        PathBuilder path3 = new PathBuilder();
        // Head outline: a radius-4 circle around (15,8) starting at its bottom (15,12), then a
        // radius-2 circle inside it starting at (15,6).
        path3.moveTo(15.0f, 12.0f);
        path3.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
        path3.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
        path3.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
        path3.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
        path3.close();
        path3.moveTo(15.0f, 6.0f);
        path3.curveToRelative(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f);
        path3.reflectiveCurveToRelative(-0.9f, 2.0f, -2.0f, 2.0f);
        path3.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
        path3.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
        path3.close();
        // Body outline: a curve from (15,14) down to (7,18), then a bar from x 7 to 23 reaching
        // down to y 20, then a curve back up to the start.
        path3.moveTo(15.0f, 14.0f);
        path3.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
        path3.verticalLineToRelative(2.0f);
        path3.horizontalLineToRelative(16.0f);
        path3.verticalLineToRelative(-2.0f);
        path3.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
        path3.close();
        // Inner edge of the body: curves rising to y 16 between (9,18) and (21,18), closed by the
        // straight line at y 18.
        path3.moveTo(9.0f, 18.0f);
        path3.curveToRelative(0.22f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f);
        path3.curveToRelative(2.7f, 0.0f, 5.8f, 1.29f, 6.0f, 2.0f);
        path3.lineTo(9.0f, 18.0f);
        path3.close();
        // Plus sign traced as one twelve-point outline: a 2-unit vertical bar at x 4 to 6 from y 7
        // to 15, crossed by a 2-unit horizontal bar at y 10 to 12 from x 1 to 9.
        path3.moveTo(6.0f, 15.0f);
        path3.verticalLineToRelative(-3.0f);
        path3.horizontalLineToRelative(3.0f);
        path3.verticalLineToRelative(-2.0f);
        path3.lineTo(6.0f, 10.0f);
        path3.lineTo(6.0f, 7.0f);
        path3.lineTo(4.0f, 7.0f);
        path3.verticalLineToRelative(3.0f);
        path3.lineTo(1.0f, 10.0f);
        path3.verticalLineToRelative(2.0f);
        path3.horizontalLineToRelative(3.0f);
        path3.verticalLineToRelative(3.0f);
        path3.close();
        // build runs once after all three layers are added, and its result is what gets cached.
        ImageVector icon = ImageVector.Builder.addPath$default(builder, path3.getNodes(), id3, "", fill3, 1.0f, null, 1.0f, 1.0f, strokeCap3, strokeJoin3, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        return icon;
    }
}
