/*
 * Returns a sharp, auto-mirrored send-to-mobile vector icon, building it on the first call and
 * returning the cached one after that. Two paths, each with its own solid brush and stroke
 * settings, go into one 24 by 24 builder, and the icon is finished only after the second.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class SendToMobileIcon {
    /**
     * Shared by every caller once set. No locking guards the first build, so concurrent first
     * calls may each build an icon, and the last assignment stays.
     */
    public static ImageVector cachedIcon;

    public static final ImageVector getSendToMobileIcon(Icons.AutoMirrored.Sharp receiver) {
        ImageVector imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // Coordinates in both paths are in the 24 by 24 viewport units passed here.
        ImageVector.Builder builder = new ImageVector.Builder("AutoMirrored.Sharp.SendToMobile", DpFactory.g(24.0f), DpFactory.g(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);

        int fillType = ImageVectorId.c();
        SolidColor brush = new SolidColor(ColorValue.b.a(), null);
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        PathBuilder pathBuilder = new PathBuilder();

        pathBuilder.k(17.0f, 18.0f);
        pathBuilder.j(-10.0f, 0.0f);
        pathBuilder.j(0.0f, -12.0f);
        pathBuilder.j(10.0f, 0.0f);
        pathBuilder.j(0.0f, 1.0f);
        pathBuilder.j(2.0f, 0.0f);
        pathBuilder.j(0.0f, -6.0f);
        pathBuilder.j(-14.0f, 0.0f);
        pathBuilder.j(0.0f, 22.0f);
        pathBuilder.j(14.0f, 0.0f);
        pathBuilder.j(0.0f, -6.0f);
        pathBuilder.j(-2.0f, 0.0f);
        pathBuilder.c();

        // The value returned by this first d() call is discarded. The second call on the same
        // builder adds the other path, and its result is finished with f().
        ImageVector.Builder.d(builder, pathBuilder.f(), fillType, "", brush, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        int fillType2 = ImageVectorId.c();
        SolidColor brush2 = new SolidColor(ColorValue.b.a(), null);
        int strokeCap2 = StrokeCap.b.a();
        int strokeJoin2 = StrokeJoin.b.a();
        PathBuilder pathBuilder2 = new PathBuilder();

        pathBuilder2.k(22.0f, 12.0f);
        pathBuilder2.j(-4.0f, -4.0f);
        pathBuilder2.j(0.0f, 3.0f);
        pathBuilder2.j(-5.0f, 0.0f);
        pathBuilder2.j(0.0f, 2.0f);
        pathBuilder2.j(5.0f, 0.0f);
        pathBuilder2.j(0.0f, 3.0f);
        pathBuilder2.c();

        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder2.f(), fillType2, "", brush2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;

        return icon;
    }

}
