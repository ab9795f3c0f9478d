/*
 * Builds a 24-by-24 vector image named Rounded.LegendToggle once and keeps it in cachedIcon, so
 * later calls return the same instance while that field stays non-null. yyg assembles three
 * subpaths, and zfb.a.d joins them with the fill, fill type, cap and join values before f()
 * finishes the image.
 */
package unnamed;

public final class LegendToggleIconKt {
    // Built on first access, then reused
    public static zfb cachedIcon;

    public static final zfb getLegendToggle(fab.d icons) {
        zfb cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        zfb.a builder = new zfb.a("Rounded.LegendToggle", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim fill = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        // This subpath and the one at (19, 17) use the same offsets with vertical signs flipped.
        // Example: 15 - 0.45 = 14.55 and 17 + 0.45 = 17.45, so they mirror each other about y =
        // 16.
        pathBuilder.k(19.0f, 15.0f);
        pathBuilder.g(5.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.t(0.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.h(14.0f);
        pathBuilder.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        pathBuilder.t(0.0f);
        pathBuilder.d(20.0f, 14.55f, 19.55f, 15.0f, 19.0f, 15.0f);
        pathBuilder.c();
        pathBuilder.k(19.0f, 17.0f);
        pathBuilder.g(5.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        pathBuilder.t(0.0f);
        pathBuilder.e(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        pathBuilder.h(14.0f);
        pathBuilder.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        pathBuilder.t(0.0f);
        pathBuilder.d(20.0f, 17.45f, 19.55f, 17.0f, 19.0f, 17.0f);
        pathBuilder.c();
        // Third subpath: from (15, 11) through the absolute points (15, 8.55), (10, 5) and (4.48,
        // 8.36), then back to (15, 11).
        pathBuilder.k(15.0f, 11.0f);
        pathBuilder.j(4.58f, -3.25f);
        pathBuilder.d(19.84f, 7.56f, 20.0f, 7.26f, 20.0f, 6.94f);
        pathBuilder.t(0.0f);
        pathBuilder.e(0.0f, -0.81f, -0.92f, -1.29f, -1.58f, -0.82f);
        pathBuilder.i(15.0f, 8.55f);
        pathBuilder.i(10.0f, 5.0f);
        pathBuilder.i(4.48f, 8.36f);
        pathBuilder.d(4.18f, 8.55f, 4.0f, 8.87f, 4.0f, 9.22f);
        pathBuilder.t(0.0f);
        pathBuilder.e(0.0f, 0.78f, 0.85f, 1.26f, 1.52f, 0.85f);
        pathBuilder.j(4.4f, -2.68f);
        pathBuilder.i(15.0f, 11.0f);
        pathBuilder.c();
        zfb icon = zfb.a.d(builder, pathBuilder.f(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Stored before returning so the next call takes the early return.
        LegendToggleIconKt.cachedIcon = icon;
        return icon;
    }
}
