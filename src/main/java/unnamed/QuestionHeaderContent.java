/*
 * Fills the clickable header row of one question. The title text is laid out through jxj.m with
 * rowScope. It is followed by an icon whose label text reads expandedState on each pass, so the
 * label switches between 收起答案 and 展开答案 after a toggle. V unboxes the generic arguments and calls
 * content.
 */
package unnamed;

public final class QuestionHeaderContent implements b2a {
    public final Question question;
    public final SmthColors colors;
    public final mdf<Boolean> expandedState;

    public QuestionHeaderContent(Question question, SmthColors colors, mdf<Boolean> expandedState) {
        this.question = question;
        this.colors = colors;
        this.expandedState = expandedState;
    }

    @Override
    public Object V(Object scope, Object composer, Object changed) {
        content((jxj) scope, (im4) composer, ((Number) changed).intValue());
        return oyp.a;
    }

    @z44
    public final void content(jxj rowScope, im4 composer, int changed) {
        // Slot bits 1-2 carry rowScope; zero means the caller gave no hint, so the slot becomes 4
        // when composer.v0 returns true and 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.v0(rowScope) ? 4 : 2;
        }
        // With mask 0x13, only the value 18 makes the first argument of composer.z false; in that
        // case h0 runs instead of the body.
        if (composer.z((changed & 0x13) != 18, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-1046025717, changed, -1,
                        "com.renvolix.smth.ui.UsageGuideScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UsageGuideScreen.kt:151)");
            }
            ggo.r(question.getTitle(), jxj.m(rowScope, qxe.q, 1.0F, false, 2, null), colors.getCardValue(), null,
                    blo.m(15), null, wl9.Y.o(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    1597440, 0, 262056);
            // isExpanded is read during this pass, so a toggle by ToggleAnswerAction changes the
            // label text on the next pass.
            dab.k(z7c.a(((fab.c) null).a),
                    UsageGuideSectionContent.access$isExpanded(expandedState) ? "收起答案" : "展开答案", null, 0L,
                    composer, 0, 12);
            if (vm4.H()) {
                vm4.P();
            }
            return;
        }
        composer.h0();
    }
}
