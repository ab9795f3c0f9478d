/*
 * Holds fixed pieces of post-view content, each a static method that emits one text literal
 * through ggo.r, one icon through dab.k, or, for imageLoading, a single box with one child. Each
 * method is wrapped once at class load by w54.c under an integer key equal to the key that method
 * passes to vm4.Q, and the wrapper is kept in a public static field read through a getter. All
 * content methods share one flow: composer.z decides from the changed bits whether the body runs
 * or composer.h0() is called instead, vm4.Q and vm4.P surround the body only when vm4.H() is true,
 * and oyp.a is returned.
 */
package unnamed;

public final class TopicPostViewsSingletons {
    /**
     * Shared instance for the getters; every field the getters read is static, so any instance
     * would return the same values.
     */
    public static final TopicPostViewsSingletons INSTANCE = new TopicPostViewsSingletons();
    /**
     * Wraps messageOwnerText under key -1971565402, the same key that method passes to vm4.Q; this
     * match between wrapper key and body key holds for every field below, so a key changed here
     * without its vm4.Q call no longer matches. The second argument to w54.c is false for every
     * wrapper.
     */
    public static z1a<im4, Integer, oyp> lambdaMessageOwnerText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1971565402, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::messageOwnerText);
    /**
     * The icon wrapper's key differs from its text wrapper's key even though the field names pair
     * them.
     */
    public static z1a<im4, Integer, oyp> lambdaMessageOwnerIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-2020618647, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::messageOwnerIcon);
    /**
     * headerExtraIcon and popupExtraIcon draw the same qx1.a icon, yet each has its own field and
     * its own key.
     */
    public static z1a<im4, Integer, oyp> lambdaHeaderExtraIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1630648809, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::headerExtraIcon);
    /**
     * headerCopyIcon and copyContentIcon both draw dx4.a, and sendMessageIcon and messageOwnerIcon
     * both draw lyd.a; within each pair only the keys and labels differ.
     */
    public static z1a<im4, Integer, oyp> lambdaHeaderCopyIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1362159423, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::headerCopyIcon);
    public static z1a<im4, Integer, oyp> lambdaReplyText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-466062116, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::replyText);
    public static z1a<im4, Integer, oyp> lambdaReplyIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-76837063, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::replyIcon);
    public static z1a<im4, Integer, oyp> lambdaSendMessageText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1113377724, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::sendMessageText);
    public static z1a<im4, Integer, oyp> lambdaSendMessageIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(1222161377, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::sendMessageIcon);
    public static z1a<im4, Integer, oyp> lambdaUserProfileText = (z1a<im4, Integer, oyp>) (z1a) w54.c(655407639, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::userProfileText);
    public static z1a<im4, Integer, oyp> lambdaUserProfileIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(1823650996, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::userProfileIcon);
    public static z1a<im4, Integer, oyp> lambdaCopyContentText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-2004110464, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::copyContentText);
    public static z1a<im4, Integer, oyp> lambdaCopyContentIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-308708643, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::copyContentIcon);
    public static z1a<im4, Integer, oyp> lambdaViewAuthorOnlyText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-999795091, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::viewAuthorOnlyText);
    public static z1a<im4, Integer, oyp> lambdaViewAuthorOnlyIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(1480352458, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::viewAuthorOnlyIcon);
    public static z1a<im4, Integer, oyp> lambdaEditReplyText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1432948596, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::editReplyText);
    public static z1a<im4, Integer, oyp> lambdaEditReplyIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(1047198953, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::editReplyIcon);
    public static z1a<im4, Integer, oyp> lambdaDeleteReplyText = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1866102101, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::deleteReplyText);
    public static z1a<im4, Integer, oyp> lambdaDeleteReplyIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(614045448, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::deleteReplyIcon);
    public static z1a<im4, Integer, oyp> lambdaPopupExtraIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-1121022138, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::popupExtraIcon);
    public static z1a<im4, Integer, oyp> lambdaReportText = (z1a<im4, Integer, oyp>) (z1a) w54.c(1562558185, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::reportText);
    public static z1a<im4, Integer, oyp> lambdaReportIcon = (z1a<im4, Integer, oyp>) (z1a) w54.c(-252261562, false,
            (z1a<im4, Integer, oyp>) TopicPostViewsSingletons::reportIcon);
    /**
     * The only four-argument wrapper: imageLoading takes a vbn and a k01.b.c ahead of the composer
     * and changed bits, and its mask test differs from the two-argument methods.
     */
    public static d2a<vbn, k01.b.c, im4, Integer, oyp> lambdaImageLoading = (d2a<vbn, k01.b.c, im4, Integer, oyp>) (d2a) w54.c(-1584643202,
            false, (d2a<vbn, k01.b.c, im4, Integer, oyp>) TopicPostViewsSingletons::imageLoading);

    /**
     * Emits one fixed text literal through ggo.r with every optional slot left at null, 0L, 0 or
     * false; the trailing 6, 0 and 262142 are passed unchanged by every text method except
     * deleteReplyText.
     */
    public static oyp viewAuthorOnlyText(im4 composer, int changed) {
        // composer.z gets (changed & 3) != 2 and changed & 1: changed = 2 gives (false, 0),
        // changed = 0 gives (true, 0) and changed = 3 gives (true, 1). When it returns false,
        // composer.h0() is the only call before returning.
        if (composer.z((changed & 3) != 2, changed & 1)) {
            // vm4.Q and vm4.P each sit under their own vm4.H() check, one before and one after the
            // body.
            if (vm4.H()) {
                vm4.Q(-999795091, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-999795091.<anonymous> (TopicPostViews.kt:193)");
            }
            ggo.r("\u53ea\u770bTA", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Draws one icon through dab.k, built by qx1.a, with both middle slots null, 0L in the long
     * slot and trailing 48 and 12; popupExtraIcon makes the identical call.
     */
    public static oyp headerExtraIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1630648809, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1630648809.<anonymous> (TopicPostViews.kt:118)");
            }
            dab.k(qx1.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Same ggo.r shape as viewAuthorOnlyText; the two differ only in the literal and in the key
     * and label passed to vm4.Q.
     */
    public static oyp sendMessageText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1113377724, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1113377724.<anonymous> (TopicPostViews.kt:174)");
            }
            ggo.r("\u53d1\u79c1\u4fe1", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Same dab.k call as copyContentIcon with the dx4.a icon; only the key and label set the two
     * apart.
     */
    public static oyp headerCopyIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1362159423, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1362159423.<anonymous> (TopicPostViews.kt:133)");
            }
            dab.k(dx4.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Draws the lyd.a icon, the same call messageOwnerIcon makes.
     */
    public static oyp sendMessageIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1222161377, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$1222161377.<anonymous> (TopicPostViews.kt:175)");
            }
            dab.k(lyd.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Draws the e49.a icon, which no other method in this class uses, so a change to it affects
     * only this slot here.
     */
    public static oyp reportIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-252261562, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-252261562.<anonymous> (TopicPostViews.kt:223)");
            }
            dab.k(e49.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Standard text shape with default slots and mask 262142; only the literal and key are
     * specific to this method.
     */
    public static oyp replyText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-466062116, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-466062116.<anonymous> (TopicPostViews.kt:169)");
            }
            ggo.r("\u56de\u590d", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * The only text method whose third argument is computed instead of 0L: p5e.a.a(composer,
     * p5e.b).f0() is read from the composer on each run of the body.
     */
    public static oyp deleteReplyText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1866102101, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1866102101.<anonymous> (TopicPostViews.kt:205)");
            }
            // Mask 262138 instead of 262142: 262142 - 262138 = 4, one cleared bit, which lines up
            // with the third argument holding a value here rather than 0L.
            ggo.r("\u5220\u9664\u56de\u590d", null, p5e.a.a(composer, p5e.b).f0(), null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Unlike deleteReplyText, keeps 0L in the third slot and the standard mask 262142.
     */
    public static oyp editReplyText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1432948596, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1432948596.<anonymous> (TopicPostViews.kt:199)");
            }
            ggo.r("\u7f16\u8f91\u56de\u590d", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Body matches headerExtraIcon except for the key and label, so both fields exist only to
     * register different keys for one qx1.a icon.
     */
    public static oyp popupExtraIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1121022138, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1121022138.<anonymous> (TopicPostViews.kt:214)");
            }
            dab.k(qx1.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Standard text shape; the label literal is the only argument that varies.
     */
    public static oyp reportText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1562558185, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$1562558185.<anonymous> (TopicPostViews.kt:222)");
            }
            ggo.r("\u4e3e\u62a5", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    // Full-size box with a small centered progress indicator.
    public static oyp imageLoading(vbn scope, k01.b.c loadingState, im4 composer, int changed) {
        // getClass() on each parameter throws NullPointerException before any composer work if
        // scope or loadingState is null.
        scope.getClass();
        loadingState.getClass();
        // Mask 0x81 (129) tests bits 0 and 7 against 128: changed = 128 gives false for the first
        // argument, while 0, 1 and 129 give true; the second argument is still changed & 1.
        if (composer.z((changed & 0x81) != 128, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1584643202, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1584643202.<anonymous> (TopicPostViews.kt:377)");
            }
            qxe.a modifierCompanion = qxe.q;
            // fillModifier goes to the box through hm4.n below, while the bare companion is kept
            // for the child's own modifier.
            qxe fillModifier = v2m.f(modifierCompanion, 0.0F, 1, null);
            // measurePolicy comes from rt.a_4.i() with false and is the first value written
            // through the updater.
            b7e measurePolicy = jc2.j(rt.a_4.i(), false);
            // Long.hashCode folds the 64-bit value from vk4.l into an int as high half XOR low
            // half; for example 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materializedModifier = hm4.n(composer, fillModifier);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> nodeFactory = nodeCompanion.b();
            // vk4.r() runs when composer.t() returns null, before composer.a0() is reached.
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            // composer.n() picks between W(nodeFactory) and E(); exactly one runs on each pass,
            // and only the W branch receives the factory.
            if (composer.n()) {
                composer.W(nodeFactory);
            } else {
                composer.E();
            }
            // Every write below goes through the one updater from f1q.d(composer) in a fixed
            // order: measure policy, local map, key hash, the f1q.k call, then the materialized
            // modifier, each f1q.m and f1q.j call pairing a value with its own nodeCompanion
            // accessor.
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, nodeCompanion.f());
            f1q.m(updater, localMap, nodeCompanion.h());
            f1q.j(updater, compositeKeyHash, nodeCompanion.c());
            f1q.k(updater, nodeCompanion.a());
            f1q.m(updater, materializedModifier, nodeCompanion.g());
            qc2 boxScope = qc2.a;
            // The single child: lji.F gets a modifier from v2m.w sized with u37.g(24.0F), a second
            // size u37.g(2.0F), 0L, 0 and 0.0F in the other slots, and fixed trailing 390 and 58.
            lji.F(v2m.w(modifierCompanion, u37.g(24.0F)), 0L, u37.g(2.0F), 0L, 0, 0.0F, composer, 390, 58);
            // Pairs with composer.a0() above, with the node setup and the child call between them;
            // a child placed after this line would fall outside that span.
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Standard text shape with default slots; copyContentIcon draws the dx4.a icon for the same
     * wrapper pairing.
     */
    public static oyp copyContentText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-2004110464, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-2004110464.<anonymous> (TopicPostViews.kt:187)");
            }
            ggo.r("\u590d\u5236\u5185\u5bb9", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Draws the gbh.a icon, which no other method in this class uses.
     */
    public static oyp viewAuthorOnlyIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1480352458, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$1480352458.<anonymous> (TopicPostViews.kt:194)");
            }
            dab.k(gbh.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Standard text shape; its field pairs with lambdaMessageOwnerIcon, whose lyd.a icon is shared
     * with sendMessageIcon.
     */
    public static oyp messageOwnerText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1971565402, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-1971565402.<anonymous> (TopicPostViews.kt:101)");
            }
            ggo.r("\u79c1\u4fe1\u697c\u4e3b", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Same dab.k call as headerCopyIcon with dx4.a; only the key and label differ.
     */
    public static oyp copyContentIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-308708643, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-308708643.<anonymous> (TopicPostViews.kt:187)");
            }
            dab.k(dx4.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * The only icon method that fills the long slot, using the same p5e.a.a(composer, p5e.b).f0()
     * value deleteReplyText passes, read from the composer on each run.
     */
    public static oyp deleteReplyIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(614045448, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$614045448.<anonymous> (TopicPostViews.kt:206)");
            }
            // Trailing 4 instead of the 12 used by the other icon calls: 12 - 4 = 8, the one bit
            // that lines up with the fourth argument holding a computed value instead of 0L.
            dab.k(db6.a(((fab.c) null).a), null, null, p5e.a.a(composer, p5e.b).f0(), composer, 48, 4);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * The only icon built from a fab.a.b cast rather than fab.c, through gij.a.
     */
    public static oyp replyIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-76837063, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-76837063.<anonymous> (TopicPostViews.kt:170)");
            }
            dab.k(gij.a(((fab.a.b) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Same lyd.a call as sendMessageIcon under a different key and label.
     */
    public static oyp messageOwnerIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-2020618647, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$-2020618647.<anonymous> (TopicPostViews.kt:102)");
            }
            dab.k(lyd.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp userProfileIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1823650996, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$1823650996.<anonymous> (TopicPostViews.kt:182)");
            }
            dab.k(ib.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Draws the gj7.a icon, used by no other method in this class.
     */
    public static oyp editReplyIcon(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1047198953, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$1047198953.<anonymous> (TopicPostViews.kt:200)");
            }
            dab.k(gj7.a(((fab.c) null).a), null, null, 0L, composer, 48, 12);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Standard text shape with default slots and mask 262142.
     */
    public static oyp userProfileText(im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(655407639, changed, -1,
                        "com.example.smth.ui.ComposableSingletons$TopicPostViewsKt.lambda$655407639.<anonymous> (TopicPostViews.kt:181)");
            }
            ggo.r("\u7528\u6237\u8d44\u6599", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Each getter returns its static field as it stands; the fields are public and not final, so
     * an assignment made elsewhere is what these getters return.
     */
    public final d2a<vbn, k01.b.c, im4, Integer, oyp> getLambdaImageLoading() {
        return lambdaImageLoading;
    }

    public final z1a<im4, Integer, oyp> getLambdaHeaderExtraIcon() {
        return lambdaHeaderExtraIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaDeleteReplyText() {
        return lambdaDeleteReplyText;
    }

    public final z1a<im4, Integer, oyp> getLambdaMessageOwnerText() {
        return lambdaMessageOwnerText;
    }

    public final z1a<im4, Integer, oyp> getLambdaCopyContentText() {
        return lambdaCopyContentText;
    }

    public final z1a<im4, Integer, oyp> getLambdaMessageOwnerIcon() {
        return lambdaMessageOwnerIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaReportIcon() {
        return lambdaReportIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaCopyContentIcon() {
        return lambdaCopyContentIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaReplyText() {
        return lambdaReplyText;
    }

    public final z1a<im4, Integer, oyp> getLambdaReplyIcon() {
        return lambdaReplyIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaViewAuthorOnlyText() {
        return lambdaViewAuthorOnlyText;
    }

    public final z1a<im4, Integer, oyp> getLambdaEditReplyIcon() {
        return lambdaEditReplyIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaSendMessageIcon() {
        return lambdaSendMessageIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaViewAuthorOnlyIcon() {
        return lambdaViewAuthorOnlyIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaReportText() {
        return lambdaReportText;
    }

    public final z1a<im4, Integer, oyp> getLambdaUserProfileIcon() {
        return lambdaUserProfileIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaDeleteReplyIcon() {
        return lambdaDeleteReplyIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaUserProfileText() {
        return lambdaUserProfileText;
    }

    public final z1a<im4, Integer, oyp> getLambdaSendMessageText() {
        return lambdaSendMessageText;
    }

    public final z1a<im4, Integer, oyp> getLambdaPopupExtraIcon() {
        return lambdaPopupExtraIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaHeaderCopyIcon() {
        return lambdaHeaderCopyIcon;
    }

    public final z1a<im4, Integer, oyp> getLambdaEditReplyText() {
        return lambdaEditReplyText;
    }
}
