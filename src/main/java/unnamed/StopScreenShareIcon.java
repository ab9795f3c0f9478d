/*
 * Returns the sharp stop-screen-share vector icon, building it on the first call and caching it in
 * a static field for later calls. All geometry goes into one path on a 24 by 24 viewport. That
 * path is filled with a single solid brush and added to the builder in one call. The empty
 * annotated method carries only a deprecation notice pointing callers to the auto-mirrored icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import kotlin.Deprecated;
import kotlin.ReplaceWith;

public final class StopScreenShareIcon {
    /**
     * Null until the first call; after that it is returned without rebuilding. No locking guards
     * the first build, so concurrent first calls may each build an icon, and the last assignment
     * stays.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getStopScreenShareIcon(Icons.Sharp receiver) {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // Same builder settings as SendToMobileIcon except the name and the false argument where
        // that icon passes true.
        ImageVector.Builder builder = new ImageVector.Builder("Sharp.StopScreenShare", DpFactory.g(24.0f), DpFactory.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = ImageVectorId.c();
        SolidColor brush = new SolidColor(ColorValue.b.a(), null);
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        PathBuilder pathBuilder = new PathBuilder();
        // Coordinates are in the 24-unit viewport passed to the builder. The whole sequence up to
        // f() produces one path element, so everything shares the one brush.
        pathBuilder.k(21.79f, 18.0f);
        pathBuilder.j(2.0f, 2.0f);
        pathBuilder.i(24.0f, 20.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.c();
        pathBuilder.k(13.0f, 9.13f);
        pathBuilder.i(13.0f, 7.0f);
        pathBuilder.j(4.0f, 3.74f);
        pathBuilder.j(-1.28f, 1.19f);
        pathBuilder.j(5.18f, 5.18f);
        pathBuilder.i(22.0f, 16.0f);
        pathBuilder.i(22.0f, 4.02f);
        pathBuilder.i(7.8f, 4.02f);
        pathBuilder.j(5.13f, 5.13f);
        pathBuilder.e(0.03f, -0.01f, 0.05f, -0.02f, 0.07f, -0.02f);
        pathBuilder.c();
        pathBuilder.k(1.11f, 2.98f);
        pathBuilder.j(0.89f, 0.9f);
        pathBuilder.t(12.14f);
        pathBuilder.j(2.0f, 1.99f);
        pathBuilder.i(0.0f, 18.0f);
        pathBuilder.t(2.0f);
        pathBuilder.h(18.13f);
        pathBuilder.j(2.71f, 2.71f);
        pathBuilder.j(1.41f, -1.41f);
        pathBuilder.i(2.52f, 1.57f);
        pathBuilder.i(1.11f, 2.98f);
        pathBuilder.c();
        pathBuilder.k(9.08f, 10.95f);
        pathBuilder.j(1.59f, 1.59f);
        pathBuilder.d(9.13f, 12.92f, 7.96f, 13.71f, 7.0f, 15.0f);
        pathBuilder.e(0.31f, -1.48f, 0.94f, -2.93f, 2.08f, -4.05f);
        pathBuilder.c();

        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.f(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;
        return icon;
    }

    /**
     * Holds only the deprecation message and its replacement. getStopScreenShareIcon never calls
     * it, so it plays no part in building or drawing the icon.
     */
    @Deprecated(message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.StopScreenShare", replaceWith = @ReplaceWith(expression = "Icons.AutoMirrored.Sharp.StopScreenShare", imports = {"androidx.compose.material.icons.automirrored.sharp.StopScreenShare"}))
    public static void getStopScreenShareIconAnnotations(Icons.Sharp receiver) {
    }
}
