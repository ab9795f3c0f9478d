/*
 * Builds the sharp-style command-key glyph as a 24 by 24 vector on first request and keeps it in a
 * static field, so later calls return that same instance. Unlike the two-tone icons, it is a
 * single full-opacity path. That path is an outer outline with a loop at each corner, followed by
 * five closed subpaths for the holes in the four loops and the center square.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Sharp.KeyboardCommandKey icon, built on first use and cached.
 */
public final class KeyboardCommandKeyIcon {
    /**
     * Null until the first call stores a built icon; while it is non-null, calls return it without
     * rebuilding.
     */
    public static ImageVector cachedIcon;

    /**
     * The Icons.Sharp argument is not read by the method.
     */
    public static final ImageVector getKeyboardCommandKeyIcon(Icons.Sharp sharp) {
        ImageVector cached = KeyboardCommandKeyIcon.cachedIcon;
        if (cached != null) {
            return cached;
        }
        // The viewport equals the 24 by 24 size, so path coordinates are icon units from 0 to 24.
        ImageVector.Builder builder = new ImageVector.Builder("Sharp.KeyboardCommandKey", DpFactory.of(24.0f), DpFactory.of(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int id = ImageVectorId.nextId();
        SolidColor fill = new SolidColor(ColorValue.Companion.getColor(), null);
        int strokeCap = StrokeCap.Companion.getButt();
        int strokeJoin = StrokeJoin.Companion.getBevel();
        PathBuilder path = new PathBuilder();
        // The outer outline starts at the top of the top-right loop. The loops have radius 3.5
        // around (6.5,6.5), (17.5,6.5), (6.5,17.5) and (17.5,17.5), and 4-unit bars join them; for
        // example, the top bar spans x 10 to 14 at y 8.
        path.moveTo(17.5f, 3.0f);
        path.curveTo(15.57f, 3.0f, 14.0f, 4.57f, 14.0f, 6.5f);
        path.verticalLineTo(8.0f);
        path.horizontalLineToRelative(-4.0f);
        path.verticalLineTo(6.5f);
        path.curveTo(10.0f, 4.57f, 8.43f, 3.0f, 6.5f, 3.0f);
        path.reflectiveCurveTo(3.0f, 4.57f, 3.0f, 6.5f);
        path.reflectiveCurveTo(4.57f, 10.0f, 6.5f, 10.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineToRelative(4.0f);
        path.horizontalLineTo(6.5f);
        path.curveTo(4.57f, 14.0f, 3.0f, 15.57f, 3.0f, 17.5f);
        path.reflectiveCurveTo(4.57f, 21.0f, 6.5f, 21.0f);
        path.reflectiveCurveToRelative(3.5f, -1.57f, 3.5f, -3.5f);
        path.verticalLineTo(16.0f);
        path.horizontalLineToRelative(4.0f);
        path.verticalLineToRelative(1.5f);
        path.curveToRelative(0.0f, 1.93f, 1.57f, 3.5f, 3.5f, 3.5f);
        path.reflectiveCurveToRelative(3.5f, -1.57f, 3.5f, -3.5f);
        path.reflectiveCurveTo(19.43f, 14.0f, 17.5f, 14.0f);
        path.horizontalLineTo(16.0f);
        path.verticalLineToRelative(-4.0f);
        path.horizontalLineToRelative(1.5f);
        path.curveToRelative(1.93f, 0.0f, 3.5f, -1.57f, 3.5f, -3.5f);
        path.reflectiveCurveTo(19.43f, 3.0f, 17.5f, 3.0f);
        // The shape is already back at (17.5,3), so this lineTo adds no length before close.
        path.lineTo(17.5f, 3.0f);
        path.close();
        // Hole in the top-right loop: a radius-1.5 rounded corner around (17.5,6.5), squared off
        // where it meets the bar at (16,8).
        path.moveTo(16.0f, 8.0f);
        path.verticalLineTo(6.5f);
        path.curveTo(16.0f, 5.67f, 16.67f, 5.0f, 17.5f, 5.0f);
        path.reflectiveCurveTo(19.0f, 5.67f, 19.0f, 6.5f);
        path.reflectiveCurveTo(18.33f, 8.0f, 17.5f, 8.0f);
        path.horizontalLineTo(16.0f);
        path.lineTo(16.0f, 8.0f);
        path.close();
        path.moveTo(6.5f, 8.0f);
        path.curveTo(5.67f, 8.0f, 5.0f, 7.33f, 5.0f, 6.5f);
        path.reflectiveCurveTo(5.67f, 5.0f, 6.5f, 5.0f);
        path.reflectiveCurveTo(8.0f, 5.67f, 8.0f, 6.5f);
        path.verticalLineTo(8.0f);
        path.horizontalLineTo(6.5f);
        path.lineTo(6.5f, 8.0f);
        path.close();
        // Center square hole from (10,10) to (14,14), the gap bounded by the four bars.
        path.moveTo(10.0f, 14.0f);
        path.verticalLineToRelative(-4.0f);
        path.horizontalLineToRelative(4.0f);
        path.verticalLineToRelative(4.0f);
        path.horizontalLineTo(10.0f);
        path.lineTo(10.0f, 14.0f);
        path.close();
        // The bottom loops' holes mirror the top ones, each of radius 1.5 around its loop center.
        path.moveTo(17.5f, 19.0f);
        path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f);
        path.verticalLineTo(16.0f);
        path.horizontalLineToRelative(1.5f);
        path.curveToRelative(0.83f, 0.0f, 1.5f, 0.67f, 1.5f, 1.5f);
        path.reflectiveCurveTo(18.33f, 19.0f, 17.5f, 19.0f);
        path.lineTo(17.5f, 19.0f);
        path.close();
        path.moveTo(6.5f, 19.0f);
        path.curveTo(5.67f, 19.0f, 5.0f, 18.33f, 5.0f, 17.5f);
        path.reflectiveCurveTo(5.67f, 16.0f, 6.5f, 16.0f);
        path.horizontalLineTo(8.0f);
        path.verticalLineToRelative(1.5f);
        path.curveTo(8.0f, 18.33f, 7.33f, 19.0f, 6.5f, 19.0f);
        path.lineTo(6.5f, 19.0f);
        path.close();
        // Only one path is added, so build follows directly, and 1.0f alpha is used for the whole
        // glyph.
        ImageVector icon = ImageVector.Builder.addPath$default(builder, path.getNodes(), id, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        return icon;
    }
}
