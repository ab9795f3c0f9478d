/*
 * Builds a 24-by-24 vector icon from one filled path and keeps it in a static field. The first
 * call creates the builder, the solid fill and the path, and stores the result. Every later call
 * returns the stored object without rebuilding it.
 */
package unnamed;

public final class PanoramaIcons {
    /**
     * Holds the built icon; it stays null until the first call and is then reused.
     */
    public static zfb cachedIcon;

    /**
     * Returns the cached icon when present; otherwise it builds the icon, caches it and returns
     * it.
     */
    public static final zfb getPanoramaHorizontal(fab.d rounded) {
        zfb imageVectorBuild;
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The viewport and the default size are both 24, so the path coordinates map one-to-one
        // onto the icon's size.
        zfb.a builder = new zfb.a("Rounded.PanoramaHorizontal", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false, 96,
                null);
        int iGenerateId = p9q.c();
        // The path is filled with a solid color from yw3.b.a() at full alpha, while the stroke cap
        // and join take the kan/lan defaults.
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        // Path commands use fixed coordinates inside the 24 viewport; c() closes the final subpath
        // before the path list is taken.
        yyg pathBuilder = new yyg();
        pathBuilder.k(20.0F, 6.54F);
        pathBuilder.t(10.91F);
        pathBuilder.e(-2.6F, -0.77F, -5.28F, -1.16F, -8.0F, -1.16F);
        pathBuilder.p(-5.4F, 0.39F, -8.0F, 1.16F);
        pathBuilder.s(6.54F);
        pathBuilder.e(2.6F, 0.77F, 5.28F, 1.16F, 8.0F, 1.16F);
        pathBuilder.e(2.72F, 0.01F, 5.4F, -0.38F, 8.0F, -1.16F);
        pathBuilder.k(21.43F, 4.0F);
        pathBuilder.e(-0.1F, 0.0F, -0.2F, 0.02F, -0.31F, 0.06F);
        pathBuilder.d(18.18F, 5.16F, 15.09F, 5.7F, 12.0F, 5.7F);
        pathBuilder.p(-6.18F, -0.55F, -9.12F, -1.64F);
        pathBuilder.d(2.77F, 4.02F, 2.66F, 4.0F, 2.57F, 4.0F);
        pathBuilder.e(-0.34F, 0.0F, -0.57F, 0.23F, -0.57F, 0.63F);
        pathBuilder.t(14.75F);
        pathBuilder.e(0.0F, 0.39F, 0.23F, 0.62F, 0.57F, 0.62F);
        pathBuilder.e(0.1F, 0.0F, 0.2F, -0.02F, 0.31F, -0.06F);
        pathBuilder.e(2.94F, -1.1F, 6.03F, -1.64F, 9.12F, -1.64F);
        pathBuilder.p(6.18F, 0.55F, 9.12F, 1.64F);
        pathBuilder.e(0.11F, 0.04F, 0.21F, 0.06F, 0.31F, 0.06F);
        pathBuilder.e(0.33F, 0.0F, 0.57F, -0.23F, 0.57F, -0.63F);
        pathBuilder.s(4.63F);
        pathBuilder.e(0.0F, -0.4F, -0.24F, -0.63F, -0.57F, -0.63F);
        pathBuilder.c();
        // d is static, so calling it through a null reference does not throw; f() finishes the
        // vector after the path is added.
        imageVectorBuild = ((zfb.a) null)
                .d(builder, pathBuilder.f(), iGenerateId, "", solidColor, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin,
                        1.0F, 0.0F, 0.0F, 0.0F, 14336, null)
                .f();
        // The result is stored before returning, so later calls skip the build.
        cachedIcon = imageVectorBuild;
        return imageVectorBuild;
    }
}
