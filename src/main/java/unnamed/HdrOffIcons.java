/*
 * Builds the 24 by 24 Outlined.HdrOff vector on the first call, then returns the same zfb from
 * cachedIcon on every later call.
 */
package unnamed;

public final class HdrOffIcons {
    /**
     * Null until getHdrOffIcon first finishes; once set, the early return skips the whole path
     * build.
     */
    public static zfb cachedIcon;

    // Builds the "Outlined.HdrOff" vector once and caches it.
    public static final zfb getHdrOffIcon(fab.c builder) {
        zfb cached = HdrOffIcons.cachedIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        // The name, the two u37.g(24) sizes and the 24 by 24 viewport go into the builder; the
        // same setup as ForkLeftIcons with a different name.
        zfb.a vectorBuilder = new zfb.a("Outlined.HdrOff", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false,
                96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg path = new yyg();
        // The path is made of four sub-paths, each ending in c(). All four share one path object,
        // so a single d() call adds them with one fill.
        path.k(17.5F, 15.0F);
        path.t(-2.0F);
        path.h(1.1F);
        path.j(0.9F, 2.0F);
        path.i(21.0F, 15.0F);
        path.j(-0.9F, -2.1F);
        path.e(0.5F, -0.3F, 0.9F, -0.8F, 0.9F, -1.4F);
        path.t(-1.0F);
        path.e(0.0F, -0.8F, -0.7F, -1.5F, -1.5F, -1.5F);
        path.i(16.0F, 9.0F);
        path.t(4.86F);
        path.i(17.14F, 15.0F);
        path.h(0.36F);
        path.c();
        path.k(17.5F, 10.5F);
        path.h(2.0F);
        path.t(1.0F);
        path.h(-2.0F);
        path.t(-1.0F);
        path.c();
        path.k(13.0F, 10.5F);
        path.t(0.36F);
        path.j(1.5F, 1.5F);
        path.i(14.5F, 10.5F);
        path.e(0.0F, -0.8F, -0.7F, -1.5F, -1.5F, -1.5F);
        path.h(-1.86F);
        path.j(1.5F, 1.5F);
        path.i(13.0F, 10.5F);
        path.c();
        path.k(2.51F, 2.49F);
        path.i(1.45F, 3.55F);
        path.i(6.9F, 9.0F);
        path.h(-0.4F);
        path.t(2.0F);
        path.h(-2.0F);
        path.i(4.5F, 9.0F);
        path.i(3.0F, 9.0F);
        path.t(6.0F);
        path.h(1.5F);
        path.t(-2.5F);
        path.h(2.0F);
        path.i(6.5F, 15.0F);
        path.i(8.0F, 15.0F);
        path.t(-4.9F);
        path.j(1.5F, 1.5F);
        path.i(9.5F, 15.0F);
        path.h(3.4F);
        path.j(7.6F, 7.6F);
        path.j(1.06F, -1.06F);
        path.c();
        // The nodes from f() are added with the fill, fill type, stroke cap and join set above.
        // f() on the result yields the finished vector, which is stored in cachedIcon before it is
        // returned, so the four sub-paths are built only once.
        zfb imgVector = zfb.a
                .d(vectorBuilder, path.f(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F,
                        0.0F, 0.0F, 0.0F, 14336, null)
                .f();
        HdrOffIcons.cachedIcon = imgVector;
        imgVector.getClass();
        return imgVector;
    }
}
