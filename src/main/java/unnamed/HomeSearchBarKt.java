/*
 * Draws a home header row with Jetpack Compose: a 44-by-44 box holding a three-bar glyph, then a
 * search box holding a bordered field with placeholder text and a small label chip. HomeSearchBar
 * builds the row and its nested boxes and calls SettingsMenuGlyph for the bars. Both build a dirty
 * bitmask from their changed argument and either run their body or take the h0 branch. Click
 * lambdas play haptic feedback before calling the caller's callback. Each composable finally hands
 * its update scope a lambda that calls the matching update* helper with the original arguments.
 */
package unnamed;

import android.view.View;


public final class HomeSearchBarKt {
    /**
     * Feedback comes before onClick, so it still plays if onClick throws. Returning oyp.a lets a
     * method reference fit a j1a<oyp> slot.
     */
    public static oyp hapticSearchClick(final View view, final j1a onClick) {
        view.performHapticFeedback(6);
        onClick.e();
        return oyp.a;
    }

    /**
     * Re-entry lambda target: it replays the saved color, modifier, width and defaults, and passes
     * the original changed with its lowest bit set through b4j.a.
     */
    public static oyp updateSettingsMenuGlyph(long color, qxe modifier, float width, int changed, int defaults, im4 composer, int ignored) {
        SettingsMenuGlyph(color, modifier, width, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Same re-entry role for HomeSearchBar: both callbacks are replayed with the original changed,
     * lowest bit set, through b4j.a.
     */
    public static oyp updateHomeSearchBar(j1a<oyp> onSettingsClick, j1a<oyp> onSearchClick, int changed, im4 composer, int ignored) {
        HomeSearchBar(onSettingsClick, onSearchClick, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Attaches one fixed string to the glyph box's semantics. It is a static method so the
     * reference can be stored once and reused.
     */
    public static oyp setMoreSettingsSemantics(t2l semanticsPropertyReceiver) {
        q2l.z1(semanticsPropertyReceiver, "\u66f4\u591a\u8bbe\u7f6e");
        return oyp.a;
    }

    /**
     * Same steps as hapticSearchClick, kept as its own method so each box's cached lambda captures
     * its own callback.
     */
    public static oyp hapticSettingsClick(final View view, final j1a onClick) {
        view.performHapticFeedback(6);
        onClick.e();
        return oyp.a;
    }

    /**
     * Fixed semantics string for the search box. It takes no inputs, so one stored reference
     * serves every pass.
     */
    public static oyp setSearchSemantics(t2l semanticsPropertyReceiver) {
        q2l.z1(semanticsPropertyReceiver, "\u641c\u7d22\u5e16\u5b50\u3001\u7248\u9762\u6216\u7528\u6237");
        return oyp.a;
    }

    /**
     * changed holds two bits per argument, mask 6 for onSettingsClick and mask 48 for
     * onSearchClick, plus a low bit. dirty fills any slot the caller left empty.
     */
    @z44
    public static final void HomeSearchBar(final j1a<oyp> onSettingsClick, final j1a<oyp> onSearchClick, im4 composer, final int changed) {
        im4 current = composer.q(-597436667);
        // When the caller's slot is empty, V on the callback picks 4 for true or 2 for false.
        // Example: changed 0 with both checks false gives 2 | 16 = 18.
        int dirty = (changed & 6) == 0 ? changed | (current.V(onSettingsClick) ? 4 : 2) : changed;
        if ((changed & 48) == 0) {
            dirty |= current.V(onSearchClick) ? 32 : 16;
        }
        // Mask 19 keeps bits 1, 2 and 16. Only a masked value of exactly 18 skips, e.g. 18 & 19 =
        // 18 goes to h0, while 36 & 19 = 0 runs the body.
        if (current.z((dirty & 19) != 18, dirty & 1)) {
            // Q here is paired with P at the end of the body, and both are guarded by vm4.H().
            if (vm4.H()) {
                vm4.Q(-597436667, dirty, -1, "com.example.smth.ui.HomeSearchBar (HomeSearchBar.kt:24)");
            }
            // One palette feeds the rest of the body: g for the border, i for the placeholder, j
            // for the chip fill and h for the chip text.
            i0b palette = j0b.a(current.x(smo.m()));
            long glyphColor = c1k.h(true, current, 6, 0);
            // Read once and captured by both click lambdas. It is also part of each lambda's
            // rebuild check.
            final View view = current.x(AndroidCompositionLocals_androidKt.j());
            qxe.a companion = qxe.q;
            qxe rowModifier = mog.t(mog.t(v2m.h(companion, 0.0f, 1, null), u37.g(6.0f), 0.0f, u37.g(18.0f), 0.0f, 10, null), 0.0f, u37.g(2.0f), 0.0f, 0.0f, 13, null);
            rt.a alignments = rt.a_4;
            rt.c rowAlignment = alignments.q();
            zo0 arrangement = zo0.a;
            // Row policy: spacing value 2 and alignment q. The final 54 is a fixed flag for this
            // call.
            b7e rowPolicy = gxj.e(arrangement.E(u37.g(2.0f)), rowAlignment, current, 54);
            int rowKey = Long.hashCode(vk4.l(current, 0));
            fo4 rowLocals = current.D();
            qxe rowMaterialized = hm4.n(current, rowModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> rowConstructor = nodeFactory.b();
            // vk4.r() runs whenever current.t() is null, before any node is created.
            if (current.t() == null) {
                vk4.r();
            }
            // This block repeats for each node below: a0, then W when n() is true or E otherwise,
            // then the f1q writes for policy, locals, key and modifier in that order. Each block
            // is matched by one later J.
            current.a0();
            if (current.n()) {
                current.W(rowConstructor);
            } else {
                current.E();
            }
            im4 rowUpdater = f1q.d(current);
            f1q.m(rowUpdater, rowPolicy, nodeFactory.f());
            f1q.m(rowUpdater, rowLocals, nodeFactory.h());
            f1q.j(rowUpdater, rowKey, nodeFactory.c());
            f1q.k(rowUpdater, nodeFactory.a());
            f1q.m(rowUpdater, rowMaterialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            // Settings glyph button
            qxe glyphBoxSize = v2m.A(companion, u37.g(44.0f), u37.g(44.0f), 0.0f, 0.0f, 12, null);
            // The stored slot is filled only when it still equals composerCompanion.a(), so the
            // reference is created on the first pass and read back after that.
            Object moreSettingsSemantics = current.T();
            im4.a composerCompanion = im4.a_4;
            if (moreSettingsSemantics == composerCompanion.a()) {
                moreSettingsSemantics = (l1a<t2l, oyp>) HomeSearchBarKt::setMoreSettingsSemantics;
                current.G(moreSettingsSemantics);
            }
            qxe glyphBoxSemantics = e2l.f(glyphBoxSize, false, (l1a) moreSettingsSemantics, 1, null);
            vrj.a roleCompanion = vrj.b;
            vrj settingsRole = vrj.j(roleCompanion.a());
            // Plain | evaluates V(view) on every pass. (dirty & 0xe) == 4 holds when
            // onSettingsClick's slot is 4, e.g. 36 & 14 = 4.
            boolean settingsClickInvalid = current.V(view) | (dirty & 0xe) == 4;
            Object settingsClick = current.T();
            // Rebuilt when the view or callback check fires or the slot is still empty. Otherwise
            // the stored lambda is reused, so a new onSettingsClick is picked up only through that
            // check.
            if (settingsClickInvalid || settingsClick == composerCompanion.a()) {
                settingsClick = (j1a<oyp>) () -> hapticSettingsClick(view, onSettingsClick);
                current.G(settingsClick);
            }
            // Semantics, role and the cached settingsClick lambda are combined through im3.r. Mask
            // 11 marks the arguments left at their defaults.
            qxe glyphBoxModifier = im3.r(glyphBoxSemantics, false, null, settingsRole, null, (j1a) settingsClick, 11, null);
            b7e glyphBoxPolicy = jc2.j(alignments.i(), false);
            int glyphBoxKey = Long.hashCode(vk4.l(current, 0));
            fo4 glyphBoxLocals = current.D();
            qxe glyphBoxMaterialized = hm4.n(current, glyphBoxModifier);
            j1a<dm4> glyphBoxConstructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(glyphBoxConstructor);
            } else {
                current.E();
            }
            im4 glyphBoxUpdater = f1q.d(current);
            f1q.m(glyphBoxUpdater, glyphBoxPolicy, nodeFactory.f());
            f1q.m(glyphBoxUpdater, glyphBoxLocals, nodeFactory.h());
            f1q.j(glyphBoxUpdater, glyphBoxKey, nodeFactory.c());
            f1q.k(glyphBoxUpdater, nodeFactory.a());
            f1q.m(glyphBoxUpdater, glyphBoxMaterialized, nodeFactory.g());
            qc2 glyphBoxScope = qc2.a;
            qxe glyphModifier = mog.t(companion, u37.g(7.0f), 0.0f, 0.0f, 0.0f, 14, null);
            // changed 48 tells SettingsMenuGlyph its modifier slot is already set. defaults 4
            // makes it replace the 0.0f width with its 14 default.
            SettingsMenuGlyph(glyphColor, glyphModifier, 0.0f, current, 48, 4);
            // Closes only the glyph box; the row stays open for the search box.
            current.J();
            // Search field button
            qxe searchBoxSize = y1o.a(v2m.k(jxj.m(rowScope, companion, 1.0f, false, 2, null), u37.g(44.0f), 0.0f, 2, null), "home-search-bar");
            Object searchSemantics = current.T();
            if (searchSemantics == composerCompanion.a()) {
                searchSemantics = (l1a<t2l, oyp>) HomeSearchBarKt::setSearchSemantics;
                current.G(searchSemantics);
            }
            qxe searchBoxSemantics = e2l.f(searchBoxSize, false, (l1a) searchSemantics, 1, null);
            vrj searchRole = vrj.j(roleCompanion.a());
            // 0x70 isolates onSearchClick's slot. 32 means the earlier V check was true, e.g. 36 &
            // 0x70 = 32.
            boolean searchClickInvalid = current.V(view) | (dirty & 0x70) == 32;
            Object searchClick = current.T();
            if (searchClickInvalid || searchClick == composerCompanion.a()) {
                searchClick = (j1a<oyp>) () -> hapticSearchClick(view, onSearchClick);
                current.G(searchClick);
            }
            // The clickable modifier is wrapped once more by mog.r with value 4 in its second
            // slot.
            qxe searchBoxModifier = mog.r(im3.r(searchBoxSemantics, false, null, searchRole, null, (j1a) searchClick, 11, null), 0.0f, u37.g(4.0f), 1, null);
            b7e searchBoxPolicy = jc2.j(alignments.C(), false);
            int searchBoxKey = Long.hashCode(vk4.l(current, 0));
            fo4 searchBoxLocals = current.D();
            qxe searchBoxMaterialized = hm4.n(current, searchBoxModifier);
            j1a<dm4> searchBoxConstructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(searchBoxConstructor);
            } else {
                current.E();
            }
            im4 searchBoxUpdater = f1q.d(current);
            f1q.m(searchBoxUpdater, searchBoxPolicy, nodeFactory.f());
            f1q.m(searchBoxUpdater, searchBoxLocals, nodeFactory.h());
            f1q.j(searchBoxUpdater, searchBoxKey, nodeFactory.c());
            f1q.k(searchBoxUpdater, nodeFactory.a());
            f1q.m(searchBoxUpdater, searchBoxMaterialized, nodeFactory.g());
            // Bordered field with placeholder text and search chip
            qxe fieldModifier = mog.p(l82.i(v2m.k(v2m.h(companion, 0.0f, 1, null), u37.g(36.0f), 0.0f, 2, null), u37.g(1.25f), palette.g(), mwj.h(u37.g(12.0f))), u37.g(4.0f));
            rt.c fieldAlignment = alignments.q();
            // Inner row with spacing 8, holding the placeholder and the chip.
            b7e fieldPolicy = gxj.e(arrangement.E(u37.g(8.0f)), fieldAlignment, current, 54);
            int fieldKey = Long.hashCode(vk4.l(current, 0));
            fo4 fieldLocals = current.D();
            qxe fieldMaterialized = hm4.n(current, fieldModifier);
            j1a<dm4> fieldConstructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(fieldConstructor);
            } else {
                current.E();
            }
            im4 fieldUpdater = f1q.d(current);
            f1q.m(fieldUpdater, fieldPolicy, nodeFactory.f());
            f1q.m(fieldUpdater, fieldLocals, nodeFactory.h());
            f1q.j(fieldUpdater, fieldKey, nodeFactory.c());
            f1q.k(fieldUpdater, nodeFactory.a());
            f1q.m(fieldUpdater, fieldMaterialized, nodeFactory.g());
            // The placeholder also takes a 1.0f share in rowScope and is shifted by 10, leaving
            // the chip its own measured width.
            qxe placeholderModifier = mog.t(jxj.m(rowScope, companion, 1.0f, false, 2, null), u37.g(10.0f), 0.0f, 0.0f, 0.0f, 14, null);
            long placeholderSize = blo.m(13);
            // Fixed placeholder string at size 13 in palette.i(); the trailing ints are fixed
            // flags for this call.
            ggo.r("\u641c\u7d22\u5e16\u5b50 / \u7248\u9762 / \u7528\u6237", placeholderModifier, palette.i(), null, placeholderSize, null, null, null,
                    0L, null, null, 0L, tho.b.c(), false, 1, 0, null, null, current, 24582, 24960, 241640);
            // Chip: fill palette.j() with an 8 shape, height 28, then mog.q with 10 and 4.
            qxe chipModifier = mog.q(v2m.k(of1.c(companion, palette.j(), mwj.h(u37.g(8.0f))), u37.g(28.0f), 0.0f, 2, null), u37.g(10.0f),
                    u37.g(4.0f));
            b7e chipPolicy = jc2.j(alignments.i(), false);
            int chipKey = Long.hashCode(vk4.l(current, 0));
            fo4 chipLocals = current.D();
            qxe chipMaterialized = hm4.n(current, chipModifier);
            j1a<dm4> chipConstructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(chipConstructor);
            } else {
                current.E();
            }
            im4 chipUpdater = f1q.d(current);
            f1q.m(chipUpdater, chipPolicy, nodeFactory.f());
            f1q.m(chipUpdater, chipLocals, nodeFactory.h());
            f1q.j(chipUpdater, chipKey, nodeFactory.c());
            f1q.k(chipUpdater, nodeFactory.a());
            f1q.m(chipUpdater, chipMaterialized, nodeFactory.g());
            long chipTextSize = blo.m(13);
            wl9 chipWeight = wl9.Y.k();
            // Chip label at size 13 in palette.h() with weight wl9.Y.k().
            ggo.r("\u641c\u7d22", null, palette.h(), null, chipTextSize, null, chipWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, current, 1597446, 27648, 237482);
            // These four J calls close, in order, the chip, field, search box and row, matching
            // the four a0 calls still open.
            current.J();
            current.J();
            current.J();
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            // Skip branch: nothing new is emitted, but the update scope below is still registered.
            current.h0();
        }
        // The lambda replays the caller's changed, not dirty, so the next run rebuilds dirty from
        // scratch.
        nhk scope = current.u();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> updateHomeSearchBar(onSettingsClick, onSearchClick, changed, nextComposer, nextChanged));
        }
    }

    /**
     * defaults bit 2 marks modifier as not supplied and bit 4 marks width as not supplied. Their
     * dirty slots are then forced to 48 and 384 without any check.
     */
    @z44
    public static final void SettingsMenuGlyph(final long color, qxe modifier, float width, im4 composer, final int changed, final int defaults) {
        int dirty;
        float glyphWidth;
        im4 current = composer.q(348720371);
        // Example from HomeSearchBar's call, changed 48 and defaults 4: dirty becomes (4 or 2) |
        // 48 | 384, which is 436 or 434.
        if ((changed & 6) == 0) {
            dirty = (current.h(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= current.v0(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            glyphWidth = width;
        } else {
            glyphWidth = width;
            if ((changed & 384) == 0) {
                dirty |= current.e(glyphWidth) ? 256 : 128;
            }
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. 434 & 147 = 146 skips and 436 & 147 = 144 runs, so
        // for that call only the color check decides.
        if (current.z((dirty & 147) != 146, dirty & 1)) {
            // Defaults are applied only on the run branch. The skip branch keeps the passed
            // modifier and width and forwards them to the update scope.
            if ((defaults & 2) != 0) {
                modifier = qxe.q;
            }
            if ((defaults & 4) != 0) {
                glyphWidth = u37.g(14.0f);
            }
            if (vm4.H()) {
                vm4.Q(348720371, dirty, -1, "com.example.smth.ui.SettingsMenuGlyph (HomeSearchBar.kt:64)");
            }
            // Column policy: spacing value 5 and alignment u, with fixed flag 6.
            b7e columnPolicy = iz3.b(zo0.a.E(u37.g(5.0f)), rt.a_4.u(), current, 6);
            int columnKey = Long.hashCode(vk4.l(current, 0));
            fo4 columnLocals = current.D();
            qxe columnMaterialized = hm4.n(current, modifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(columnConstructor);
            } else {
                current.E();
            }
            im4 columnUpdater = f1q.d(current);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocals, nodeFactory.h());
            f1q.j(columnUpdater, columnKey, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            // w0 and o0 bracket the loop under key -81192786.
            current.w0(-81192786);
            // Three stacked bars
            for (int index = 0; index < 3; index++) {
                jc2.c(of1.c(v2m.y(qxe.q, glyphWidth, u37.g(2.0f)), color, mwj.h(u37.g(1.0f))), current, 0);
            }
            current.o0();
            current.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            current.h0();
        }
        // modifier and glyphWidth are reassigned above, so Java needs these final copies for the
        // lambda to capture them.
        final qxe finalModifier = modifier;
        final float finalWidth = glyphWidth;
        nhk scope = current.u();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> updateSettingsMenuGlyph(color, finalModifier, finalWidth, changed, defaults, nextComposer, nextChanged));
        }
    }
}
