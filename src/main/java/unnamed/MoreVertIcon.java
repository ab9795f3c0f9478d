/*
 * Builds the 24 by 24 vector image named "Sharp.MoreVert" once and keeps it in a static field. A
 * call that finds the field filled returns that object, so the builder and path work runs only
 * while the field is still empty. The path holds three sub-paths, each closed by path.c(), which
 * start at (12, 8), (12, 10) and (12, 16).
 */
package unnamed;

public final class MoreVertIcon {
    public static zfb cachedIcon;

    public static final zfb getMoreVertIcon(fab.e icons) {
        final zfb imageVector = MoreVertIcon.cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        final zfb.a builder = new zfb.a("Sharp.MoreVert", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        final int fillType = p9q.c();
        final iim vectorpainter = new iim(yw3.b.a(), null);
        final int strokeCap = kan.b.a();
        final int strokeJoin = lan.b.a();
        final yyg path = new yyg();
        path.k(12.0f, 8.0f);
        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.p(-0.9f, -2.0f, -2.0f, -2.0f);
        path.p(-2.0f, 0.9f, -2.0f, 2.0f);
        path.p(0.9f, 2.0f, 2.0f, 2.0f);
        path.c();
        path.k(12.0f, 10.0f);
        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.p(0.9f, 2.0f, 2.0f, 2.0f);
        path.p(2.0f, -0.9f, 2.0f, -2.0f);
        path.p(-0.9f, -2.0f, -2.0f, -2.0f);
        path.c();
        path.k(12.0f, 16.0f);
        path.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.p(0.9f, 2.0f, 2.0f, 2.0f);
        path.p(2.0f, -0.9f, 2.0f, -2.0f);
        path.p(-0.9f, -2.0f, -2.0f, -2.0f);
        path.c();
        // The finished image is stored before it is returned, so the next call returns this same
        // object and does not build a new one.
        final zfb imageVector2 = ((zfb.a) null).d(builder, path.f(), fillType, "", vectorpainter, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        MoreVertIcon.cachedIcon = imageVector2;
        return imageVector2;
    }
}
