/*
 * Builds a welcome panel for new users, and the smaller composables it is made from, by recording
 * calls into an im4 composer. NewUserWelcomeDialog hands onDismiss and a content lambda to m20.a.
 * That content is a bordered surface holding a header (logo, title, subtitle), three
 * WelcomeSection blocks inside a scrolling column, and a full-width dismiss button below them.
 * WelcomeSection draws a divider, then an icon-and-title row, then the content lambda its caller
 * supplies. WelcomeText and WelcomeMode are text building blocks exposed through the public access
 * forwarders. All four composables share the color fields and the same pattern: compute change
 * bits, run or skip the body, then register a lambda that re-invokes the function.
 */
package unnamed;

import com.renvolix.smth.R;

public final class NewUserWelcomeDialogKt {
    /**
     * Shared palette, each value built by gx3.d from a packed long. borderColor outlines the
     * surface, the section dividers and the mode cards. accentColor tints section icons, the
     * button and mode descriptions. textColorDark and subtitleColor split the primary and
     * secondary text.
     */
    public static final long textColorDark = gx3.d(0xFF203239L);
    public static final long subtitleColor = gx3.d(0xFF596D76L);
    public static final long accentColor = gx3.d(0xFF087B8DL);
    public static final long backgroundColor = gx3.d(0xFFF8FBFCL);
    public static final long borderColor = gx3.d(0xFFDCE7EBL);

    /**
     * Composes the whole panel; onDismiss is its only input and is wired to both m20.a and the
     * dismiss button, so either path runs the same callback.
     */
    @z44
    public static final void NewUserWelcomeDialog(j1a<oyp> onDismiss, im4 composer, int changed) {
        // Opens a restart group under a fixed key; it must be closed by the u() call at the end,
        // whatever branch runs in between.
        im4 composerStartRestartGroup = composer.q(-1773641279);
        int dirty;
        // When the caller has not already fixed onDismiss's change bits (low bits 0b110 clear),
        // the composer compares it: 4 marks it changed, 2 marks it the same.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.V(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With dirty & 3 equal to 2 (onDismiss unchanged, bit 0 clear), false is passed, letting
        // the composer skip the body; for example changed=0 with an equal callback gives dirty=2,
        // so h0() runs instead.
        if (composerStartRestartGroup.z((dirty & 3) != 2, dirty & 1)) {
            // Trace markers are only recorded when H() reports tracing on; each Q here is paired
            // with a P before the group ends.
            if (vm4.H()) {
                vm4.Q(-1773641279, dirty, -1, "com.example.smth.ui.NewUserWelcomeDialog (NewUserWelcomeDialog.kt:41)");
            }
            // The screen height is read once outside the lambdas and captured, so a configuration
            // change recomposes this level and rebuilds the size cap below.
            float screenHeight = u37.g(composerStartRestartGroup.x(AndroidCompositionLocals_androidKt.c()).screenHeightDp);
            // dirty & 0xe carries onDismiss's change bits through to m20.a's first slot; the fixed
            // 0x1b0 marks the remaining arguments.
            m20.a(onDismiss, new dl6(false, false, false, 1, null),
                    (z1a) w54.e(-456097718, true, (z1a<im4, Integer, oyp>) (composer2, dialogChanged) -> {
                        // Inner lambdas repeat the skip test on their own change bits, so a
                        // recomposition can stop at any level.
                        if (composer2.z((dialogChanged & 3) != 2, dialogChanged & 1)) {
                            if (vm4.H()) {
                                vm4.Q(-456097718, dialogChanged, -1,
                                        "com.example.smth.ui.NewUserWelcomeDialog.<anonymous> (NewUserWelcomeDialog.kt:45)");
                            }
                            // Surface height is capped at the screen height minus 80dp
                            qxe surfaceModifier = y1o.a(v2m.k(v2m.h(v2m.D(mog.r(qxe.q, u37.g(20.0F), 0.0F, 2, null), 0.0F,
                                    u37.g(390.0F), 1, null), 0.0F, 1, null), 0.0F, u37.g(screenHeight - u37.g(80.0F)), 1, null),
                                    "new-user-welcome");
                            // Surface corners use a 30-unit rounded shape; the surface is filled
                            // with backgroundColor and draws child content in textColorDark by
                            // default.
                            lwj surfaceShape = mwj.h(u37.g(30.0F));
                            long surfaceColor = NewUserWelcomeDialogKt.backgroundColor;
                            long contentColor = NewUserWelcomeDialogKt.textColorDark;
                            i92 border = j92.a(u37.g(1.0F), borderColor);
                            // The surface receives the modifier, shape, both colors, a 16-unit
                            // value and the 1-unit border in borderColor; its content lambda is
                            // built below.
                            rhn.b(surfaceModifier, surfaceShape, surfaceColor, contentColor, 0.0F, u37.g(16.0F), border,
                                    (z1a) w54.e(-284937137, true, (z1a<im4, Integer, oyp>) (composer3, contentChanged) -> {
                                        if (composer3.z((contentChanged & 3) != 2, contentChanged & 1)) {
                                            if (vm4.H()) {
                                                vm4.Q(-284937137, contentChanged, -1,
                                                        "com.example.smth.ui.NewUserWelcomeDialog.<anonymous>.<anonymous> (NewUserWelcomeDialog.kt:49)");
                                            }
                                            qxe.a companion = qxe.q;
                                            // Content inset is 20 on the left, 24 on top and 20 on
                                            // the right and bottom, giving the header extra room
                                            // at the top.
                                            qxe modifierPadding = mog.s(companion, u37.g(20.0F), u37.g(24.0F), u37.g(20.0F),
                                                    u37.g(20.0F));
                                            zo0 arrangement = zo0.a;
                                            zo0.m top = arrangement.w();
                                            rt.a alignment = rt.a_4;
                                            // Each layout node follows the same sequence: a
                                            // measure policy, the current locals, a key hash and
                                            // the resolved modifier are gathered first, then the
                                            // node is created or reused and those values are
                                            // written into it.
                                            b7e columnPolicy = iz3.b(top, alignment.u(), composer3, 0);
                                            int columnKeyHash = Long.hashCode(vk4.l(composer3, 0));
                                            fo4 columnLocals = composer3.D();
                                            qxe columnModifier = hm4.n(composer3, modifierPadding);
                                            dm4.a uiNode = dm4.h_3;
                                            j1a<dm4> columnConstructor = uiNode.b();
                                            // t() is checked before the node starts; when it is
                                            // null, vk4.r() is called first.
                                            if (composer3.t() == null) {
                                                vk4.r();
                                            }
                                            composer3.a0();
                                            // n() is true while inserting for the first time, so a
                                            // new node is built from the constructor; on later
                                            // passes E() reuses the existing node.
                                            if (composer3.n()) {
                                                composer3.W(columnConstructor);
                                            } else {
                                                composer3.E();
                                            }
                                            // The updater writes the policy, locals, key hash and
                                            // modifier into the node; the same five writes follow
                                            // every node start in this file.
                                            im4 columnUpdater = f1q.d(composer3);
                                            f1q.m(columnUpdater, columnPolicy, uiNode.f());
                                            f1q.m(columnUpdater, columnLocals, uiNode.h());
                                            f1q.j(columnUpdater, columnKeyHash, uiNode.c());
                                            f1q.k(columnUpdater, uiNode.a());
                                            f1q.m(columnUpdater, columnModifier, uiNode.g());
                                            // The scrolling column gets a weight of 1 from the
                                            // column scope plus a scroll modifier whose state is
                                            // created with 0, so the sections scroll inside the
                                            // space left by the header and button.
                                            qxe modifierVerticalScroll = skk.m(mz3.a.f(companion, 1.0F, false),
                                                    skk.f(0, composer3, 0, 1), false, null, false, 14, null);
                                            b7e scrollPolicy = iz3.b(arrangement.w(), alignment.u(), composer3, 0);
                                            int scrollKeyHash = Long.hashCode(vk4.l(composer3, 0));
                                            fo4 scrollLocals = composer3.D();
                                            qxe scrollModifier = hm4.n(composer3, modifierVerticalScroll);
                                            j1a<dm4> scrollConstructor = uiNode.b();
                                            if (composer3.t() == null) {
                                                vk4.r();
                                            }
                                            composer3.a0();
                                            if (composer3.n()) {
                                                composer3.W(scrollConstructor);
                                            } else {
                                                composer3.E();
                                            }
                                            im4 scrollUpdater = f1q.d(composer3);
                                            f1q.m(scrollUpdater, scrollPolicy, uiNode.f());
                                            f1q.m(scrollUpdater, scrollLocals, uiNode.h());
                                            f1q.j(scrollUpdater, scrollKeyHash, uiNode.c());
                                            f1q.k(scrollUpdater, uiNode.a());
                                            f1q.m(scrollUpdater, scrollModifier, uiNode.g());
                                            rt.c verticalCenter = alignment.q();
                                            // Header row: items 14 apart, centered vertically,
                                            // with 18 units of padding under the row before the
                                            // first section.
                                            zo0.f rowSpacing = arrangement.E(u37.g(14.0F));
                                            qxe modifierHeaderPadding = mog.t(companion, 0.0F, 0.0F, 0.0F, u37.g(18.0F), 7,
                                                    null);
                                            b7e rowPolicy = gxj.e(rowSpacing, verticalCenter, composer3, 54);
                                            int rowKeyHash = Long.hashCode(vk4.l(composer3, 0));
                                            fo4 rowLocals = composer3.D();
                                            qxe rowModifier = hm4.n(composer3, modifierHeaderPadding);
                                            j1a<dm4> rowConstructor = uiNode.b();
                                            if (composer3.t() == null) {
                                                vk4.r();
                                            }
                                            composer3.a0();
                                            if (composer3.n()) {
                                                composer3.W(rowConstructor);
                                            } else {
                                                composer3.E();
                                            }
                                            im4 rowUpdater = f1q.d(composer3);
                                            f1q.m(rowUpdater, rowPolicy, uiNode.f());
                                            f1q.m(rowUpdater, rowLocals, uiNode.h());
                                            f1q.j(rowUpdater, rowKeyHash, uiNode.c());
                                            f1q.k(rowUpdater, uiNode.a());
                                            f1q.m(rowUpdater, rowModifier, uiNode.g());
                                            kxj rowScopeInstance = kxj.a;
                                            // The logo is a 56-unit square clipped to a 15-radius
                                            // rounded shape.
                                            bdb.e(hsg.c(R.drawable.welcome_logo, composer3, 0), null,
                                                    tm3.a(v2m.w(companion, u37.g(56.0F)), mwj.h(u37.g(15.0F))), null, null,
                                                    0.0F, null, composer3, dsg.H2 | 0x30, 120);
                                            // Title and subtitle stack in their own column, 5
                                            // units apart.
                                            b7e titlePolicy = iz3.b(arrangement.E(u37.g(5.0F)), alignment.u(), composer3, 6);
                                            int titleKeyHash = Long.hashCode(vk4.l(composer3, 0));
                                            fo4 titleLocals = composer3.D();
                                            qxe titleModifier = hm4.n(composer3, companion);
                                            j1a<dm4> titleConstructor = uiNode.b();
                                            if (composer3.t() == null) {
                                                vk4.r();
                                            }
                                            composer3.a0();
                                            if (composer3.n()) {
                                                composer3.W(titleConstructor);
                                            } else {
                                                composer3.E();
                                            }
                                            im4 titleUpdater = f1q.d(composer3);
                                            f1q.m(titleUpdater, titlePolicy, uiNode.f());
                                            f1q.m(titleUpdater, titleLocals, uiNode.h());
                                            f1q.j(titleUpdater, titleKeyHash, uiNode.c());
                                            f1q.k(titleUpdater, uiNode.a());
                                            f1q.m(titleUpdater, titleModifier, uiNode.g());
                                            // Title is drawn in textColorDark at size 21 with line
                                            // height 28 and the weight from wl9.Y.o(); the
                                            // subtitle below is 12 in subtitleColor.
                                            long titleSize = blo.m(21);
                                            wl9 bold = wl9.Y.o();
                                            ggo.r("欢迎使用水木拾光", null, NewUserWelcomeDialogKt.textColorDark, null, titleSize,
                                                    null, bold, null, 0L, null, null, blo.m(28), 0, false, 0, 0, null, null,
                                                    composer3, 1597830, 48, 260010);
                                            long subtitleSize = blo.m(12);
                                            ggo.r("先花半分钟，逛得更顺手。", null, subtitleColor, null, subtitleSize, null,
                                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3,
                                                    24966, 0, 262122);
                                            // The first J() closes the title column and the second
                                            // closes the header row; swapping or dropping one
                                            // would nest the sections inside the header.
                                            composer3.J();
                                            composer3.J();
                                            // fab.c.a is a static field, so reading it through a
                                            // null reference does not throw.
                                            fab.c filledIcons = ((fab.c) null).a;
                                            zfb settingsIcon = gnp.a(filledIcons);
                                            ComposableSingletons$NewUserWelcomeDialogKt singletons =
                                                    ComposableSingletons$NewUserWelcomeDialogKt.INSTANCE;
                                            // Three sections follow, each taking an icon, a title
                                            // and a content lambda held by the singletons object;
                                            // they land inside the scrolling column.
                                            WelcomeSection(settingsIcon, "把水木拾光设置成你想要的样子",
                                                    singletons.getSettingsSectionContent(), composer3, 432);
                                            WelcomeSection(ejn.a(filledIcons), "两种模式，随时切换",
                                                    singletons.getModesSectionContent(), composer3, 432);
                                            WelcomeSection(td3.a(((fab.a.b) null).a), "遇到问题，告诉我们",
                                                    singletons.getFeedbackSectionContent(), composer3, 432);
                                            // Closes the scrolling column, so the button that
                                            // follows is its sibling in the outer column rather
                                            // than part of the scrolled content.
                                            composer3.J();
                                            // The dismiss button spans the full width with 5 units
                                            // above it and a minimum height of 48, uses a
                                            // 14-radius shape, accentColor and backgroundColor for
                                            // its colors, and calls onDismiss when pressed.
                                            sn2.g(onDismiss,
                                                    y1o.a(v2m.k(mog.t(v2m.h(companion, 0.0F, 1, null), 0.0F, u37.g(5.0F),
                                                            0.0F, 0.0F, 13, null), u37.g(48.0F), 0.0F, 2, null),
                                                            "new-user-welcome-dismiss"),
                                                    false, mwj.h(u37.g(14.0F)),
                                                    jn2.a.b(accentColor, backgroundColor, 0L, 0L, composer3,
                                                            jn2.r << 12 | 0x36, 12),
                                                    null, null, null, null, singletons.getDismissButtonContent(), composer3,
                                                    805306416, 484);
                                            // Closes the outer column opened at the top of the
                                            // surface content.
                                            composer3.J();
                                            if (vm4.H()) {
                                                vm4.P();
                                            }
                                        } else {
                                            // Skipped pass: h0() keeps the previously recorded
                                            // content.
                                            composer3.h0();
                                        }
                                        return oyp.a;
                                    }, composer2, 54), composer2, 14355840, 16);
                            if (vm4.H()) {
                                vm4.P();
                            }
                        } else {
                            composer2.h0();
                        }
                        return oyp.a;
                    }, composerStartRestartGroup, 54), composerStartRestartGroup, dirty & 0xe | 0x1b0, 0);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerStartRestartGroup.h0();
        }
        // u() ends the group; a non-null scope means the body read state, so a lambda is
        // registered that calls this function again with bit 0 forced on.
        nhk endRestartGroup = composerStartRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer2, changed2) -> {
                NewUserWelcomeDialog(onDismiss, composer2, b4j.a(changed | 1));
                return oyp.a;
            });
        }
    }

    /**
     * Draws one section: a divider, then a row with the tinted icon and the title, then the
     * content lambda inside the same column so it can use column-scope modifiers.
     */
    @z44
    public static final void WelcomeSection(zfb icon, String title,
            b2a<? super lz3, ? super im4, ? super Integer, oyp> content, im4 composer, int changed) {
        int dirty = changed;
        im4 composerStartRestartGroup = composer.q(-1032154630);
        // Each parameter owns a 3-bit slot: icon at 0x6, title at 0x30, content at 0x180; 4/32/256
        // mean changed and 2/16/128 mean the same.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.v0(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.v0(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.V(content) ? 256 : 128;
        }
        // Mask 0x93 holds bit 0 plus the "same" bit of each slot; the body may be skipped only
        // when the result is 146, for example dirty = 2 | 16 | 128 with all three parameters
        // unchanged.
        if (composerStartRestartGroup.z((dirty & 0x93) != 146, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(-1032154630, dirty, -1, "com.example.smth.ui.WelcomeSection (NewUserWelcomeDialog.kt:90)");
            }
            qxe.a companion = qxe.q;
            // 15 units of space under each section, and its children are 9 apart.
            qxe sectionModifier = mog.t(companion, 0.0F, 0.0F, 0.0F, u37.g(15.0F), 7, null);
            zo0 arrangement = zo0.a;
            zo0.f columnSpacing = arrangement.E(u37.g(9.0F));
            rt.a alignment = rt.a_4;
            b7e columnPolicy = iz3.b(columnSpacing, alignment.u(), composerStartRestartGroup, 6);
            int columnKeyHash = Long.hashCode(vk4.l(composerStartRestartGroup, 0));
            fo4 columnLocals = composerStartRestartGroup.D();
            qxe columnModifier = hm4.n(composerStartRestartGroup, sectionModifier);
            dm4.a uiNode = dm4.h_3;
            j1a<dm4> columnConstructor = uiNode.b();
            if (composerStartRestartGroup.t() == null) {
                vk4.r();
            }
            composerStartRestartGroup.a0();
            if (composerStartRestartGroup.n()) {
                composerStartRestartGroup.W(columnConstructor);
            } else {
                composerStartRestartGroup.E();
            }
            im4 columnUpdater = f1q.d(composerStartRestartGroup);
            f1q.m(columnUpdater, columnPolicy, uiNode.f());
            f1q.m(columnUpdater, columnLocals, uiNode.h());
            f1q.j(columnUpdater, columnKeyHash, uiNode.c());
            f1q.k(columnUpdater, uiNode.a());
            f1q.m(columnUpdater, columnModifier, uiNode.g());
            mz3 columnScopeInstance = mz3.a;
            long dividerColor = borderColor;
            // The divider uses borderColor with 6 units of space beneath it.
            ev6.g(mog.t(companion, 0.0F, 0.0F, 0.0F, u37.g(6.0F), 7, null), 0.0F, dividerColor,
                    composerStartRestartGroup, 390, 2);
            // Icon-and-title row: items 9 apart, aligned by alignment.w() rather than centered
            // like the header row.
            b7e rowPolicy = gxj.e(arrangement.E(u37.g(9.0F)), alignment.w(), composerStartRestartGroup, 54);
            int rowKeyHash = Long.hashCode(vk4.l(composerStartRestartGroup, 0));
            fo4 rowLocals = composerStartRestartGroup.D();
            qxe rowModifier = hm4.n(composerStartRestartGroup, companion);
            j1a<dm4> rowConstructor = uiNode.b();
            if (composerStartRestartGroup.t() == null) {
                vk4.r();
            }
            composerStartRestartGroup.a0();
            if (composerStartRestartGroup.n()) {
                composerStartRestartGroup.W(rowConstructor);
            } else {
                composerStartRestartGroup.E();
            }
            im4 rowUpdater = f1q.d(composerStartRestartGroup);
            f1q.m(rowUpdater, rowPolicy, uiNode.f());
            f1q.m(rowUpdater, rowLocals, uiNode.h());
            f1q.j(rowUpdater, rowKeyHash, uiNode.c());
            f1q.k(rowUpdater, uiNode.a());
            f1q.m(rowUpdater, rowModifier, uiNode.g());
            kxj rowScopeInstance = kxj.a;
            // The icon is 19 units square, nudged down by 1 and tinted with accentColor; dirty &
            // 0xe forwards icon's change bits to the icon call's first slot.
            dab.k(icon, null, mog.t(v2m.w(companion, u37.g(19.0F)), 0.0F, u37.g(1.0F), 0.0F, 0.0F, 13, null),
                    accentColor, composerStartRestartGroup, dirty & 0xe | 0xdb0, 0);
            long titleSize = blo.m(15);
            wl9 titleWeight = wl9.Y.o();
            long titleLineHeight = blo.m(22);
            long titleColor = NewUserWelcomeDialogKt.textColorDark;
            // Shifting by three moves title's slot (0x30) into the first slot (0xe) for the text
            // call.
            int shiftedDirty = dirty >> 3;
            ggo.r(title, null, titleColor, null, titleSize, null, titleWeight, null, 0L, null, null, titleLineHeight, 0,
                    false, 0, 0, null, null, composerStartRestartGroup, shiftedDirty & 0xe | 0x186180, 48, 260010);
            // Closes the row before the content runs, so the content sits below the header, not
            // beside it.
            composerStartRestartGroup.J();
            // The content gets the column scope and the shifted bits masked with 0x70.
            content.V(columnScopeInstance, composerStartRestartGroup, 6 | shiftedDirty & 0x70);
            composerStartRestartGroup.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerStartRestartGroup.h0();
        }
        nhk endRestartGroup = composerStartRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer2, changed2) -> {
                WelcomeSection(icon, title, content, composer2, b4j.a(changed | 1));
                return oyp.a;
            });
        }
    }

    /**
     * Draws one paragraph in subtitleColor at size 13, line height 23, where only the middle
     * string gets a separate style.
     */
    @z44
    public static final void WelcomeText(String prefix, String emphasized, String suffix, im4 composer, int changed) {
        int dirty = changed;
        im4 composerStartRestartGroup = composer.q(1064000860);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.v0(prefix) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.v0(emphasized) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.v0(suffix) ? 256 : 128;
        }
        if (composerStartRestartGroup.z((dirty & 0x93) != 146, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(1064000860, dirty, -1, "com.example.smth.ui.WelcomeText (NewUserWelcomeDialog.kt:102)");
            }
            // Text is assembled in order prefix, emphasized, suffix; for "a", "b", "c" the result
            // reads "abc" with only "b" under the pushed style.
            uc0.b builder = new uc0.b(0, 1, null);
            builder.p(prefix);
            // The emphasized part is drawn in the dark text color
            int styleIndex = builder.z(new tlm(textColorDark, 0L, wl9.Y.k(), null, null, null, null, 0L, null, null, null,
                    0L, null, null, null, null, 65530, null));
            // The pop sits in finally, so the pushed style is always closed and the suffix never
            // inherits it, even if appending throws.
            try {
                builder.p(emphasized);
                oyp unit = oyp.a;
            } finally {
                builder.u(styleIndex);
            }
            builder.p(suffix);
            // C() builds the finished annotated string passed to ggo.s below.
            uc0 annotatedString = builder.C();
            long fontSize = blo.m(13);
            long lineHeight = blo.m(23);
            ggo.s(annotatedString, null, subtitleColor, null, fontSize, null, null, null, 0L, null, null, lineHeight, 0,
                    false, 0, 0, null, null, null, composerStartRestartGroup, 24960, 48, 522218);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerStartRestartGroup.h0();
        }
        nhk endRestartGroup = composerStartRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer2, changed2) -> {
                WelcomeText(prefix, emphasized, suffix, composer2, b4j.a(changed | 1));
                return oyp.a;
            });
        }
    }

    /**
     * Draws a small card: description on top in accentColor at size 13, emphasized text below in
     * subtitleColor at size 11 with line height 17.
     */
    @z44
    public static final void WelcomeMode(String description, String emphasized, qxe modifier, im4 composer, int changed) {
        int dirty = changed;
        im4 composerStartRestartGroup = composer.q(-417755860);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.v0(description) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.v0(emphasized) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.v0(modifier) ? 256 : 128;
        }
        if (composerStartRestartGroup.z((dirty & 0x93) != 146, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(-417755860, dirty, -1, "com.example.smth.ui.WelcomeMode (NewUserWelcomeDialog.kt:111)");
            }
            // The caller's modifier is extended with a background fill and a 1-unit borderColor
            // outline that share the same 12-radius shape, so fill and outline match; a final
            // 12-unit step from mog.p follows.
            qxe cardModifier = mog.p(l82.i(of1.c(modifier, gx3.d(4293784822L), mwj.h(u37.g(12.0F))), u37.g(1.0F),
                    borderColor, mwj.h(u37.g(12.0F))), u37.g(12.0F));
            b7e columnPolicy = iz3.b(zo0.a.E(u37.g(5.0F)), rt.a_4.u(), composerStartRestartGroup, 6);
            int columnKeyHash = Long.hashCode(vk4.l(composerStartRestartGroup, 0));
            fo4 columnLocals = composerStartRestartGroup.D();
            qxe columnModifier = hm4.n(composerStartRestartGroup, cardModifier);
            dm4.a uiNode = dm4.h_3;
            j1a<dm4> columnConstructor = uiNode.b();
            if (composerStartRestartGroup.t() == null) {
                vk4.r();
            }
            composerStartRestartGroup.a0();
            if (composerStartRestartGroup.n()) {
                composerStartRestartGroup.W(columnConstructor);
            } else {
                composerStartRestartGroup.E();
            }
            im4 columnUpdater = f1q.d(composerStartRestartGroup);
            f1q.m(columnUpdater, columnPolicy, uiNode.f());
            f1q.m(columnUpdater, columnLocals, uiNode.h());
            f1q.j(columnUpdater, columnKeyHash, uiNode.c());
            f1q.k(columnUpdater, uiNode.a());
            f1q.m(columnUpdater, columnModifier, uiNode.g());
            mz3 columnScopeInstance = mz3.a;
            ggo.r(description, null, accentColor, null, blo.m(13), null, wl9.Y.o(), null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composerStartRestartGroup, dirty & 0xe | 0x186180, 0, 262058);
            long emphasizedSize = blo.m(11);
            long emphasizedLineHeight = blo.m(17);
            // dirty >> 3 & 0xe moves emphasized's slot (0x30) into the first slot of this text
            // call; the description call used dirty & 0xe directly.
            ggo.r(emphasized, null, subtitleColor, null, emphasizedSize, null, null, null, 0L, null, null,
                    emphasizedLineHeight, 0, false, 0, 0, null, null, composerStartRestartGroup,
                    dirty >> 3 & 0xe | 0x6180, 48, 260074);
            composerStartRestartGroup.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerStartRestartGroup.h0();
        }
        nhk endRestartGroup = composerStartRestartGroup.u();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer2, changed2) -> {
                WelcomeMode(description, emphasized, modifier, composer2, b4j.a(changed | 1));
                return oyp.a;
            });
        }
    }

    /**
     * Public forwarder to WelcomeMode with unchanged arguments.
     */
    public static final void accessWelcomeMode(String description, String emphasized, qxe modifier, im4 composer,
            int changed) {
        WelcomeMode(description, emphasized, modifier, composer, changed);
    }

    /**
     * Public forwarder to WelcomeText with unchanged arguments.
     */
    public static final void accessWelcomeText(String prefix, String emphasized, String suffix, im4 composer,
            int changed) {
        WelcomeText(prefix, emphasized, suffix, composer, changed);
    }

    /**
     * Exposes subtitleColor to callers outside this class.
     */
    public static final long getSubtitleColor() {
        return subtitleColor;
    }
}
