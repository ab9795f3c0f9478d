/*
 * Lazily produces a 24 by 24 vector image labelled "Sharp.NorthWest". The first call assembles a
 * path from fixed coordinates, combines it with fill and stroke settings, and stores the finished
 * image in a public static field that the null check at the top returns from then on.
 */
package unnamed;

public final class NorthWestIcon {
    public static zfb cachedIcon;

    // Builds the icon once and then returns the cached instance.
    public static final zfb getNorthWestIcon(fab.e receiver) {
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        zfb.a builder = new zfb.a("Sharp.NorthWest", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        pathBuilder.k(5.0f, 15.0f);
        pathBuilder.h(2.0f);
        pathBuilder.s(8.41f);
        pathBuilder.i(18.59f, 20.0f);
        pathBuilder.i(20.0f, 18.59f);
        pathBuilder.i(8.41f, 7.0f);
        pathBuilder.g(15.0f);
        pathBuilder.s(5.0f);
        pathBuilder.g(5.0f);
        pathBuilder.s(15.0f);
        pathBuilder.c();
        zfb built = ((zfb.a) null).d(builder, pathBuilder.f(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing before returning is what lets later calls skip the rebuild; since the field is
        // public, code that sets it back to null causes the next call to build a new image.
        cachedIcon = built;
        return built;
    }
}
