/*
 * Builds the "TwoTone.WaterDrop" vector image on first use and caches it in cachedIcon. Two paths
 * go into one builder, and each traces an outer drop shape and then an inner curve as separate
 * runs ending in c(). The two paths differ in styling in only two argument slots, which gives the
 * two tones.
 */
package unnamed;

public final class TwoToneWaterDropIcon {
    public static zfb cachedIcon;

    public static final zfb getTwoToneWaterDrop(fab.f $this$TwoToneWaterDrop) {
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        zfb.a builder = new zfb.a("TwoTone.WaterDrop", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int i = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int iDefault = kan.b.a();
        int iDefault2 = lan.b.a();
        yyg $this$path = new yyg();
        $this$path.k(12.0f, 4.67f);
        $this$path.e(-4.05f, 3.7f, -6.0f, 6.79f, -6.0f, 9.14f);
        $this$path.e(0.0f, 3.63f, 2.65f, 6.2f, 6.0f, 6.2f);
        $this$path.p(6.0f, -2.57f, 6.0f, -6.2f);
        $this$path.d(18.0f, 11.46f, 16.05f, 8.36f, 12.0f, 4.67f);
        $this$path.c();
        $this$path.k(12.28f, 18.99f);
        $this$path.e(-2.13f, 0.13f, -4.62f, -1.09f, -5.19f, -4.12f);
        $this$path.d(7.01f, 14.42f, 7.37f, 14.0f, 7.83f, 14.0f);
        $this$path.e(0.37f, 0.0f, 0.67f, 0.26f, 0.74f, 0.62f);
        $this$path.e(0.41f, 2.23f, 2.28f, 2.98f, 3.64f, 2.87f);
        $this$path.e(0.43f, -0.02f, 0.79f, 0.32f, 0.79f, 0.75f);
        $this$path.d(13.0f, 18.64f, 12.68f, 18.97f, 12.28f, 18.99f);
        $this$path.c();
        // This first path is added with 0.3 in the two slots where the second path has 1.0; all
        // other style arguments are the same.
        zfb.a.d(builder, $this$path.f(), i, "", solidColor, 0.3f, null, 0.3f, 1.0f, iDefault, iDefault2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int i2 = p9q.c();
        iim solidColor2 = new iim(yw3.b.a(), null);
        int iDefault3 = kan.b.a();
        int iDefault4 = lan.b.a();
        yyg $this$path2 = new yyg();
        $this$path2.k(12.0f, 2.0f);
        $this$path2.e(-5.33f, 4.55f, -8.0f, 8.48f, -8.0f, 11.8f);
        $this$path2.e(0.0f, 4.98f, 3.8f, 8.2f, 8.0f, 8.2f);
        $this$path2.p(8.0f, -3.22f, 8.0f, -8.2f);
        $this$path2.d(20.0f, 10.48f, 17.33f, 6.55f, 12.0f, 2.0f);
        $this$path2.c();
        $this$path2.k(12.0f, 20.0f);
        $this$path2.e(-3.35f, 0.0f, -6.0f, -2.57f, -6.0f, -6.2f);
        $this$path2.e(0.0f, -2.34f, 1.95f, -5.44f, 6.0f, -9.14f);
        $this$path2.e(4.05f, 3.7f, 6.0f, 6.79f, 6.0f, 9.14f);
        $this$path2.d(18.0f, 17.43f, 15.35f, 20.0f, 12.0f, 20.0f);
        $this$path2.c();
        $this$path2.k(7.83f, 14.0f);
        $this$path2.e(0.37f, 0.0f, 0.67f, 0.26f, 0.74f, 0.62f);
        $this$path2.e(0.41f, 2.22f, 2.28f, 2.98f, 3.64f, 2.87f);
        $this$path2.e(0.43f, -0.02f, 0.79f, 0.32f, 0.79f, 0.75f);
        $this$path2.e(0.0f, 0.4f, -0.32f, 0.73f, -0.72f, 0.75f);
        $this$path2.e(-2.13f, 0.13f, -4.62f, -1.09f, -5.19f, -4.12f);
        $this$path2.d(7.01f, 14.42f, 7.37f, 14.0f, 7.83f, 14.0f);
        $this$path2.c();
        // Only the second addition is followed by f(); that finished image is stored and returned,
        // so later calls skip both paths.
        zfb imageVectorBuild = zfb.a.d(builder, $this$path2.f(), i2, "", solidColor2, 1.0f, null, 1.0f, 1.0f, iDefault3, iDefault4, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = imageVectorBuild;
        return imageVectorBuild;
    }
}
