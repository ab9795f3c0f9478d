/*
 * Returns a lazily built 24 by 24 vector icon named "Outlined.PlayArrow" from a single path,
 * keeping it in cachedIcon so later calls return the same object.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class PlayArrowIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getPlayArrow(Icons.Outlined outlined) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        // Size and viewport are both 24, so the path coordinates below are in 24-unit space; mask
        // 96 sets bits 5 and 6, so the 0L and 0 arguments give way to the builder's defaults.
        ImageVector.Builder builder = new ImageVector.Builder("Outlined.PlayArrow", DpFactory.g(24.0f), DpFactory.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = ImageVectorId.c();
        SolidColor fill = new SolidColor(ColorValue.b.a(), null);
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        PathBuilder path = new PathBuilder();
        path.k(10.0f, 8.64f);
        path.i(15.27f, 12.0f);
        path.i(10.0f, 15.36f);
        path.s(8.64f);
        path.k(8.0f, 5.0f);
        path.t(14.0f);
        path.j(11.0f, -7.0f);
        path.i(8.0f, 5.0f);
        path.c();
        ImageVector icon = ((ImageVector.Builder) null).d(builder, path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}
