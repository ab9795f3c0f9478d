/*
 * Builds the "Outlined.WarningAmber" vector on the first call and keeps it in a static field, so
 * later calls return the same zfb instance without rebuilding it.
 */
package unnamed;

public final class WarningAmberIconKt {
    /**
     * Null until the first getWarningAmberIcon call; once set, it is returned as is.
     */
    public static zfb cachedIcon;

    public static final zfb getWarningAmberIcon(fab.c outlinedIcons) {
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // Declares a 24 by 24 size and a 24 by 24 viewport; the path coordinates below are in that
        // viewport.
        zfb.a imageVectorBuilder = new zfb.a("Outlined.WarningAmber", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        // The path data is three groups, each ended by c(). The first group holds two point runs,
        // starting at (12, 5.99) and at (12, 2); the other two start at (13, 16) and (13, 10).
        pathBuilder.k(12.0F, 5.99F);
        pathBuilder.i(19.53F, 19.0F);
        pathBuilder.i(4.47F, 19.0F);
        pathBuilder.i(12.0F, 5.99F);
        pathBuilder.k(12.0F, 2.0F);
        pathBuilder.i(1.0F, 21.0F);
        pathBuilder.h(22.0F);
        pathBuilder.i(12.0F, 2.0F);
        pathBuilder.c();
        pathBuilder.k(13.0F, 16.0F);
        pathBuilder.h(-2.0F);
        pathBuilder.t(2.0F);
        pathBuilder.h(2.0F);
        pathBuilder.t(-2.0F);
        pathBuilder.c();
        pathBuilder.k(13.0F, 10.0F);
        pathBuilder.h(-2.0F);
        pathBuilder.t(4.0F);
        pathBuilder.h(2.0F);
        pathBuilder.t(-4.0F);
        pathBuilder.c();
        zfb build = ((zfb.a) null)
                .d(imageVectorBuilder, pathBuilder.f(), fillType, "", solidColor, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin,
                        1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
        cachedIcon = build;
        return build;
    }
}
