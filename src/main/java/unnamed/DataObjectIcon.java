/*
 * Builds a two-path icon labelled "TwoTone.DataObject" on the first call and keeps it in a static
 * field, so later calls skip all path construction. The method reads cachedIcon and returns it if
 * set. Otherwise it fills two separate yyg objects with command calls and hands each to one shared
 * zfb.a builder through d. It then applies f() to the final d result, stores it and returns it.
 * Both paths are passed with identical style arguments, so only their command data differs.
 */
package unnamed;

public final class DataObjectIcon {

    /**
     * Static fields start as null, and null is what makes the method build the icon; once set, the
     * field is never cleared here.
     */
    public static zfb cachedIcon;

    public static final zfb getDataObject(fab.f $this$DataObject) {
        zfb imageVector = cachedIcon;
        // A stored instance is returned directly without touching any builder, so repeat calls
        // allocate nothing.
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // The builder is created only after the cache check fails, and both paths below are given
        // to this one instance.
        zfb.a imageVectorBuilder = new zfb.a("TwoTone.DataObject", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        // Style values are fetched anew for each path from the same calls, which is why the two d
        // calls receive matching settings.
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        // The first path's commands run in order on a fresh yyg, ending with c() before f() yields
        // what d receives.
        yyg pathBuilder = new yyg();
        pathBuilder.k(4.0f, 7.0f);
        pathBuilder.t(2.0f);
        pathBuilder.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
        pathBuilder.g(2.0f);
        pathBuilder.t(4.0f);
        pathBuilder.h(1.0f);
        pathBuilder.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        pathBuilder.t(2.0f);
        pathBuilder.e(0.0f, 1.65f, 1.35f, 3.0f, 3.0f, 3.0f);
        pathBuilder.h(3.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.g(7.0f);
        pathBuilder.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder.t(-2.0f);
        pathBuilder.e(0.0f, -1.3f, -0.84f, -2.42f, -2.0f, -2.83f);
        pathBuilder.t(-0.34f);
        pathBuilder.d(5.16f, 11.42f, 6.0f, 10.3f, 6.0f, 9.0f);
        pathBuilder.s(7.0f);
        pathBuilder.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder.h(3.0f);
        pathBuilder.s(4.0f);
        pathBuilder.g(7.0f);
        pathBuilder.d(5.35f, 4.0f, 4.0f, 5.35f, 4.0f, 7.0f);
        pathBuilder.c();
        String pathName = "";
        // This d call's return value is dropped. imageVectorBuilder, given as both receiver and
        // first argument, is the object the second path's call continues with.
        imageVectorBuilder.d(imageVectorBuilder, pathBuilder.f(), fillType, pathName, solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = p9q.c();
        iim solidColor2 = new iim(yw3.b.a(), null);
        int strokeCap2 = kan.b.a();
        int strokeJoin2 = lan.b.a();
        // A second, separate yyg holds the other path, so none of the first path's commands carry
        // into it.
        yyg pathBuilder2 = new yyg();
        pathBuilder2.k(21.0f, 10.0f);
        pathBuilder2.e(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
        pathBuilder2.s(7.0f);
        pathBuilder2.e(0.0f, -1.65f, -1.35f, -3.0f, -3.0f, -3.0f);
        pathBuilder2.h(-3.0f);
        pathBuilder2.t(2.0f);
        pathBuilder2.h(3.0f);
        pathBuilder2.e(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
        pathBuilder2.t(2.0f);
        pathBuilder2.e(0.0f, 1.3f, 0.84f, 2.42f, 2.0f, 2.83f);
        pathBuilder2.t(0.34f);
        pathBuilder2.e(-1.16f, 0.41f, -2.0f, 1.52f, -2.0f, 2.83f);
        pathBuilder2.t(2.0f);
        pathBuilder2.e(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
        pathBuilder2.h(-3.0f);
        pathBuilder2.t(2.0f);
        pathBuilder2.h(3.0f);
        pathBuilder2.e(1.65f, 0.0f, 3.0f, -1.35f, 3.0f, -3.0f);
        pathBuilder2.t(-2.0f);
        pathBuilder2.e(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
        pathBuilder2.h(1.0f);
        pathBuilder2.t(-4.0f);
        pathBuilder2.g(21.0f);
        pathBuilder2.c();
        // Only this last d result gets f() applied, and that value is what gets cached and
        // returned.
        zfb builtIcon = imageVectorBuilder.d(imageVectorBuilder, pathBuilder2.f(), fillType2, pathName, solidColor2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing before returning means every later call takes the early-return branch instead of
        // rebuilding.
        cachedIcon = builtIcon;
        builtIcon.getClass();
        return builtIcon;
    }

}
