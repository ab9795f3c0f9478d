/*
 * Builds a two-path vector icon in a 24 by 24 box and keeps it in a static field.
 * getRecordVoiceOver returns the cached value when present. Otherwise it fills one builder with a
 * head path and a body path, each added through zfb.a.d with a fill from yw3.b.a() and the
 * companion cap and join values. It then stores the result of f() before returning it.
 */
package unnamed;

public final class RecordVoiceOverIcons {
    public static zfb cachedIcon;

    /**
     * Builds the icon on first use and caches it.
     */
    public static final zfb getRecordVoiceOver(fab.d roundedIcons) {
        // Later calls return this same instance, so any change to it is seen by every caller.
        zfb cached = RecordVoiceOverIcons.cachedIcon;
        if (cached != null) {
            return cached;
        }
        zfb.a builder = new zfb.a("Rounded.RecordVoiceOver", u37.g(24.0F), u37.g(24.0F), 24.0F, 24.0F, 0L, 0, false,
                96, null);
        int headFillType = p9q.c();
        yw3.a colorCompanion = yw3.b;
        iim headFill = new iim(colorCompanion.a(), null);
        kan.a strokeCapCompanion = kan.b;
        int headStrokeCap = strokeCapCompanion.a();
        lan.a strokeJoinCompanion = lan.b;
        int headStrokeJoin = strokeJoinCompanion.a();
        // The head path is given by a start point at 9, 9 and two b calls with equal radius
        // arguments of 4 and opposite x offsets of 8 and -8.
        yyg head = new yyg();
        head.k(9.0F, 9.0F);
        head.l(-4.0F, 0.0F);
        head.b(4.0F, 4.0F, 0.0F, true, true, 8.0F, 0.0F);
        head.b(4.0F, 4.0F, 0.0F, true, true, -8.0F, 0.0F);
        zfb.a.d(builder, head.f(), headFillType, "", headFill, 1.0F, null, 1.0F, 1.0F, headStrokeCap, headStrokeJoin,
                1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
        int bodyFillType = p9q.c();
        iim bodyFill = new iim(colorCompanion.a(), null);
        int bodyStrokeCap = strokeCapCompanion.a();
        int bodyStrokeJoin = strokeJoinCompanion.a();
        // The body path holds three pieces. They begin with k calls at 9, 15, then 15.47, 7.77,
        // then 19.18, 2.89, and each ends with c().
        yyg body = new yyg();
        body.k(9.0F, 15.0F);
        body.e(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
        body.t(1.0F);
        body.e(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
        body.h(14.0F);
        body.e(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        body.t(-1.0F);
        body.e(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
        body.c();
        body.k(15.47F, 7.77F);
        body.e(0.32F, 0.79F, 0.32F, 1.67F, 0.0F, 2.46F);
        body.e(-0.19F, 0.47F, -0.11F, 1.0F, 0.25F, 1.36F);
        body.j(0.03F, 0.03F);
        body.e(0.58F, 0.58F, 1.57F, 0.46F, 1.95F, -0.27F);
        body.e(0.76F, -1.45F, 0.76F, -3.15F, -0.02F, -4.66F);
        body.e(-0.38F, -0.74F, -1.38F, -0.88F, -1.97F, -0.29F);
        body.j(-0.01F, 0.01F);
        body.e(-0.34F, 0.35F, -0.42F, 0.89F, -0.23F, 1.36F);
        body.c();
        body.k(19.18F, 2.89F);
        body.e(-0.4F, 0.4F, -0.46F, 1.02F, -0.13F, 1.48F);
        body.e(1.97F, 2.74F, 1.96F, 6.41F, -0.03F, 9.25F);
        body.e(-0.32F, 0.45F, -0.25F, 1.07F, 0.14F, 1.46F);
        body.j(0.03F, 0.03F);
        body.e(0.49F, 0.49F, 1.32F, 0.45F, 1.74F, -0.1F);
        body.e(2.75F, -3.54F, 2.76F, -8.37F, 0.0F, -12.02F);
        body.e(-0.42F, -0.55F, -1.26F, -0.59F, -1.75F, -0.1F);
        body.c();
        // Only this second d call's result is finished with f(), so both paths must be added to
        // the same builder before this line.
        zfb icon = zfb.a.d(builder, body.f(), bodyFillType, "", bodyFill, 1.0F, null, 1.0F, 1.0F, bodyStrokeCap,
                bodyStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
        RecordVoiceOverIcons.cachedIcon = icon;
        return icon;
    }
}
