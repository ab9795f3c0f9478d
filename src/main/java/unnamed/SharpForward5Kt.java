/*
 * Lazily builds a vector icon named "Sharp.Forward5" and keeps it in a static field.
 * getSharpForward5 returns the cached value when it is set. Otherwise it records two runs of path
 * commands in a yyg builder and passes them, with the fill type, solid color, stroke cap and
 * stroke join, to zfb.a.d. It then stores the zfb from the final f() and returns it.
 */
package unnamed;

public final class SharpForward5Kt {

    /**
     * Null until the first build finishes; because the field is public, setting it back to null
     * makes the next call rebuild the icon.
     */
    public static zfb cachedIcon;

    public static final zfb getSharpForward5(fab.e $this$Icon) {
        zfb it = cachedIcon;
        if (it != null) {
            return it;
        }
        // All four size arguments are 24, so the icon is square.
        zfb.a builder = new zfb.a("Sharp.Forward5", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        iim solidColor = new iim(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        yyg pathBuilder = new yyg();
        // The first run starts at (17.95, 13.0) and ends at the first c(). The second starts with
        // k at (12.43, 15.15) and ends at the last c(). Both runs go into the one list that f()
        // returns.
        pathBuilder.k(17.95f, 13.0f);
        pathBuilder.e(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f);
        pathBuilder.p(-6.0f, -2.69f, -6.0f, -6.0f);
        pathBuilder.p(2.69f, -6.0f, 6.0f, -6.0f);
        pathBuilder.t(4.0f);
        pathBuilder.j(5.0f, -5.0f);
        pathBuilder.j(-5.0f, -5.0f);
        pathBuilder.t(4.0f);
        pathBuilder.e(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f);
        pathBuilder.p(3.58f, 8.0f, 8.0f, 8.0f);
        pathBuilder.p(8.0f, -3.58f, 8.0f, -8.0f);
        pathBuilder.h(-2.0f);
        pathBuilder.c();
        pathBuilder.k(12.43f, 15.15f);
        pathBuilder.e(-0.05f, 0.07f, -0.11f, 0.13f, -0.18f, 0.17f);
        pathBuilder.p(-0.17f, 0.06f, -0.27f, 0.06f);
        pathBuilder.e(-0.17f, 0.0f, -0.31f, -0.05f, -0.42f, -0.15f);
        pathBuilder.p(-0.17f, -0.24f, -0.19f, -0.41f);
        pathBuilder.h(-0.84f);
        pathBuilder.e(0.01f, 0.2f, 0.05f, 0.37f, 0.13f, 0.53f);
        pathBuilder.p(0.19f, 0.28f, 0.32f, 0.39f);
        pathBuilder.p(0.29f, 0.19f, 0.46f, 0.24f);
        pathBuilder.p(0.35f, 0.08f, 0.53f, 0.08f);
        pathBuilder.e(0.24f, 0.0f, 0.46f, -0.04f, 0.64f, -0.12f);
        pathBuilder.p(0.33f, -0.18f, 0.45f, -0.31f);
        pathBuilder.p(0.21f, -0.28f, 0.27f, -0.45f);
        pathBuilder.p(0.09f, -0.35f, 0.09f, -0.54f);
        pathBuilder.e(0.0f, -0.22f, -0.03f, -0.43f, -0.09f, -0.6f);
        pathBuilder.p(-0.14f, -0.33f, -0.25f, -0.45f);
        pathBuilder.p(-0.25f, -0.22f, -0.41f, -0.28f);
        pathBuilder.p(-0.34f, -0.1f, -0.55f, -0.1f);
        pathBuilder.e(-0.07f, 0.0f, -0.14f, 0.01f, -0.2f, 0.02f);
        pathBuilder.p(-0.13f, 0.02f, -0.18f, 0.04f);
        pathBuilder.p(-0.1f, 0.03f, -0.15f, 0.05f);
        pathBuilder.p(-0.08f, 0.04f, -0.11f, 0.05f);
        pathBuilder.j(0.11f, -0.92f);
        pathBuilder.h(1.7f);
        pathBuilder.t(-0.71f);
        pathBuilder.i(10.9f, 11.74f);
        pathBuilder.j(-0.25f, 2.17f);
        pathBuilder.j(0.67f, 0.17f);
        pathBuilder.e(0.03f, -0.03f, 0.06f, -0.06f, 0.1f, -0.09f);
        pathBuilder.p(0.07f, -0.05f, 0.12f, -0.07f);
        pathBuilder.p(0.1f, -0.04f, 0.15f, -0.05f);
        pathBuilder.p(0.13f, -0.02f, 0.2f, -0.02f);
        pathBuilder.e(0.12f, 0.0f, 0.22f, 0.02f, 0.3f, 0.05f);
        pathBuilder.p(0.16f, 0.09f, 0.21f, 0.15f);
        pathBuilder.p(0.1f, 0.14f, 0.13f, 0.24f);
        pathBuilder.p(0.04f, 0.19f, 0.04f, 0.31f);
        pathBuilder.p(-0.01f, 0.22f, -0.03f, 0.31f);
        pathBuilder.p(-0.06f, 0.17f, -0.11f, 0.24f);
        pathBuilder.c();
        zfb iconVector = zfb.a.d(builder, pathBuilder.f(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // Storing before the return is what lets the early return above hand back this same
        // instance.
        cachedIcon = iconVector;
        return iconVector;
    }
}
