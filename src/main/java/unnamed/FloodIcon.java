/*
 * Builds a 24 by 24 vector icon named Sharp.Flood from two filled paths the first time it is asked
 * for, and keeps the result in a static field so later calls return the same object. The first
 * path traces a wavy band near the bottom. The second path holds a larger outline plus a separate
 * inner subpath. Both node lists go through ImageVector.Builder.d before the build call produces
 * the cached vector.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class FloodIcon {
    /**
     * Null until the first getFloodIcon call finishes; it is assigned only in the branch where it
     * is still null.
     */
    public static ImageVector cachedFloodIcon;

    // Builds the Sharp.Flood vector once and serves it from the cache afterwards.
    public static final ImageVector getFloodIcon(Icons.Sharp icons) {
        if (cachedFloodIcon != null) {
            return cachedFloodIcon;
        } else {
            // Names the vector Sharp.Flood and sets a 24 by 24 viewport; the coordinates below are
            // in those viewport units.
            ImageVector.Builder builder = new ImageVector.Builder("Sharp.Flood", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
            int pathFillType = VectorKt.c();
            Color.Companion colorCompanion;
            SolidColor fill = new SolidColor((colorCompanion = Color.Companion).a(), null);
            StrokeCap.Companion strokeCapCompanion = StrokeCap.Companion;
            int strokeLineCap = strokeCapCompanion.a();
            StrokeJoin.Companion strokeJoinCompanion = StrokeJoin.Companion;
            int strokeLineJoin = strokeJoinCompanion.a();
            PathBuilder pathBuilder = new PathBuilder();
            // Worked trace: from 18.67,19 the five relative curves step x to 15.34, 12.01, 8.67,
            // 5.34, 2.0 while y alternates 20, 19, 20, 19, 20. The +2 line moves to 4,20. Six
            // curves then climb back to 24,20, and the −2 line moves to 22,20.
            pathBuilder.moveTo(18.67F, 19.0F);
            pathBuilder.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
            pathBuilder.curveToRelative(-1.19F, 0.0F, -1.42F, -1.0F, -3.33F, -1.0F);
            pathBuilder.curveToRelative(-1.95F, 0.0F, -2.1F, 1.0F, -3.34F, 1.0F);
            pathBuilder.curveToRelative(-1.24F, 0.0F, -1.38F, -1.0F, -3.33F, -1.0F);
            pathBuilder.curveToRelative(-1.95F, 0.0F, -2.1F, 1.0F, -3.34F, 1.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.curveToRelative(1.95F, 0.0F, 2.11F, -1.0F, 3.34F, -1.0F);
            pathBuilder.curveToRelative(1.24F, 0.0F, 1.38F, 1.0F, 3.33F, 1.0F);
            pathBuilder.curveToRelative(1.95F, 0.0F, 2.1F, -1.0F, 3.34F, -1.0F);
            pathBuilder.curveToRelative(1.22F, 0.0F, 1.4F, 1.0F, 3.33F, 1.0F);
            pathBuilder.curveToRelative(1.93F, 0.0F, 2.1F, -1.0F, 3.33F, -1.0F);
            pathBuilder.curveToRelative(1.22F, 0.0F, 1.4F, 1.0F, 3.33F, 1.0F);
            pathBuilder.horizontalLineToRelative(-2.0F);
            // Absolute curve from 22,20 back to the starting point 18.67,19, joining the lower and
            // upper wave edges into one closed band.
            pathBuilder.curveTo(20.76F, 20.0F, 20.62F, 19.0F, 18.67F, 19.0F);
            pathBuilder.close();
            ImageVector.Builder.d(builder, pathBuilder.getNodes(), pathFillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeLineCap, strokeLineJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
            int secondPathFillType = VectorKt.c();
            SolidColor secondFill = new SolidColor(colorCompanion.a(), null);
            int secondStrokeLineCap = strokeCapCompanion.a();
            int secondStrokeLineJoin = strokeJoinCompanion.a();
            // A new PathBuilder is needed so the second path's node list does not include the
            // first path's wave.
            pathBuilder = new PathBuilder();
            pathBuilder.moveTo(8.68F, 17.5F);
            pathBuilder.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
            pathBuilder.curveToRelative(1.19F, 0.0F, 1.42F, 1.0F, 3.33F, 1.0F);
            pathBuilder.curveToRelative(1.95F, 0.0F, 2.09F, -1.0F, 3.33F, -1.0F);
            pathBuilder.curveToRelative(1.19F, 0.0F, 1.4F, 0.98F, 3.31F, 1.0F);
            pathBuilder.horizontalLineToRelative(-2.0F);
            pathBuilder.curveToRelative(-0.63F, 0.0F, -1.0F, -0.28F, -1.48F, -0.55F);
            pathBuilder.lineToRelative(-2.02F, -7.53F);
            pathBuilder.lineToRelative(2.09F, 0.85F);
            pathBuilder.lineToRelative(0.74F, -1.86F);
            // Switches to absolute coordinates for two corners; the relative steps that follow
            // continue from 2,11.61.
            pathBuilder.lineTo(9.78F, 2.0F);
            pathBuilder.lineTo(2.0F, 11.61F);
            pathBuilder.lineToRelative(1.57F, 1.23F);
            pathBuilder.lineToRelative(1.39F, -1.78F);
            pathBuilder.lineToRelative(0.93F, 3.48F);
            pathBuilder.curveToRelative(-0.18F, -0.02F, -0.35F, -0.05F, -0.56F, -0.05F);
            pathBuilder.curveToRelative(-1.95F, 0.0F, -2.09F, 1.0F, -3.33F, 1.0F);
            pathBuilder.horizontalLineToRelative(2.0F);
            pathBuilder.curveToRelative(1.9F, 0.0F, 2.17F, -1.0F, 3.35F, -1.0F);
            pathBuilder.curveTo(6.54F, 16.5F, 6.77F, 17.5F, 8.68F, 17.5F);
            pathBuilder.close();
            // Starts a second closed subpath at 14.04,10.18 within the same node list, so it
            // shares the second path's fill settings.
            pathBuilder.moveTo(14.04F, 10.18F);
            pathBuilder.lineToRelative(1.42F, 5.31F);
            pathBuilder.curveToRelative(-1.34F, 0.09F, -1.47F, -0.99F, -3.47F, -0.99F);
            pathBuilder.curveToRelative(-0.36F, 0.0F, -0.65F, 0.04F, -0.91F, 0.1F);
            pathBuilder.lineToRelative(-0.91F, -3.39F);
            pathBuilder.lineTo(14.04F, 10.18F);
            pathBuilder.close();
            // The cache is set only after both paths are added and build returns, so an exception
            // during building leaves it null and the next call builds again.
            cachedFloodIcon = ImageVector.Builder.d(builder, pathBuilder.getNodes(), secondPathFillType, "", secondFill, 1.0F, null, 1.0F, 1.0F, secondStrokeLineCap, secondStrokeLineJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
            return cachedFloodIcon;
        }
    }
}
