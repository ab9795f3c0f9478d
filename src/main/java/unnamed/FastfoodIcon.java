/*
 * Builds a three-path icon labelled "TwoTone.Fastfood" on the first call and keeps it in a static
 * field for later calls. Each path gets its own yyg and its own style values from p9q.c, iim, kan
 * and lan, and is handed to one shared zfb.a builder through d. The second path is passed with
 * 0.3f in the two positions where the first and third use 1.0f, and that is the only argument
 * difference between the three d calls. The final d result is finished with f(), stored and
 * returned.
 */
package unnamed;

public final class FastfoodIcon {

    /**
     * Null until the first build; a non-null value makes each later call return it without
     * rebuilding.
     */
    public static zfb cachedIcon;

    public static final zfb getFastfood(fab.f $this$Fastfood) {
        zfb imageVector = cachedIcon;
        // On a cached call nothing below runs, so no builder or path objects are created.
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // One builder receives all three paths, in the order the d calls appear.
        zfb.a imageVectorBuilder = new zfb.a("TwoTone.Fastfood", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        // The first path's commands start at a single k call and end with c().
        yyg pathBuilder = new yyg();
        pathBuilder.k(1.0f, 21.98f);
        pathBuilder.e(0.0f, 0.56f, 0.45f, 1.01f, 1.01f, 1.01f);
        pathBuilder.g(15.0f);
        pathBuilder.e(0.56f, 0.0f, 1.01f, -0.45f, 1.01f, -1.01f);
        pathBuilder.s(21.0f);
        pathBuilder.g(1.0f);
        pathBuilder.t(0.98f);
        pathBuilder.c();
        String pathName = "";
        imageVectorBuilder.d(imageVectorBuilder, pathBuilder.f(), fillType, pathName, solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = p9q.c();
        iim solidColor2 = new iim(yw3.b.a(), null);
        int strokeCap2 = kan.b.a();
        int strokeJoin2 = lan.b.a();
        yyg pathBuilder2 = new yyg();
        pathBuilder2.k(8.5f, 10.99f);
        pathBuilder2.e(-1.42f, 0.0f, -3.77f, 0.46f, -4.88f, 2.01f);
        pathBuilder2.h(9.77f);
        pathBuilder2.e(-1.12f, -1.55f, -3.47f, -2.01f, -4.89f, -2.01f);
        pathBuilder2.c();
        // The 0.3f values here, where the other two d calls pass 1.0f, set this path apart from
        // the rest; the returned value is dropped.
        imageVectorBuilder.d(imageVectorBuilder, pathBuilder2.f(), fillType2, pathName, solidColor2, 0.3f, null, 0.3f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType3 = p9q.c();
        iim solidColor3 = new iim(yw3.b.a(), null);
        int strokeCap3 = kan.b.a();
        int strokeJoin3 = lan.b.a();
        // The third path holds four command runs, each started by k and closed by c() before the
        // next k begins another.
        yyg pathBuilder3 = new yyg();
        pathBuilder3.k(8.5f, 8.99f);
        pathBuilder3.d(4.75f, 8.99f, 1.0f, 11.0f, 1.0f, 15.0f);
        pathBuilder3.h(15.0f);
        pathBuilder3.e(0.0f, -4.0f, -3.75f, -6.01f, -7.5f, -6.01f);
        pathBuilder3.c();
        pathBuilder3.k(3.62f, 13.0f);
        pathBuilder3.e(1.11f, -1.55f, 3.47f, -2.01f, 4.88f, -2.01f);
        pathBuilder3.p(3.77f, 0.46f, 4.88f, 2.01f);
        pathBuilder3.g(3.62f);
        pathBuilder3.c();
        pathBuilder3.k(1.0f, 17.0f);
        pathBuilder3.h(15.0f);
        pathBuilder3.t(2.0f);
        pathBuilder3.g(1.0f);
        pathBuilder3.c();
        pathBuilder3.k(18.0f, 5.0f);
        pathBuilder3.s(1.0f);
        pathBuilder3.h(-2.0f);
        pathBuilder3.t(4.0f);
        pathBuilder3.h(-5.0f);
        pathBuilder3.j(0.23f, 2.0f);
        pathBuilder3.h(9.56f);
        pathBuilder3.j(-1.4f, 14.0f);
        pathBuilder3.g(18.0f);
        pathBuilder3.t(2.0f);
        pathBuilder3.h(1.72f);
        pathBuilder3.e(0.84f, 0.0f, 1.53f, -0.65f, 1.63f, -1.47f);
        pathBuilder3.i(23.0f, 5.0f);
        pathBuilder3.h(-5.0f);
        pathBuilder3.c();
        // Only this last call's result gets f(). The earlier d results are dropped, and the shared
        // builder is what carries over between the calls.
        zfb builtIcon = imageVectorBuilder.d(imageVectorBuilder, pathBuilder3.f(), fillType3, pathName, solidColor3, 1.0f, null, 1.0f, 1.0f, strokeCap3, strokeJoin3, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing the icon here is what lets every later call take the early return.
        cachedIcon = builtIcon;
        builtIcon.getClass();
        return builtIcon;
    }

}
