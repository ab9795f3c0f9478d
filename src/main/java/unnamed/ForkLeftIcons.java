/*
 * Builds the 24 by 24 Outlined.ForkLeft vector from one closed path on the first call, then
 * returns the same zfb from cachedIcon on every later call.
 */
package unnamed;

public final class ForkLeftIcons {
    /**
     * Null until getForkLeftIcon first finishes; once set, later calls return it without
     * rebuilding.
     */
    public static zfb cachedIcon;

    // Builds the "Outlined.ForkLeft" vector once and caches it.
    public static final zfb getForkLeftIcon(fab.c builder) {
        zfb cached = ForkLeftIcons.cachedIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        // The name, the two u37.g(24) sizes and the 24 by 24 viewport go into the builder, and the
        // path coordinates below stay inside that viewport.
        zfb.a vectorBuilder = new zfb.a("Outlined.ForkLeft", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false,
                96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg path = new yyg();
        path.k(9.41F, 15.59F);
        path.i(8.0F, 17.0F);
        path.j(-4.0F, -4.0F);
        path.j(4.0F, -4.0F);
        path.j(1.41F, 1.41F);
        path.i(7.83F, 12.0F);
        path.e(1.51F, -0.33F, 3.73F, 0.08F, 5.17F, 1.36F);
        path.j(0.0F, -6.53F);
        path.j(-1.59F, 1.59F);
        path.i(10.0F, 7.0F);
        path.j(4.0F, -4.0F);
        path.j(4.0F, 4.0F);
        path.j(-1.41F, 1.41F);
        path.i(15.0F, 6.83F);
        path.s(21.0F);
        path.j(-2.0F, 0.0F);
        path.t(-4.0F);
        path.e(-0.73F, -2.58F, -3.07F, -3.47F, -5.17F, -3.0F);
        path.i(9.41F, 15.59F);
        path.c();
        // The path's nodes from f() are added with the fill, fill type, stroke cap and join set
        // above. f() on the result yields the finished vector, which is stored before it is
        // returned.
        zfb imgVector = zfb.a
                .d(vectorBuilder, path.f(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F,
                        0.0F, 0.0F, 0.0F, 14336, null)
                .f();
        ForkLeftIcons.cachedIcon = imgVector;
        imgVector.getClass();
        return imgVector;
    }
}
