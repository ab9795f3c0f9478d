/*
 * Builds a 24 by 24 vector icon from eleven filled paths on the first request and keeps it in a
 * static field for later calls. getQrCodeIcon starts a zfb.a builder, and for each path it takes a
 * fresh id from p9q.c(), a solid color and the cap and join values from the companions, records
 * the steps in a new yyg, and adds the result with d. Only the value of the last d call has f()
 * called on it, and that result is cached and returned.
 */
package unnamed;

public final class QrCodeIcon {

    /**
     * Stays null until the first getQrCodeIcon call completes; while it is non-null, later calls
     * return it without rebuilding.
     */
    public static zfb cachedIcon;

    public static final zfb getQrCodeIcon(fab.b icons) {
        // A non-null cached value skips the whole build, so edits to the path data below show up
        // only while cachedIcon is still null.
        zfb imageVector = cachedIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The name, a size of 24 by 24 through u37.g, and the raw 24.0f pair; every start point
        // and absolute coordinate below lies between 3 and 21.
        zfb.a builder = new zfb.a("Filled.QrCode", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int pathId = p9q.c();
        yw3.a colorCompanion = yw3.b;
        iim solidColor = new iim(colorCompanion.a(), null);
        kan.a capCompanion = kan.b;
        int cap = capCompanion.a();
        lan.a joinCompanion = lan.b;
        int join = joinCompanion.a();
        // The first path holds two closed subpaths, each begun with k and ended with c: an outer
        // one from (3, 11) and an inner one from (5, 5). Paths two and three repeat this pairing
        // from (3, 21) with (5, 15), and from (13, 3) with (19, 9).
        yyg pathBuilder = new yyg();
        pathBuilder.k(3.0f, 11.0f);
        pathBuilder.h(8.0f);
        pathBuilder.s(3.0f);
        pathBuilder.g(3.0f);
        pathBuilder.s(11.0f);
        pathBuilder.c();
        pathBuilder.k(5.0f, 5.0f);
        pathBuilder.h(4.0f);
        pathBuilder.t(4.0f);
        pathBuilder.g(5.0f);
        pathBuilder.s(5.0f);
        pathBuilder.c();
        ((zfb.a) null).d(builder, pathBuilder.f(), pathId, "", solidColor, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // Every d call passes the same builder and the same constants and differs only in path
        // data, id, color, cap and join. Each path gets its own id, iim, cap and join, so one
        // path's values can change without touching the others.
        int pathId2 = p9q.c();
        iim solidColor2 = new iim(colorCompanion.a(), null);
        int cap2 = capCompanion.a();
        int join2 = joinCompanion.a();
        yyg pathBuilder2 = new yyg();
        pathBuilder2.k(3.0f, 21.0f);
        pathBuilder2.h(8.0f);
        pathBuilder2.t(-8.0f);
        pathBuilder2.g(3.0f);
        pathBuilder2.s(21.0f);
        pathBuilder2.c();
        pathBuilder2.k(5.0f, 15.0f);
        pathBuilder2.h(4.0f);
        pathBuilder2.t(4.0f);
        pathBuilder2.g(5.0f);
        pathBuilder2.s(15.0f);
        pathBuilder2.c();
        ((zfb.a) null).d(builder, pathBuilder2.f(), pathId2, "", solidColor2, 1.0f, null, 1.0f, 1.0f, cap2, join2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId3 = p9q.c();
        iim solidColor3 = new iim(colorCompanion.a(), null);
        int cap3 = capCompanion.a();
        int join3 = joinCompanion.a();
        yyg pathBuilder3 = new yyg();
        pathBuilder3.k(13.0f, 3.0f);
        pathBuilder3.t(8.0f);
        pathBuilder3.h(8.0f);
        pathBuilder3.s(3.0f);
        pathBuilder3.g(13.0f);
        pathBuilder3.c();
        pathBuilder3.k(19.0f, 9.0f);
        pathBuilder3.h(-4.0f);
        pathBuilder3.s(5.0f);
        pathBuilder3.h(4.0f);
        pathBuilder3.s(9.0f);
        pathBuilder3.c();
        ((zfb.a) null).d(builder, pathBuilder3.f(), pathId3, "", solidColor3, 1.0f, null, 1.0f, 1.0f, cap3, join3, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId4 = p9q.c();
        iim solidColor4 = new iim(colorCompanion.a(), null);
        int cap4 = capCompanion.a();
        int join4 = joinCompanion.a();
        yyg pathBuilder4 = new yyg();
        // Paths four to eleven are single closed subpaths built from the same steps h(2), t(2),
        // h(-2). They differ only in their k start point: (19,19), (13,13), (15,15), (13,17),
        // (15,19), (17,17), (17,13) and (19,15).
        pathBuilder4.k(19.0f, 19.0f);
        pathBuilder4.h(2.0f);
        pathBuilder4.t(2.0f);
        pathBuilder4.h(-2.0f);
        pathBuilder4.c();
        ((zfb.a) null).d(builder, pathBuilder4.f(), pathId4, "", solidColor4, 1.0f, null, 1.0f, 1.0f, cap4, join4, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId5 = p9q.c();
        iim solidColor5 = new iim(colorCompanion.a(), null);
        int cap5 = capCompanion.a();
        int join5 = joinCompanion.a();
        yyg pathBuilder5 = new yyg();
        pathBuilder5.k(13.0f, 13.0f);
        pathBuilder5.h(2.0f);
        pathBuilder5.t(2.0f);
        pathBuilder5.h(-2.0f);
        pathBuilder5.c();
        ((zfb.a) null).d(builder, pathBuilder5.f(), pathId5, "", solidColor5, 1.0f, null, 1.0f, 1.0f, cap5, join5, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId6 = p9q.c();
        iim solidColor6 = new iim(colorCompanion.a(), null);
        int cap6 = capCompanion.a();
        int join6 = joinCompanion.a();
        yyg pathBuilder6 = new yyg();
        pathBuilder6.k(15.0f, 15.0f);
        pathBuilder6.h(2.0f);
        pathBuilder6.t(2.0f);
        pathBuilder6.h(-2.0f);
        pathBuilder6.c();
        ((zfb.a) null).d(builder, pathBuilder6.f(), pathId6, "", solidColor6, 1.0f, null, 1.0f, 1.0f, cap6, join6, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId7 = p9q.c();
        iim solidColor7 = new iim(colorCompanion.a(), null);
        int cap7 = capCompanion.a();
        int join7 = joinCompanion.a();
        yyg pathBuilder7 = new yyg();
        pathBuilder7.k(13.0f, 17.0f);
        pathBuilder7.h(2.0f);
        pathBuilder7.t(2.0f);
        pathBuilder7.h(-2.0f);
        pathBuilder7.c();
        ((zfb.a) null).d(builder, pathBuilder7.f(), pathId7, "", solidColor7, 1.0f, null, 1.0f, 1.0f, cap7, join7, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId8 = p9q.c();
        iim solidColor8 = new iim(colorCompanion.a(), null);
        int cap8 = capCompanion.a();
        int join8 = joinCompanion.a();
        yyg pathBuilder8 = new yyg();
        pathBuilder8.k(15.0f, 19.0f);
        pathBuilder8.h(2.0f);
        pathBuilder8.t(2.0f);
        pathBuilder8.h(-2.0f);
        pathBuilder8.c();
        ((zfb.a) null).d(builder, pathBuilder8.f(), pathId8, "", solidColor8, 1.0f, null, 1.0f, 1.0f, cap8, join8, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId9 = p9q.c();
        iim solidColor9 = new iim(colorCompanion.a(), null);
        int cap9 = capCompanion.a();
        int join9 = joinCompanion.a();
        yyg pathBuilder9 = new yyg();
        pathBuilder9.k(17.0f, 17.0f);
        pathBuilder9.h(2.0f);
        pathBuilder9.t(2.0f);
        pathBuilder9.h(-2.0f);
        pathBuilder9.c();
        ((zfb.a) null).d(builder, pathBuilder9.f(), pathId9, "", solidColor9, 1.0f, null, 1.0f, 1.0f, cap9, join9, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId10 = p9q.c();
        iim solidColor10 = new iim(colorCompanion.a(), null);
        int cap10 = capCompanion.a();
        int join10 = joinCompanion.a();
        yyg pathBuilder10 = new yyg();
        pathBuilder10.k(17.0f, 13.0f);
        pathBuilder10.h(2.0f);
        pathBuilder10.t(2.0f);
        pathBuilder10.h(-2.0f);
        pathBuilder10.c();
        ((zfb.a) null).d(builder, pathBuilder10.f(), pathId10, "", solidColor10, 1.0f, null, 1.0f, 1.0f, cap10, join10, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        int pathId11 = p9q.c();
        iim solidColor11 = new iim(colorCompanion.a(), null);
        int cap11 = capCompanion.a();
        int join11 = joinCompanion.a();
        yyg pathBuilder11 = new yyg();
        pathBuilder11.k(19.0f, 15.0f);
        pathBuilder11.h(2.0f);
        pathBuilder11.t(2.0f);
        pathBuilder11.h(-2.0f);
        pathBuilder11.c();
        // f() runs on the result of this eleventh d call, and its return value is what gets stored
        // in cachedIcon.
        zfb builtIcon = ((zfb.a) null).d(builder, pathBuilder11.f(), pathId11, "", solidColor11, 1.0f, null, 1.0f, 1.0f, cap11, join11, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = builtIcon;
        return builtIcon;
    }
}
