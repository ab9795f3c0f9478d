/*
 * Builds a 24-by-24 vector image named Outlined.Iso once and returns the copy held in cachedIcon
 * afterward. yyg traces four subpaths, then zfb.a.d applies one fill, fill type, cap and join, and
 * f() finishes the image.
 */
package unnamed;

public final class OutlinedIsoIconKt {
    // Built on first access, then reused
    public static zfb cachedIcon;

    public static final zfb getIso(fab.c icons) {
        zfb cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        zfb.a builder = new zfb.a("Outlined.Iso", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        // Outer subpath: from (19, 3) through the absolute points (5, 3) and (21, 5) back to its
        // start.
        pathBuilder.k(19.0f, 3.0f);
        pathBuilder.i(5.0f, 3.0f);
        pathBuilder.e(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.t(14.0f);
        pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.h(14.0f);
        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.i(21.0f, 5.0f);
        pathBuilder.e(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.c();
        // Second subpath: steps of 2 and -2 around (5.5, 7.5), through the absolute points (9,
        // 5.5), (11, 9), (9, 9) and (7.5, 11).
        pathBuilder.k(5.5f, 7.5f);
        pathBuilder.h(2.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.i(9.0f, 5.5f);
        pathBuilder.t(2.0f);
        pathBuilder.h(2.0f);
        pathBuilder.i(11.0f, 9.0f);
        pathBuilder.i(9.0f, 9.0f);
        pathBuilder.t(2.0f);
        pathBuilder.i(7.5f, 11.0f);
        pathBuilder.i(7.5f, 9.0f);
        pathBuilder.h(-2.0f);
        pathBuilder.i(5.5f, 7.5f);
        pathBuilder.c();
        // Third subpath joins (19, 19), (5, 19) and (19, 5).
        pathBuilder.k(19.0f, 19.0f);
        pathBuilder.i(5.0f, 19.0f);
        pathBuilder.i(19.0f, 5.0f);
        pathBuilder.t(14.0f);
        pathBuilder.c();
        // Fourth subpath: from (17, 17), offsets -1.5 and -5 reach absolute (12, 17).
        pathBuilder.k(17.0f, 17.0f);
        pathBuilder.t(-1.5f);
        pathBuilder.h(-5.0f);
        pathBuilder.i(12.0f, 17.0f);
        pathBuilder.h(5.0f);
        pathBuilder.c();
        zfb icon = zfb.a.d(builder, pathBuilder.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Saved before returning so later calls return this instance.
        OutlinedIsoIconKt.cachedIcon = icon;
        return icon;
    }
}
