/*
 * Renders the rating area under a post. PostLikes reads text styles, a font scaler and colors
 * through restartComposer.x and wraps likeButton in a lambda. It then either places that button
 * alone in a node when the list is empty, or hands likeSummary to qll.C. likeSummary emits a
 * header with the liker count and the same button, then passes likeItems to qyk.o, which emits one
 * text line per liker built by buildLikerText. Styles, scaler and colors reach the inner methods
 * only through lambda captures, and each emitting method tests bits of its changed argument before
 * doing any work.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class PostLikesKt {

    /**
     * Shows the users who rated a post. Without any ratings only the like button is shown.
     */
    @z44
    public static final void PostLikes(List<LikeItem> likers, j1a<oyp> onClick, im4 composer, int changed) {
        // dirty starts as changed and gains one two-bit field per argument: bits 1-2 for likers
        // and bits 4-5 for onClick. A field is filled only when the caller left it zero.
        int dirty = changed;
        im4 restartComposer = composer.q(-1106248277);
        if ((changed & 6) == 0) {
            // When V(likers) is true the field becomes 4, otherwise 2. The result is ORed with the
            // original changed so that bit 0 survives.
            dirty = (restartComposer.V(likers) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Same rule one field higher for onClick: 32 when V(onClick) is true, otherwise 16.
            dirty |= restartComposer.V(onClick) ? 32 : 16;
        }
        // 0x13 masks bits 0, 1 and 4, and 18 is 2 plus 16, so z gets false only when both fields
        // read 2 and 16 and bit 0 is clear. For example, changed 0 with both V calls false gives
        // dirty 18, and 18 & 0x13 is 18, so z receives false and 0.
        if (restartComposer.z((dirty & 0x13) != 18, dirty & 1)) {
            // Q and P are both guarded by vm4.H(), so a trace opened here is matched at the end of
            // the branch. The key -1106248277 is the same one passed to composer.q.
            if (vm4.H()) {
                vm4.Q(-1106248277, dirty, -1, "com.example.smth.ui.PostLikes (PostLikes.kt:54)");
            }
            TextStyleSet styles = restartComposer.x(TextStyleSetKt.getLocalTextStyleSet());
            FontScale scaler = restartComposer.x(FontScalerKt.getLocalFontScaler());
            SmthColors colors = restartComposer.x(SmthColorsKt.getLocalSmthColors());
            // The button lambda is built once with key -2016233829, the key likeButton reports to
            // vm4.Q. Both branches reuse it, so the empty and non-empty layouts show the same
            // button.
            z1a likeButtonContent = w54.e(-2016233829, true,
                    (z1a<im4, Integer, oyp>) (given0, given1) -> likeButton(onClick, colors, given0, given1),
                    restartComposer, 54);
            if (likers.isEmpty()) {
                // Each branch opens its own w0 group with a distinct key and ends it with o0, so
                // the two layouts never share a key.
                restartComposer.w0(-957586183);
                qxe padded = mog.r(v2m.h(qxe.q, 0.0F, 1, null), u37.g(12.0F), 0.0F, 2, null);
                b7e measurePolicy = gxj.e(zo0.a.m(), rt.a_4.w(), restartComposer, 6);
                // Every node here is emitted in the same order: compute the measure policy, key
                // hash, locals and modifier, check t(), call a0, then call W(constructor) when n()
                // is true or E otherwise, write the five values through the f1q updater, emit the
                // children, and call J. The a0 and J calls must stay paired.
                int compositeKeyHash = Long.hashCode(vk4.l(restartComposer, 0));
                fo4 localMap = restartComposer.D();
                qxe materializedModifier = hm4.n(restartComposer, padded);
                dm4.a nodeCompanion = dm4.h_3;
                j1a<dm4> constructor = nodeCompanion.b();
                if (restartComposer.t() == null) {
                    vk4.r();
                }
                restartComposer.a0();
                if (restartComposer.n()) {
                    restartComposer.W(constructor);
                } else {
                    restartComposer.E();
                }
                im4 updater = f1q.d(restartComposer);
                f1q.m(updater, measurePolicy, nodeCompanion.f());
                f1q.m(updater, localMap, nodeCompanion.h());
                f1q.j(updater, compositeKeyHash, nodeCompanion.c());
                f1q.k(updater, nodeCompanion.a());
                f1q.m(updater, materializedModifier, nodeCompanion.g());
                kxj rowScope = kxj.a;
                likeButtonContent.f0(restartComposer, 6);
                restartComposer.J();
                restartComposer.o0();
            } else {
                restartComposer.w0(-957429540);
                // qll.C receives likeSummary as its content with key -282567791, the key
                // likeSummary reports to vm4.Q. The captured likers, styles, button, scaler and
                // colors are the only route these values take inward.
                qll.C(null, null, null, 0.0F, false, 0.0F, 0.0F,
                        (b2a) w54.e(-282567791, true,
                        (b2a<lz3, im4, Integer, oyp>) (given0, given1, given2) -> likeSummary(likers, styles,
                        likeButtonContent, scaler, colors, given0, given1, given2), restartComposer, 54),
                        restartComposer, 12582912, 127);
                restartComposer.o0();
            }
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartComposer.h0();
        }
        // u() may return null. Only a non-null result gets a lambda that re-runs PostLikes with
        // the original likers, onClick and changed.
        nhk endRestartGroup = restartComposer.u();
        if (endRestartGroup != null) {
            endRestartGroup.a((given0, given1) -> PostLikesRestart(likers, onClick, changed, given0, given1));
        }
    }

    /**
     * Stored as a method reference by likeButton. It only runs q2l.z1 with the text Like and
     * returns oyp.a, like the other lambdas here.
     */
    public static oyp likeSemantics(t2l receiver) {
        q2l.z1(receiver, "Like");
        return oyp.a;
    }

    /**
     * Ignores force and sets bit 0 of changed before handing it to b4j.a.
     */
    public static oyp PostLikesRestart(List likers, j1a onClick, int changed, im4 composer, int force) {
        PostLikes(likers, onClick, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    public static oyp likeButton(j1a onClick, SmthColors colors, im4 composer, int changed) {
        // Mirrors the PostLikes check for a single field: false reaches z only when changed & 3
        // equals 2 and bit 0 is clear.
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-2016233829, changed, -1, "com.example.smth.ui.PostLikes.<anonymous> (PostLikes.kt:59)");
            }
            qxe.a modifier = qxe.q;
            // The container is sized from 28 and labelled with the fixed string. onClick is handed
            // to b8p.r on this outer node, not to the icon or text inside it.
            qxe labelled = b8p.r(v2m.i(modifier, u37.g(28.0F)), "\u70b9\u8d5e", false, false, onClick, composer, 54, 6);
            // The semantics lambda lives in the composer slot. When T() returns the value of
            // im4.a_4.a(), a reference to likeSemantics is created and stored with G; later passes
            // read the stored object instead of creating a new one.
            Object semantics = composer.T();
            if (semantics == im4.a_4.a()) {
                semantics = (l1a<t2l, oyp>) PostLikesKt::likeSemantics;
                composer.G(semantics);
            }
            qxe withSemantics = e2l.f(labelled, false, (l1a) semantics, 1, null);
            rt.c alignment = rt.a_4.q();
            b7e measurePolicy = gxj.e(zo0.a.E(u37.g(4.0F)), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materializedModifier = hm4.n(composer, withSemantics);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> constructor = nodeCompanion.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, nodeCompanion.f());
            f1q.m(updater, localMap, nodeCompanion.h());
            f1q.j(updater, compositeKeyHash, nodeCompanion.c());
            f1q.k(updater, nodeCompanion.a());
            f1q.m(updater, materializedModifier, nodeCompanion.g());
            kxj rowScope = kxj.a;
            // Both the icon from fab.c.a (sized 16) and the Like text use colors.getAccent(). They
            // follow each other inside the node whose arrangement was given 4.
            dab.k(mpo.a(fab.c.a), null, v2m.w(modifier, u37.g(16.0F)), colors.getAccent(), composer, 432, 0);
            long fontSize13 = blo.m(13);
            long fontSize16 = blo.m(16);
            wl9 font = wl9.Y.o();
            ggo.r("Like", null, colors.getAccent(), null, fontSize13, null, font, null, 0L, null, null, fontSize16, 0, false,
                    0, 0, null, null, composer, 1597446, 48, 260010);
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp likeItems(FontScale scaler, TextStyleSet styles, List likers, SmthColors colors, im4 composer,
            int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1872471628, changed, -1,
                        "com.example.smth.ui.PostLikes.<anonymous>.<anonymous> (PostLikes.kt:75)");
            }
            zo0.f verticalArrangement = zo0.a.E(u37.g(4.0F));
            qxe.a modifier = qxe.q;
            // This node uses iz3.b instead of gxj.e, with arrangement 4, and holds one text per
            // liker.
            b7e measurePolicy = iz3.b(verticalArrangement, rt.a_4.u(), composer, 6);
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materializedModifier = hm4.n(composer, modifier);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> constructor = nodeCompanion.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, nodeCompanion.f());
            f1q.m(updater, localMap, nodeCompanion.h());
            f1q.j(updater, compositeKeyHash, nodeCompanion.c());
            f1q.k(updater, nodeCompanion.a());
            f1q.m(updater, materializedModifier, nodeCompanion.g());
            mz3 columnScope = mz3.a;
            // iconSize is the base size 14 taken from styles and then scaled. It serves both as
            // each line's text size and in the line height below; for example, iconSize 14,
            // metadata size 12 and spacing 2 give max(14, 12) + 2 × 6 = 26.
            float iconSize = scaler.scale(styles.fontSize(14.0F));
            // Line height: the larger of the two text sizes plus spacing
            long largeIconSize = blo.l(Math.max(iconSize,
                    scaler.scaleFor(TextRole.METADATA, TextStyleSet.sizeWithDefaults(styles, 12.0F, 0.0F, 2, null)))
                    + styles.getLineSpacing() * 6.0F);
            // The loop sits in its own w0/o0 group with key -1331498230. Each element is cast to
            // LikeItem, so the list must hold only LikeItem values; an empty list emits no lines.
            composer.w0(-1331498230);
            Iterator iterator = likers.iterator();
            while (iterator.hasNext()) {
                ggo.s(buildLikerText((LikeItem) iterator.next(), colors, styles, scaler), null, 0L, null,
                        blo.l(iconSize), null, null, null, 0L, null, null, largeIconSize, 0, false, 0, 0, null, null,
                        null, composer, 0, 0, 522222);
            }
            composer.o0();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp likeSummary(List likers, TextStyleSet styles, z1a likeButtonContent, FontScale scaler,
            SmthColors colors, lz3 cardScope, im4 composer, int changed) {
        // This lambda takes three inputs, so its check uses 0x11 and 16: false reaches z only when
        // bit 4 is set and bit 0 is clear.
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-282567791, changed, -1, "com.example.smth.ui.PostLikes.<anonymous> (PostLikes.kt:70)");
            }
            qxe.a modifier = qxe.q;
            qxe filled = v2m.h(modifier, 0.0F, 1, null);
            rt.c alignment = rt.a_4.q();
            b7e measurePolicy = gxj.e(zo0.a.E(u37.g(10.0F)), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materializedModifier = hm4.n(composer, filled);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> constructor = nodeCompanion.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, nodeCompanion.f());
            f1q.m(updater, localMap, nodeCompanion.h());
            f1q.j(updater, compositeKeyHash, nodeCompanion.c());
            f1q.k(updater, nodeCompanion.a());
            f1q.m(updater, materializedModifier, nodeCompanion.g());
            kxj rowScope = kxj.a;
            // The header puts likers.size() between two fixed strings, so three likers place the
            // number 3 in the middle. Its size comes from sizeWithDefaults with 15 and its weight
            // from wl9.Y.c().
            ggo.r("\u6709" + likers.size() + "\u4f4d\u7528\u6237\u8bc4\u4ef7\u4e86\u8fd9\u4e2a\u5e16\u5b50\uff1a",
                    jxj.m(rowScope, modifier, 1.0F, false, 2, null), 0L, null,
                    blo.l(TextStyleSet.sizeWithDefaults(styles, 15.0F, 0.0F, 2, null)), null, wl9.Y.c(), null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262060);
            // The button follows the header in the same node. J then ends that node, so the qyk.o
            // call below emits the item list after the header node rather than inside it.
            likeButtonContent.f0(composer, 6);
            composer.J();
            // The likeItems lambda key -1872471628 matches the one likeItems reports to vm4.Q.
            qyk.o(null,
                    (z1a) w54.e(-1872471628, true,
                    (z1a<im4, Integer, oyp>) (given0, given1) -> likeItems(scaler, styles, likers, colors, given0,
                    given1), composer, 54), composer,
                    48, 1);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Mask bit 4 replaces textStyles with TextStyleSet.Companion.create(0), and bit 8 replaces
     * scaler with a new FontScale built with 31. For example, mask 12 replaces both, mask 4 only
     * the styles, and mask 0 passes every argument through.
     */
    public static uc0 buildLikerTextWithDefaults(LikeItem liker, SmthColors colors, TextStyleSet textStyles,
            FontScale scaler, int mask, Object object) {
        return buildLikerText(liker, colors, (mask & 4) != 0 ? TextStyleSet.Companion.create(0) : textStyles,
                (mask & 8) != 0 ? new FontScale(null, null, null, null, null, 31, null) : scaler);
    }

    /**
     * Builds one line of a rating: score, user, optional message and optional time.
     */
    public static final uc0 buildLikerText(LikeItem liker, SmthColors colors, TextStyleSet textStyles,
            FontScale scaler) {
        // Spans are appended in a fixed order: score, user, then the optional message and time.
        // Each z call returns an index that its finally hands to u, so every z is matched by u
        // even if appending throws.
        uc0.b builder = new uc0.b(0, 1, null);
        // Positive scores use yw3.b.q(), negative ones the accent color, and zero the primary text
        // color.
        long scoreColor = liker.getScore() > 0 ? yw3.b.q()
                : liker.getScore() < 0 ? colors.getAccent() : colors.getTextPrimary();
        TextRole metadata = TextRole.METADATA;
        int scoreStyle = builder.z(new tlm(scoreColor,
                blo.l(scaler.scaleFor(metadata, TextStyleSet.sizeWithDefaults(textStyles, 12.0F, 0.0F, 2, null))), null,
                null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null));
        try {
            StringBuilder score;
            // Non-negative scores get an explicit plus sign: 3 gives [+3] and 0 gives [+0]. A
            // score of -2 gives [-2] because append writes the minus sign itself.
            if (liker.getScore() >= 0) {
                score = new StringBuilder("[+");
                score.append(liker.getScore());
            } else {
                score = new StringBuilder("[");
                score.append(liker.getScore());
            }
            builder.p(score.append("]").toString());
        } finally {
            builder.u(scoreStyle);
        }
        long userColor = colors.getTextPrimary();
        wl9 userWeight = wl9.Y.c();
        long userSize = blo.l(scaler.scaleFor(metadata, TextStyleSet.sizeWithDefaults(textStyles, 12.0F, 0.0F, 2, null)));
        int userStyle = builder.z(new tlm(userColor, userSize, userWeight, null, null, null, null, 0L, null, null, null,
                0L, null, null, null, null, 65528, null));
        try {
            String userId = liker.getUserId();
            // When p9n.O3(userId) holds, a fixed placeholder label replaces the id. Either way the
            // span starts with a space and ends with a colon.
            builder.p(" " + String.valueOf(p9n.O3(userId) ? "\u672a\u77e5\u7528\u6237" : userId) + ":");
        } finally {
            builder.u(userStyle);
        }
        // The message span uses the base size 14 through scaler.scale, like the line text, not the
        // metadata role used by the score, user and time spans.
        if (!p9n.O3(liker.getMessage())) {
            int messageStyle = builder.z(new tlm(colors.getTextBody(),
                    blo.l(scaler.scale(textStyles.fontSize(14.0F))), null, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, null, 65532, null));
            try {
                builder.p(" " + liker.getMessage());
            } finally {
                builder.u(messageStyle);
            }
        }
        // Only positive times are shown. Date reads the value as milliseconds, and it is printed
        // with the pattern yyyy-MM-dd HH:mm in Locale.CHINA and the default time zone, in
        // parentheses after a space.
        if (liker.getTime() > 0L) {
            int timeStyle = builder.z(new tlm(colors.getTextSecondary(),
                    blo.l(scaler.scaleFor(metadata, TextStyleSet.sizeWithDefaults(textStyles, 12.0F, 0.0F, 2, null))),
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65532, null));
            try {
                builder.p(" (" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(liker.getTime()))
                        + ")");
            } finally {
                builder.u(timeStyle);
            }
        }
        // C() produces the uc0 value that likeItems passes to ggo.s.
        return builder.C();
    }
}
