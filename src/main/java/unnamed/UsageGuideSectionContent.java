/*
 * Draws the body of one guide section: the section title, then for each question a divider, a
 * clickable header that flips that question's own expanded flag, and an answer column shown only
 * while the flag is true. Each flag is created from ExpandedStateFactory through p9j.k inside a
 * group that composer.Y opens with the question title as its key. An answer line whose leading
 * marker is a bullet or a number with a dot is drawn as a marker followed by the text. f0 unboxes
 * the arguments and calls content.
 */
package unnamed;

public final class UsageGuideSectionContent implements z1a {
    public final Section section;
    public final SmthColors colors;

    public UsageGuideSectionContent(Section section, SmthColors colors) {
        this.section = section;
        this.colors = colors;
    }

    /**
     * access$ forwarders used by QuestionHeaderContent and ToggleAnswerAction to read and write a
     * question's flag.
     */
    public static final boolean access$isExpanded(mdf expandedState) {
        return isExpanded(expandedState);
    }

    public static final void access$setExpanded(mdf expandedState, boolean expanded) {
        setExpanded(expandedState, expanded);
    }

    public static final boolean isExpanded(mdf<Boolean> expandedState) {
        return expandedState.getValue().booleanValue();
    }

    public static final void setExpanded(mdf<Boolean> expandedState, boolean expanded) {
        expandedState.setValue(expanded);
    }

    @Override
    public Object f0(Object composer, Object changed) {
        content((im4) composer, ((Number) changed).intValue());
        return oyp.a;
    }

    @z44
    public final void content(im4 composer, int changed) {
        // When (changed & 3) reads 2, composer.z gets false as its first argument; h0 then runs
        // instead of the body.
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(462498663, changed, -1,
                        "com.renvolix.smth.ui.UsageGuideScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UsageGuideScreen.kt:142)");
            }
            qxe.a modifierCompanion = qxe.q;
            qxe columnModifier = v2m.h(modifierCompanion, 0.0F, 1, null);
            Section currentSection = section;
            SmthColors currentColors = colors;
            // Opens the section column; the J after the question loop closes it, so the title and
            // every question end up inside it.
            b7e columnPolicy = iz3.b(zo0.a.w(), rt.a_4.u(), composer, 0);
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocals = composer.D();
            qxe columnMaterialized = hm4.n(composer, columnModifier);
            dm4.a nodeCompanion = dm4.h_3;
            j1a<dm4> columnFactory = nodeCompanion.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(columnFactory);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeCompanion.f());
            f1q.m(columnUpdater, columnLocals, nodeCompanion.h());
            f1q.j(columnUpdater, columnKeyHash, nodeCompanion.c());
            f1q.k(columnUpdater, nodeCompanion.a());
            f1q.m(columnUpdater, columnMaterialized, nodeCompanion.g());
            mz3 columnScope = mz3.a;
            ggo.r(currentSection.getTitle(), mog.p(modifierCompanion, u37.g(16.0F)), currentColors.getAccentValue(), null,
                    blo.m(17), null, wl9.Y.c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597488,
                    0, 262056);
            // This group wraps the whole loop and is closed by the o0 after it, so the varying
            // number of questions stays inside one group.
            composer.w0(-413569924);
            for (Question question : currentSection.getQuestions()) {
                // Opens one group per question, keyed by its title; t0 at the end of the iteration
                // closes it, and the expanded flag is created inside it.
                composer.Y(806564940, question.getTitle());
                // With an empty input array, p9j.k has nothing to compare, so the holder comes
                // only from ExpandedStateFactory; INSTANCE is stored when T yields the sentinel.
                Object[] saveInputs = new Object[0];
                Object stateFactory = composer.T();
                im4.a composerCompanion = im4.a_4;
                if (stateFactory == composerCompanion.a()) {
                    stateFactory = ExpandedStateFactory.INSTANCE;
                    composer.G(stateFactory);
                }
                mdf expandedState = (mdf) p9j.k(saveInputs, (j1a) stateFactory, composer, 48);
                // ev6.g is drawn with the outline colour before each question header.
                ev6.g(null, 0.0F, currentColors.getOutlineColor(), composer, 0, 3);
                // The toggle action is rebuilt when composer.v0 returns true for expandedState or
                // the slot holds the sentinel.
                boolean stateChanged = composer.v0(expandedState);
                Object onClick = composer.T();
                if (stateChanged || onClick == composerCompanion.a()) {
                    onClick = new ToggleAnswerAction(expandedState);
                    composer.G(onClick);
                }
                j1a toggleAction = (j1a) onClick;
                qxe.a itemModifierCompanion = qxe.q;
                // sn2.k receives toggleAction as its first argument, a 16-unit padding from mog.f,
                // and QuestionHeaderContent for this question as its content.
                sn2.k(toggleAction, v2m.h(itemModifierCompanion, 0.0F, 1, null), false, null, null, null, null,
                        mog.f(u37.g(16.0F)), null,
                        (b2a) w54.e(-1046025717, true, new QuestionHeaderContent(question, currentColors, expandedState),
                        composer, 54), composer, 817889328, 380);
                // The flag is read here, so after a toggle the next pass adds or removes the
                // answer column.
                if (isExpanded(expandedState)) {
                    // The two branches open groups with different keys, and the single o0 after
                    // the if closes whichever one opened.
                    composer.w0(-765580424);
                    qxe answerModifier = mog.t(itemModifierCompanion, u37.g(16.0F), 0.0F, u37.g(16.0F), u37.g(16.0F), 2,
                            null);
                    b7e answerPolicy = iz3.b(zo0.a.E(u37.g(8.0F)), rt.a_4.u(), composer, 6);
                    int answerKeyHash = Long.hashCode(vk4.l(composer, 0));
                    fo4 answerLocals = composer.D();
                    qxe answerMaterialized = hm4.n(composer, answerModifier);
                    dm4.a answerNodeCompanion = dm4.h_3;
                    j1a<dm4> answerFactory = answerNodeCompanion.b();
                    if (composer.t() == null) {
                        vk4.r();
                    }
                    composer.a0();
                    if (composer.n()) {
                        composer.W(answerFactory);
                    } else {
                        composer.E();
                    }
                    im4 answerUpdater = f1q.d(composer);
                    f1q.m(answerUpdater, answerPolicy, answerNodeCompanion.f());
                    f1q.m(answerUpdater, answerLocals, answerNodeCompanion.h());
                    f1q.j(answerUpdater, answerKeyHash, answerNodeCompanion.c());
                    f1q.k(answerUpdater, answerNodeCompanion.a());
                    f1q.m(answerUpdater, answerMaterialized, answerNodeCompanion.g());
                    mz3 answerScope = mz3.a;
                    composer.w0(1842995593);
                    for (String line : question.getLines()) {
                        // A line starting with a bullet or "1." gets its marker in a separate column
                        String marker = p9n.S5(line, " ", "");
                        // The pattern [0-9]+[.] means one or more digits followed by a literal
                        // dot, as in 1. or 12.; any other marker leads to the plain branch.
                        if (!dyb.g(marker, "•") && !new g8j("[0-9]+[.]").l(marker)) {
                            // Plain branch: the whole line as one text inside its own group;
                            // continue skips the marker row.
                            composer.w0(300233215);
                            ggo.r(line, null, 0L, null, blo.m(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 24576, 0, 262126);
                            composer.o0();
                            continue;
                        }
                        // Marker branch: a row holding the marker text, then the text from
                        // p9n.M5(line, " ") laid out through jxj.m with 1.0F in the row scope.
                        composer.w0(299831331);
                        zo0.f markerSpacing = zo0.a.E(u37.g(8.0F));
                        qxe.a rowModifierCompanion = qxe.q;
                        b7e rowPolicy = gxj.e(markerSpacing, rt.a_4.w(), composer, 6);
                        int rowKeyHash = Long.hashCode(vk4.l(composer, 0));
                        fo4 rowLocals = composer.D();
                        qxe rowMaterialized = hm4.n(composer, rowModifierCompanion);
                        dm4.a rowNodeCompanion = dm4.h_3;
                        j1a<dm4> rowFactory = rowNodeCompanion.b();
                        if (composer.t() == null) {
                            vk4.r();
                        }
                        composer.a0();
                        if (composer.n()) {
                            composer.W(rowFactory);
                        } else {
                            composer.E();
                        }
                        im4 rowUpdater = f1q.d(composer);
                        f1q.m(rowUpdater, rowPolicy, rowNodeCompanion.f());
                        f1q.m(rowUpdater, rowLocals, rowNodeCompanion.h());
                        f1q.j(rowUpdater, rowKeyHash, rowNodeCompanion.c());
                        f1q.k(rowUpdater, rowNodeCompanion.a());
                        f1q.m(rowUpdater, rowMaterialized, rowNodeCompanion.g());
                        kxj rowScope = kxj.a;
                        ggo.r(marker, null, 0L, null, blo.m(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 24576, 0, 262126);
                        ggo.r(p9n.M5(line, " ", null, 2, null), jxj.m(rowScope, rowModifierCompanion, 1.0F, false, 2, null),
                                0L, null, blo.m(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 24576, 0, 262124);
                        // J closes the row node and o0 its group, the reverse of the order they
                        // were opened.
                        composer.J();
                        composer.o0();
                    }
                    // o0 closes the group around the answer-line loop, and J closes the answer
                    // column.
                    composer.o0();
                    composer.J();
                } else {
                    composer.w0(-773870227);
                }
                composer.o0();
                // t0 closes the per-question group opened by composer.Y.
                composer.t0();
            }
            // o0 closes the group around the question loop, and J closes the section column.
            composer.o0();
            composer.J();
            if (vm4.H()) {
                vm4.P();
            }
            return;
        }
        composer.h0();
    }
}
