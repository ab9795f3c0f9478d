/*
 * Builds a single-path icon labelled "Filled.LockClock" once and keeps it in a static field for
 * later calls. One yyg receives four runs of commands, each opened by k and closed by c(). The
 * finished path goes to the zfb.a builder in a single d call, and f() is applied to that call's
 * result. With only one path, only one set of style values is fetched from p9q.c, iim, kan and
 * lan.
 */
package unnamed;

public final class LockClockIcon {

    /**
     * Null until the first call completes; a non-null value short-circuits every later call.
     */
    public static zfb cachedIcon;

    public static final zfb getLockClock(fab.b $this$LockClock) {
        zfb imageVector = cachedIcon;
        // Returning the stored instance avoids rebuilding the path on each request.
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // The builder is created only on a cache miss and receives exactly one path.
        zfb.a imageVectorBuilder = new zfb.a("Filled.LockClock", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        // The four command runs on this one yyg all end up in the same path, since no second yyg
        // is created.
        yyg pathBuilder = new yyg();
        pathBuilder.k(14.5f, 14.2f);
        pathBuilder.j(2.9f, 1.7f);
        pathBuilder.j(-0.8f, 1.3f);
        pathBuilder.i(13.0f, 15.0f);
        pathBuilder.t(-5.0f);
        pathBuilder.h(1.5f);
        pathBuilder.t(4.2f);
        pathBuilder.c();
        pathBuilder.k(22.0f, 14.0f);
        pathBuilder.e(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f);
        pathBuilder.e(-2.02f, 0.0f, -3.86f, -0.76f, -5.27f, -2.0f);
        pathBuilder.i(4.0f, 20.0f);
        pathBuilder.e(-1.15f, 0.0f, -2.0f, -0.85f, -2.0f, -2.0f);
        pathBuilder.i(2.0f, 9.0f);
        pathBuilder.e(0.0f, -1.12f, 0.89f, -1.96f, 2.0f, -2.0f);
        pathBuilder.t(-0.5f);
        pathBuilder.d(4.0f, 4.01f, 6.01f, 2.0f, 8.5f, 2.0f);
        pathBuilder.e(2.34f, 0.0f, 4.24f, 1.79f, 4.46f, 4.08f);
        pathBuilder.e(0.34f, -0.05f, 0.69f, -0.08f, 1.04f, -0.08f);
        pathBuilder.e(4.41f, 0.0f, 8.0f, 3.59f, 8.0f, 8.0f);
        pathBuilder.c();
        pathBuilder.k(6.0f, 7.0f);
        pathBuilder.h(5.0f);
        pathBuilder.t(-0.74f);
        pathBuilder.d(10.88f, 4.99f, 9.8f, 4.0f, 8.5f, 4.0f);
        pathBuilder.d(7.12f, 4.0f, 6.0f, 5.12f, 6.0f, 6.5f);
        pathBuilder.i(6.0f, 7.0f);
        pathBuilder.c();
        pathBuilder.k(20.0f, 14.0f);
        pathBuilder.e(0.0f, -3.31f, -2.69f, -6.0f, -6.0f, -6.0f);
        pathBuilder.p(-6.0f, 2.69f, -6.0f, 6.0f);
        pathBuilder.p(2.69f, 6.0f, 6.0f, 6.0f);
        pathBuilder.p(6.0f, -2.69f, 6.0f, -6.0f);
        pathBuilder.c();
        // The path, its style values and f() are combined in one expression, so the builder is not
        // touched after this line.
        zfb builtIcon = imageVectorBuilder.d(imageVectorBuilder, pathBuilder.f(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // The assignment is what makes later calls return early instead of rebuilding.
        cachedIcon = builtIcon;
        builtIcon.getClass();
        return builtIcon;
    }

}
