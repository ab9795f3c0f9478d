/*
 * Builds a 24-by-24 vector image named Sharp.ManageHistory on the first call and reuses the one in
 * cachedIcon after that. yyg collects five subpaths, each begun by k and ended by c(). zfb.a.d
 * then wraps the path with the fill, fill type, stroke cap and join read just before, and f()
 * produces the final image.
 */
package unnamed;

public final class ManageHistoryIconKt {
    // Built on first access, then reused
    public static zfb cachedIcon;

    public static final zfb getManageHistory(fab.e icons) {
        zfb cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        zfb.a builder = new zfb.a("Sharp.ManageHistory", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        // First subpath: it repeats the offset pattern (1.14, -1.0), (-1.0, -1.73), (-1.45, 0.49)
        // with signs flipped around its absolute points (20, 14) and (18, 24), then returns to
        // (22.69, 18.37).
        pathBuilder.k(22.69f, 18.37f);
        pathBuilder.j(1.14f, -1.0f);
        pathBuilder.j(-1.0f, -1.73f);
        pathBuilder.j(-1.45f, 0.49f);
        pathBuilder.e(-0.32f, -0.27f, -0.68f, -0.48f, -1.08f, -0.63f);
        pathBuilder.i(20.0f, 14.0f);
        pathBuilder.h(-2.0f);
        pathBuilder.j(-0.3f, 1.49f);
        pathBuilder.e(-0.4f, 0.15f, -0.76f, 0.36f, -1.08f, 0.63f);
        pathBuilder.j(-1.45f, -0.49f);
        pathBuilder.j(-1.0f, 1.73f);
        pathBuilder.j(1.14f, 1.0f);
        pathBuilder.e(-0.08f, 0.5f, -0.08f, 0.76f, 0.0f, 1.26f);
        pathBuilder.j(-1.14f, 1.0f);
        pathBuilder.j(1.0f, 1.73f);
        pathBuilder.j(1.45f, -0.49f);
        pathBuilder.e(0.32f, 0.27f, 0.68f, 0.48f, 1.08f, 0.63f);
        pathBuilder.i(18.0f, 24.0f);
        pathBuilder.h(2.0f);
        pathBuilder.j(0.3f, -1.49f);
        pathBuilder.e(0.4f, -0.15f, 0.76f, -0.36f, 1.08f, -0.63f);
        pathBuilder.j(1.45f, 0.49f);
        pathBuilder.j(1.0f, -1.73f);
        pathBuilder.j(-1.14f, -1.0f);
        pathBuilder.d(22.77f, 19.13f, 22.77f, 18.87f, 22.69f, 18.37f);
        pathBuilder.c();
        // Second subpath starts at (19, 21), between the first subpath's absolute y values of 14
        // and 24.
        pathBuilder.k(19.0f, 21.0f);
        pathBuilder.e(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        pathBuilder.p(0.9f, -2.0f, 2.0f, -2.0f);
        pathBuilder.p(2.0f, 0.9f, 2.0f, 2.0f);
        pathBuilder.o(20.1f, 21.0f, 19.0f, 21.0f);
        pathBuilder.c();
        // Third subpath: from (11, 7) it passes absolute (13, 11.59) before closing.
        pathBuilder.k(11.0f, 7.0f);
        pathBuilder.t(5.41f);
        pathBuilder.j(2.36f, 2.36f);
        pathBuilder.j(1.04f, -1.79f);
        pathBuilder.i(13.0f, 11.59f);
        pathBuilder.s(7.0f);
        pathBuilder.g(11.0f);
        pathBuilder.c();
        // Fourth and largest subpath: from (21, 12) through the absolute points (9.17, 3), (6.65,
        // 4.32), (5, 6.36) and (7.53, 6.19) before closing.
        pathBuilder.k(21.0f, 12.0f);
        pathBuilder.e(0.0f, -4.97f, -4.03f, -9.0f, -9.0f, -9.0f);
        pathBuilder.d(9.17f, 3.0f, 6.65f, 4.32f, 5.0f, 6.36f);
        pathBuilder.s(4.0f);
        pathBuilder.g(3.0f);
        pathBuilder.t(6.0f);
        pathBuilder.h(6.0f);
        pathBuilder.s(8.0f);
        pathBuilder.g(6.26f);
        pathBuilder.d(7.53f, 6.19f, 9.63f, 5.0f, 12.0f, 5.0f);
        pathBuilder.e(3.86f, 0.0f, 7.0f, 3.14f, 7.0f, 7.0f);
        pathBuilder.g(21.0f);
        pathBuilder.c();
        // Fifth subpath: starts and ends at (10.86, 18.91), with absolute point (5.08, 13) on the
        // way.
        pathBuilder.k(10.86f, 18.91f);
        pathBuilder.d(7.87f, 18.42f, 5.51f, 16.01f, 5.08f, 13.0f);
        pathBuilder.g(3.06f);
        pathBuilder.e(0.5f, 4.5f, 4.31f, 8.0f, 8.94f, 8.0f);
        pathBuilder.e(0.02f, 0.0f, 0.05f, 0.0f, 0.07f, 0.0f);
        pathBuilder.i(10.86f, 18.91f);
        pathBuilder.c();
        // Every subpath shares one fill and one set of stroke values, so the image has a single
        // path.
        zfb icon = zfb.a.d(builder, pathBuilder.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Cached before returning so later calls skip the build.
        ManageHistoryIconKt.cachedIcon = icon;
        return icon;
    }
}
