/*
 * Builds the "Sharp._19mp" vector image on first use and caches it in cachedIcon. Three paths are
 * added to one builder, each with the same solid fill and stroke settings: two small four-call
 * shapes, then a larger path of five runs each ending in c(). Only the third addition is followed
 * by f(), and that result is the value that is cached and returned.
 */
package unnamed;

public final class Sharp19mpIcon {
    public static zfb cachedIcon;

    public static final zfb getSharp19mp(fab.e $this$Sharp19mp) {
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The viewport is 24 by 24 with 24-unit sizes, the same for all three paths.
        zfb.a builder = new zfb.a("Sharp._19mp", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int i = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int iDefault = kan.b.a();
        int iDefault2 = lan.b.a();
        yyg $this$path = new yyg();
        $this$path.k(13.5f, 6.5f);
        $this$path.h(1.5f);
        $this$path.t(1.5f);
        $this$path.h(-1.5f);
        $this$path.c();
        // The return value is ignored here and after the second path; these calls go through the
        // same builder object, which the final d call also receives.
        zfb.a.d(builder, $this$path.f(), i, "", solidColor, 1.0f, null, 1.0f, 1.0f, iDefault, iDefault2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int i2 = p9q.c();
        iim solidColor2 = new iim(yw3.b.a(), null);
        int iDefault3 = kan.b.a();
        int iDefault4 = lan.b.a();
        yyg $this$path2 = new yyg();
        $this$path2.k(15.0f, 14.0f);
        $this$path2.h(1.5f);
        $this$path2.t(1.5f);
        $this$path2.h(-1.5f);
        $this$path2.c();
        zfb.a.d(builder, $this$path2.f(), i2, "", solidColor2, 1.0f, null, 1.0f, 1.0f, iDefault3, iDefault4, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int i3 = p9q.c();
        iim solidColor3 = new iim(yw3.b.a(), null);
        int iDefault5 = kan.b.a();
        int iDefault6 = lan.b.a();
        yyg $this$path3 = new yyg();
        $this$path3.k(3.0f, 3.0f);
        $this$path3.t(18.0f);
        $this$path3.h(18.0f);
        $this$path3.s(3.0f);
        $this$path3.g(3.0f);
        $this$path3.c();
        $this$path3.k(12.0f, 10.0f);
        $this$path3.h(3.0f);
        $this$path3.s(9.0f);
        $this$path3.h(-3.0f);
        $this$path3.s(5.5f);
        $this$path3.h(4.5f);
        $this$path3.t(6.0f);
        $this$path3.g(12.0f);
        $this$path3.s(10.0f);
        $this$path3.c();
        $this$path3.k(7.0f, 5.5f);
        $this$path3.h(3.0f);
        $this$path3.t(6.0f);
        $this$path3.g(8.5f);
        $this$path3.s(7.0f);
        $this$path3.g(7.0f);
        $this$path3.s(5.5f);
        $this$path3.c();
        $this$path3.k(12.5f, 18.5f);
        $this$path3.g(11.0f);
        $this$path3.s(14.0f);
        $this$path3.h(-1.0f);
        $this$path3.t(3.0f);
        $this$path3.g(8.5f);
        $this$path3.t(-3.0f);
        $this$path3.h(-1.0f);
        $this$path3.t(4.5f);
        $this$path3.g(6.0f);
        $this$path3.t(-6.0f);
        $this$path3.h(6.5f);
        $this$path3.s(18.5f);
        $this$path3.c();
        $this$path3.k(18.0f, 17.0f);
        $this$path3.h(-3.0f);
        $this$path3.t(1.5f);
        $this$path3.h(-1.5f);
        $this$path3.t(-6.0f);
        $this$path3.g(18.0f);
        $this$path3.s(17.0f);
        $this$path3.c();
        // Storing the result makes every later call return this exact object without rebuilding
        // it.
        zfb imageVectorBuild = zfb.a.d(builder, $this$path3.f(), i3, "", solidColor3, 1.0f, null, 1.0f, 1.0f, iDefault5, iDefault6, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = imageVectorBuild;
        return imageVectorBuild;
    }
}
