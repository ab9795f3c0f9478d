/*
 * Builds the 24 by 24 vector image named "Sharp.PausePresentation" once and keeps it in a static
 * field, which later calls return unchanged. Its path has four sub-paths, each closed by path.c(),
 * starting at (1, 3), (21, 19), (9, 8) and (13, 8).
 */
package unnamed;

public final class PausePresentationIcon {
    public static zfb cachedIcon;

    public static final zfb getPausePresentationIcon(fab.e icons) {
        final zfb imageVector = PausePresentationIcon.cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        final zfb.a builder = new zfb.a("Sharp.PausePresentation", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        final int fillType = p9q.c();
        final iim vectorpainter = new iim(yw3.b.a(), null);
        final int strokeCap = kan.b.a();
        final int strokeJoin = lan.b.a();
        final yyg path = new yyg();
        path.k(1.0f, 3.0f);
        path.t(18.0f);
        path.h(22.0f);
        path.i(23.0f, 3.0f);
        path.i(1.0f, 3.0f);
        path.c();
        path.k(21.0f, 19.0f);
        path.i(3.0f, 19.0f);
        path.i(3.0f, 5.0f);
        path.h(18.0f);
        path.t(14.0f);
        path.c();
        path.k(9.0f, 8.0f);
        path.h(2.0f);
        path.t(8.0f);
        path.i(9.0f, 16.0f);
        path.c();
        path.k(13.0f, 8.0f);
        path.h(2.0f);
        path.t(8.0f);
        path.h(-2.0f);
        path.c();
        // The finished image is stored before it is returned, so the next call returns this same
        // object and does not build a new one.
        final zfb imageVector2 = ((zfb.a) null).d(builder, path.f(), fillType, "", vectorpainter, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        PausePresentationIcon.cachedIcon = imageVector2;
        return imageVector2;
    }
}
