/*
 * Builds a two-path icon labelled "TwoTone.FoodBank" on the first call and caches it in a static
 * field. The first path goes to the shared zfb.a builder with 0.3f in two argument positions, and
 * the second goes with 1.0f there. The second path repeats every command of the first, with one
 * extra block inserted after the first six commands, starting at k(12.0f, 3.0f). So the 1.0f path
 * contains all of the 0.3f path's commands plus that block. Only the final d result is finished
 * with f(), stored and returned.
 */
package unnamed;

public final class FoodBankIcon {

    /**
     * Null until the first build; once assigned, every call returns this instance instead of
     * rebuilding.
     */
    public static zfb cachedIcon;

    public static final zfb getFoodBank(fab.f $this$FoodBank) {
        zfb imageVector = cachedIcon;
        // The cached branch skips all builder and path allocation.
        if (imageVector != null) {
            imageVector.getClass();
            return imageVector;
        }
        // Created only after a cache miss; both paths below are passed to this same builder.
        zfb.a imageVectorBuilder = new zfb.a("TwoTone.FoodBank", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        // The first path is built from three k-started command runs, and the same runs reappear in
        // the second path.
        yyg pathBuilder = new yyg();
        pathBuilder.k(12.0f, 5.5f);
        pathBuilder.j(6.0f, 4.5f);
        pathBuilder.t(9.0f);
        pathBuilder.g(6.0f);
        pathBuilder.t(-9.0f);
        pathBuilder.i(12.0f, 5.5f);
        pathBuilder.k(11.5f, 9.5f);
        pathBuilder.t(3.0f);
        pathBuilder.g(11.0f);
        pathBuilder.t(-3.0f);
        pathBuilder.h(-1.0f);
        pathBuilder.t(3.0f);
        pathBuilder.g(9.5f);
        pathBuilder.t(-3.0f);
        pathBuilder.h(-1.0f);
        pathBuilder.t(3.0f);
        pathBuilder.e(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
        pathBuilder.t(4.0f);
        pathBuilder.h(1.0f);
        pathBuilder.t(-4.0f);
        pathBuilder.e(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
        pathBuilder.t(-3.0f);
        pathBuilder.g(11.5f);
        pathBuilder.c();
        pathBuilder.k(13.0f, 11.5f);
        pathBuilder.t(3.0f);
        pathBuilder.h(1.0f);
        pathBuilder.s(18.0f);
        pathBuilder.h(1.0f);
        pathBuilder.s(9.5f);
        pathBuilder.d(13.9f, 9.5f, 13.0f, 10.4f, 13.0f, 11.5f);
        pathBuilder.c();
        String pathName = "";
        // Passing 0.3f in these two positions is what distinguishes this path from the second one,
        // which passes 1.0f; this call's return value is dropped.
        imageVectorBuilder.d(imageVectorBuilder, pathBuilder.f(), fillType, pathName, solidColor, 0.3f, null, 0.3f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int fillType2 = p9q.c();
        iim solidColor2 = new iim(yw3.b.a(), null);
        int strokeCap2 = kan.b.a();
        int strokeJoin2 = lan.b.a();
        yyg pathBuilder2 = new yyg();
        // These first six commands are identical to the first path's opening six.
        pathBuilder2.k(12.0f, 5.5f);
        pathBuilder2.j(6.0f, 4.5f);
        pathBuilder2.t(9.0f);
        pathBuilder2.g(6.0f);
        pathBuilder2.t(-9.0f);
        pathBuilder2.i(12.0f, 5.5f);
        // This block, from k(12.0f, 3.0f) through c(), is the only part of the second path absent
        // from the first.
        pathBuilder2.k(12.0f, 3.0f);
        pathBuilder2.i(4.0f, 9.0f);
        pathBuilder2.t(12.0f);
        pathBuilder2.h(16.0f);
        pathBuilder2.s(9.0f);
        pathBuilder2.i(12.0f, 3.0f);
        pathBuilder2.i(12.0f, 3.0f);
        pathBuilder2.c();
        // From here to the end, the commands match the first path's second and third runs exactly.
        // A change to one copy needs the same change in the other, or the two paths stop lining
        // up.
        pathBuilder2.k(11.5f, 9.5f);
        pathBuilder2.t(3.0f);
        pathBuilder2.g(11.0f);
        pathBuilder2.t(-3.0f);
        pathBuilder2.h(-1.0f);
        pathBuilder2.t(3.0f);
        pathBuilder2.g(9.5f);
        pathBuilder2.t(-3.0f);
        pathBuilder2.h(-1.0f);
        pathBuilder2.t(3.0f);
        pathBuilder2.e(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
        pathBuilder2.t(4.0f);
        pathBuilder2.h(1.0f);
        pathBuilder2.t(-4.0f);
        pathBuilder2.e(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
        pathBuilder2.t(-3.0f);
        pathBuilder2.g(11.5f);
        pathBuilder2.c();
        pathBuilder2.k(13.0f, 11.5f);
        pathBuilder2.t(3.0f);
        pathBuilder2.h(1.0f);
        pathBuilder2.s(18.0f);
        pathBuilder2.h(1.0f);
        pathBuilder2.s(9.5f);
        pathBuilder2.d(13.9f, 9.5f, 13.0f, 10.4f, 13.0f, 11.5f);
        pathBuilder2.c();
        // f() is applied only to this final d result, which becomes the cached icon.
        zfb builtIcon = imageVectorBuilder.d(imageVectorBuilder, pathBuilder2.f(), fillType2, pathName, solidColor2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Assigning before returning means later calls find a non-null cache and take the early
        // return.
        cachedIcon = builtIcon;
        builtIcon.getClass();
        return builtIcon;
    }

}
