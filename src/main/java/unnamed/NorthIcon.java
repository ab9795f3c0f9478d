/*
 * Builds the 24 by 24 vector image named "Rounded.North" once and keeps it in a static field. A
 * call that finds the field filled returns that object, so the builder and path work runs only
 * while the field is still empty. The path is a single sub-path that starts and ends at (5.71,
 * 9.7) and is closed once by path.c().
 */
package unnamed;

public final class NorthIcon {
    public static zfb cachedIcon;

    public static final zfb getNorthIcon(fab.d iconsD) {
        final zfb imageVector = NorthIcon.cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        final zfb.a builder = new zfb.a("Rounded.North", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        final int fillType = p9q.c();
        final iim vectorpainter = new iim(yw3.b.a(), null);
        final int strokeCap = kan.b.a();
        final int strokeJoin = lan.b.a();
        final yyg path = new yyg();
        path.k(5.71f, 9.7f);
        path.i(5.71f, 9.7f);
        path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.i(11.0f, 5.83f);
        path.s(21.0f);
        path.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        path.h(0.0f);
        path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path.s(5.83f);
        path.j(3.88f, 3.88f);
        path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.j(0.0f, 0.0f);
        path.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
        path.i(12.7f, 2.7f);
        path.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.i(5.71f, 8.29f);
        path.d(5.32f, 8.68f, 5.32f, 9.32f, 5.71f, 9.7f);
        path.c();
        // The finished image is stored before it is returned, so the next call returns this same
        // object and does not build a new one.
        final zfb imageVector2 = ((zfb.a) null).d(builder, path.f(), fillType, "", vectorpainter, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        NorthIcon.cachedIcon = imageVector2;
        return imageVector2;
    }
}
