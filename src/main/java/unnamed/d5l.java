/*
 * Lazily builds and caches a 24 by 24 vector image named Outlined.SensorWindow. The first call to
 * a assembles a builder and a path from fixed coordinates, adds the path with its fill and stroke
 * settings, and stores the result in a_4. Later calls return the cached value.
 */
package unnamed;

public final class d5l {
    /**
     * Cache for a; null until the first call completes.
     */
    public static zfb a_4;

    public static final zfb a(fab.c outlined) {
        zfb cached = d5l.a_4;
        if (cached != null) {
            return cached;
        }
        zfb.a builder = new zfb.a("Outlined.SensorWindow", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg path = new yyg();
        path.k(18.0f, 2.0f);
        path.g(6.0f);
        path.d(4.9f, 2.0f, 4.0f, 2.9f, 4.0f, 4.0f);
        path.t(16.0f);
        path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.h(12.0f);
        path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.s(4.0f);
        path.d(20.0f, 2.9f, 19.1f, 2.0f, 18.0f, 2.0f);
        path.c();
        path.k(18.0f, 4.0f);
        path.t(7.0f);
        path.h(-4.0f);
        path.t(-1.0f);
        path.h(-4.0f);
        path.t(1.0f);
        path.g(6.0f);
        path.s(4.0f);
        path.g(18.0f);
        path.c();
        path.k(6.0f, 20.0f);
        path.t(-7.0f);
        path.h(12.0f);
        path.t(7.0f);
        path.g(6.0f);
        path.c();
        zfb icon = zfb.a.d(builder, path.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Stored before returning, so later calls skip the path building.
        d5l.a_4 = icon;
        return icon;
    }
}
