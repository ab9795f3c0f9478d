/*
 * Builds the "Sharp.FlashAuto" vector image on first use from a single path made of three runs of
 * builder calls, each ending in c(), and keeps it in cachedIcon so later calls return the same
 * object.
 */
package unnamed;

public final class FlashAutoIcon {
    public static zfb cachedIcon;

    public static final zfb getFlashAuto(fab.e $this$FlashAuto) {
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The builder gets the name, 24 for both sizes through u37.g, and 24 for both viewport
        // dimensions.
        zfb.a builder = new zfb.a("Sharp.FlashAuto", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int i = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int iDefault = kan.b.a();
        int iDefault2 = lan.b.a();
        yyg $this$path = new yyg();
        $this$path.k(3.0f, 2.0f);
        $this$path.t(12.0f);
        $this$path.h(3.0f);
        $this$path.t(9.0f);
        $this$path.j(7.0f, -12.0f);
        $this$path.i(9.0f, 11.0f);
        $this$path.j(4.0f, -9.0f);
        $this$path.i(3.0f, 2.0f);
        $this$path.c();
        $this$path.k(19.0f, 2.0f);
        $this$path.h(-2.0f);
        $this$path.j(-3.2f, 9.0f);
        $this$path.h(1.9f);
        $this$path.j(0.7f, -2.0f);
        $this$path.h(3.2f);
        $this$path.j(0.7f, 2.0f);
        $this$path.h(1.9f);
        $this$path.i(19.0f, 2.0f);
        $this$path.c();
        $this$path.k(16.85f, 7.65f);
        $this$path.i(18.0f, 4.0f);
        $this$path.j(1.15f, 3.65f);
        $this$path.h(-2.3f);
        $this$path.c();
        // The one path is added with 1.0 in each alpha-style slot, and the finished image is
        // stored before it is returned.
        zfb imageVectorBuild = zfb.a.d(builder, $this$path.f(), i, "", solidColor, 1.0f, null, 1.0f, 1.0f, iDefault, iDefault2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = imageVectorBuild;
        return imageVectorBuild;
    }
}
