/*
 * Returns a lazily built 24 by 24 vector icon named "Sharp.Queue" and caches it in cachedIcon, so
 * the path is built only while that field is null.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class QueueIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getQueue(Icons.Sharp sharp) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        // Both size and viewport are 24, so the coordinates below are in 24-unit space; mask 96
        // leaves the 0L and 0 arguments to defaults.
        ImageVector.Builder builder = new ImageVector.Builder("Sharp.Queue", DpFactory.g(24.0f), DpFactory.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = ImageVectorId.c();
        SolidColor fill = new SolidColor(ColorValue.b.a(), null);
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        PathBuilder path = new PathBuilder();
        // Three command groups follow, each ended by c(), all in one PathBuilder, so they share
        // one fill and form one path.
        path.k(4.0f, 6.0f);
        path.i(2.0f, 6.0f);
        path.t(16.0f);
        path.h(16.0f);
        path.t(-2.0f);
        path.i(4.0f, 20.0f);
        path.i(4.0f, 6.0f);
        path.c();
        path.k(22.0f, 2.0f);
        path.i(6.0f, 2.0f);
        path.t(16.0f);
        path.h(16.0f);
        path.i(22.0f, 2.0f);
        path.c();
        path.k(19.0f, 11.0f);
        path.h(-4.0f);
        path.t(4.0f);
        path.h(-2.0f);
        path.t(-4.0f);
        path.i(9.0f, 11.0f);
        path.i(9.0f, 9.0f);
        path.h(4.0f);
        path.i(13.0f, 5.0f);
        path.h(2.0f);
        path.t(4.0f);
        path.h(4.0f);
        path.t(2.0f);
        path.c();
        // Mask 14336 sets bits 11, 12 and 13, so the 1.0f and the first two 0.0f arguments in
        // those positions give way to defaults.
        ImageVector icon = ((ImageVector.Builder) null).d(builder, path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}
