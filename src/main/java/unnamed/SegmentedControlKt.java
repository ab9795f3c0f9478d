package unnamed;

import java.util.List;

public final class SegmentedControlKt {

    /**
     * Default for showDot: false for every item, so no dot is drawn.
     */
    public static boolean never(Object obj) {
        return false;
    }

    @z44
    public static final <T> void SegmentedControl(List<? extends T> items, T selected, l1a<? super T, oyp> onSelected, qxe modifier, l1a<? super T, Boolean> showDot, yw3 activeBackground, yw3 activeBorder, yw3 activeText, l1a<? super T, String> label, im4 composer, int changed, int defaults) {
        int dirty = changed;
        items.getClass();
        onSelected.getClass();
        label.getClass();
        im4 composerP = composer.q(12423480);
        // Each parameter has a 3-bit slot in dirty, from items (mask 6) up to label (mask
        // 100663296). A slot the caller left at zero gets one of two codes here from the composer.
        if ((changed & 6) == 0) {
            dirty = (composerP.V(items) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64 of changed selects which composer check is used for selected.
            dirty |= ((changed & 64) == 0 ? composerP.v0(selected) : composerP.V(selected)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerP.V(onSelected) ? 256 : 128;
        }
        int modifierMask = defaults & 8;
        qxe modifier2;
        // A defaults bit (8 modifier, 16 showDot, 32, 64, 128 for the colours) fills the whole
        // slot, so the passed argument is not checked; its default value is applied below.
        if (modifierMask != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerP.v0(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int showDotMask = defaults & 16;
        l1a showDot2;
        if (showDotMask != 0) {
            dirty |= 24576;
            showDot2 = showDot;
        } else if ((changed & 24576) == 0) {
            showDot2 = showDot;
            dirty |= composerP.V(showDot) ? 16384 : 8192;
        } else {
            showDot2 = showDot;
        }
        int activeBackgroundMask = defaults & 32;
        yw3 activeBackground2;
        if (activeBackgroundMask != 0) {
            dirty |= 196608;
            activeBackground2 = activeBackground;
        } else {
            activeBackground2 = activeBackground;
            if ((changed & 196608) == 0) {
                dirty |= composerP.v0(activeBackground) ? 131072 : 65536;
            }
        }
        int activeBorderMask = defaults & 64;
        yw3 activeBorder2;
        if (activeBorderMask != 0) {
            dirty |= 1572864;
            activeBorder2 = activeBorder;
        } else {
            activeBorder2 = activeBorder;
            if ((changed & 1572864) == 0) {
                dirty |= composerP.v0(activeBorder) ? 1048576 : 524288;
            }
        }
        int activeTextMask = defaults & 128;
        if (activeTextMask != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= composerP.v0(activeText) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= composerP.V(label) ? 67108864 : 33554432;
        }
        yw3 activeText2;
        // 38347922 is the sum of each slot's lower code (2+16+128+...+33554432). The body runs
        // unless every slot holds exactly that code and bit 0 is clear.
        if (composerP.z((dirty & 38347923) != 38347922, dirty & 1)) {
            if (modifierMask != 0) {
                modifier2 = qxe.q;
            }
            if (showDotMask != 0) {
                // Created only when the slot holds the im4.a_4.a() marker, then stored, so later
                // passes reuse the same instance.
                Object remembered = composerP.T();
                if (remembered == im4.a_4.a()) {
                    remembered = (l1a<Object, Boolean>) SegmentedControlKt::never;
                    composerP.G(remembered);
                }
                showDot2 = (l1a) remembered;
            }
            if (activeBackgroundMask != 0) {
                activeBackground2 = null;
            }
            if (activeBorderMask != 0) {
                activeBorder2 = null;
            }
            if (activeTextMask != 0) {
                activeText2 = null;
            } else {
                activeText2 = activeText;
            }
            if (vm4.H()) {
                vm4.Q(12423480, dirty, -1, "com.example.app.ui.SegmentedControl (SegmentedControl.kt:31)");
            }
            SmthColors colors = composerP.x(ThemeKt.getLocalColors());
            boolean rounded = composerP.x(ThemeKt.getLocalShapes()) == ShapeStyle.ROUNDED;
            lwj corner = mwj.h(rounded ? u37.g(8.0f) : u37.g(0.0f));
            // The paper style uses a fixed warm accent instead of the theme colours
            long accent = colors.isPaperStyle() ? gx3.e(0.97f, 0.89f, 0.7f, 0.0f, null, 24, null) : colors.getAccentValue();
            // Colour of unselected labels.
            long accentPressed = colors.isPaperStyle() ? yw3.w(accent, 0.78f, 0.0f, 0.0f, 0.0f, 14, null) : colors.getSecondaryValue();
            // Selected background, used only in rounded mode; without activeBackground it falls
            // back to the card colour.
            long colorValueWithPressed = colors.isPaperStyle() ? yw3.w(accent, 0.16f, 0.0f, 0.0f, 0.0f, 14, null) : activeBackground2 != null ? activeBackground2.M() : colors.getCard();
            qxe modifierPaperModifier;
            if (colors.isPaperStyle()) {
                composerP.w0(-945906308);
                qxe q = qxe.q;
                modifierPaperModifier = ThemeKt.paperModifier(of1.d(tm3.a(q, corner), colors.getHeaderColor(), null, 2, null), awi.b.l, composerP, 0)
                        .p1(rounded ? l82.i(q, u37.g(1.0f), yw3.w(accent, 0.22f, 0.0f, 0.0f, 0.0f, 14, null), corner) : q);
                composerP.o0();
            } else if (rounded) {
                composerP.w0(-945900165);
                composerP.o0();
                // activeText, when given, fills the rounded container instead of the container
                // background.
                modifierPaperModifier = l82.i(of1.d(tm3.a(qxe.q, corner), activeText2 != null ? activeText2.M() : colors.getContainerBackground(), null, 2, null), u37.g(1.0f),
                        colors.getOutlineColor(), corner);
            } else {
                composerP.w0(-945898528);
                composerP.o0();
                modifierPaperModifier = qxe.q;
            }
            // The padding around the row and the gap between items are the same 3 units.
            qxe modifierP1 = mog.p(kxk.b(v2m.h(modifier2, 0.0f, 1, null)).p1(modifierPaperModifier), u37.g(3.0f));
            b7e rowPolicy = gxj.e(zo0.a.E(u37.g(3.0f)), rt.a_4.w(), composerP, 6);
            int iL = Long.hashCode(vk4.l(composerP, 0));
            fo4 fo4VarD = composerP.D();
            qxe rowModifier = hm4.n(composerP, modifierP1);
            dm4.a uiNode = dm4.h_3;
            j1a<dm4> function0B = uiNode.b();
            if (composerP.t() == null) {
                vk4.r();
            }
            composerP.a0();
            if (composerP.n()) {
                composerP.W(function0B);
            } else {
                composerP.E();
            }
            im4 composerD = f1q.d(composerP);
            f1q.m(composerD, rowPolicy, uiNode.f());
            f1q.m(composerD, fo4VarD, uiNode.h());
            f1q.j(composerD, iL, uiNode.c());
            f1q.k(composerD, uiNode.a());
            f1q.m(composerD, rowModifier, uiNode.g());
            kxj rowScope = kxj.a;
            composerP.w0(-539323216);
            for (T obj2 : items) {
                // zM marks the selected item and drives its background, border, font weight, label
                // colour and underline.
                boolean zM = dyb.g(obj2, selected);
                String str = label.f(obj2);
                boolean zN = (Boolean) showDot2.f(obj2);
                // In rounded mode, 7 is the container corner of 8 minus its 1-wide outline.
                lwj cornerC = mwj.h(rounded ? u37.g(7.0f) : u37.g(0.0f));
                qxe.a q = qxe.q;
                qxe itemBackground = of1.d(tm3.a(v2m.k(jxj.m(rowScope, q, 1.0f, false, 2, null), u37.g(30.0f), 0.0f, 2, null), cornerC),
                        rounded && zM ? colorValueWithPressed : yw3.b.s(), null, 2, null);
                qxe itemBorder;
                if (rounded && zM) {
                    itemBorder = l82.i(q, u37.g(1.0f), yw3.w(accent, 0.34f, 0.0f, 0.0f, 0.0f, 14, null), cornerC);
                } else {
                    itemBorder = q;
                }
                qxe modifierP12 = itemBackground.p1(itemBorder);
                vrj role = vrj.j(vrj.b.h());
                // The click lambda is rebuilt when onSelected's slot holds code 256 or the
                // composer check on this item is true; otherwise the stored one is reused.
                boolean zV = (dirty & 896) == 256 | composerP.V(obj2);
                Object objT = composerP.T();
                if (zV || objT == im4.a_4.a()) {
                    // Captures this item, so a click reports the item it belongs to.
                    objT = (j1a<oyp>) () -> invokeCallback(onSelected, obj2);
                    composerP.G(objT);
                }
                qxe modifierClickable = nxk.g(modifierP12, zM, false, role, null, (j1a) objT, 10, null);
                // The semantics block is rebuilt only when the label text or the dot flag changes.
                boolean semanticsChanged = composerP.v0(str) | composerP.c(zN);
                Object semanticsBlock = composerP.T();
                if (semanticsChanged || semanticsBlock == im4.a_4.a()) {
                    // The spoken label gets a fixed suffix only while the dot is shown.
                    semanticsBlock = (l1a<t2l, oyp>) receiver -> showMessageWithUnread(str, zN, receiver);
                    composerP.G(semanticsBlock);
                }
                qxe modifierSemantics = PropertyUtils.withToggleDefault(modifierClickable, false, (l1a) semanticsBlock, 1, null);
                rt.a btnCyan = rt.a_4;
                b7e b7eVarI = jc2.j(btnCyan.i(), false);
                int iL2 = Long.hashCode(vk4.l(composerP, 0));
                fo4 fo4VarD2 = composerP.D();
                qxe outerBoxModifier = hm4.n(composerP, modifierSemantics);
                dm4.a boxNode = dm4.h_3;
                j1a<dm4> function0B2 = boxNode.b();
                if (composerP.t() == null) {
                    vk4.r();
                }
                composerP.a0();
                if (composerP.n()) {
                    composerP.W(function0B2);
                } else {
                    composerP.E();
                }
                im4 composerD2 = f1q.d(composerP);
                f1q.m(composerD2, b7eVarI, boxNode.f());
                f1q.m(composerD2, fo4VarD2, boxNode.h());
                f1q.j(composerD2, iL2, boxNode.c());
                f1q.k(composerD2, boxNode.a());
                f1q.m(composerD2, outerBoxModifier, boxNode.g());
                pc2 pc2Var = qc2.a;
                qxe paddedModifier = mog.q(q, u37.g(8.0f), u37.g(4.0f));
                b7e b7eVarJ2 = jc2.j(btnCyan.C(), false);
                int iL3 = Long.hashCode(vk4.l(composerP, 0));
                fo4 fo4VarD3 = composerP.D();
                qxe innerBoxModifier = hm4.n(composerP, paddedModifier);
                j1a<dm4> function0B3 = boxNode.b();
                if (composerP.t() == null) {
                    vk4.r();
                }
                composerP.a0();
                if (composerP.n()) {
                    composerP.W(function0B3);
                } else {
                    composerP.E();
                }
                im4 composerD3 = f1q.d(composerP);
                f1q.m(composerD3, b7eVarJ2, boxNode.f());
                f1q.m(composerD3, fo4VarD3, boxNode.h());
                f1q.j(composerD3, iL3, boxNode.c());
                f1q.k(composerD3, boxNode.a());
                f1q.m(composerD3, innerBoxModifier, boxNode.g());
                long fontSize = blo.m(13);
                long lineHeight = blo.m(18);
                wl9.a weights = wl9.Y;
                wl9 weight = zM ? weights.c() : weights.k();
                // A selected label uses activeBorder when given, else accent; an unselected one
                // uses accentPressed.
                ggo.r(str, null, zM ? activeBorder2 != null ? activeBorder2.M() : accent : accentPressed, null, fontSize, null, weight, null, 0L, null, null, lineHeight,
                        tho.b.c(), false, 1, 0, null, null, composerP, 24576, 25008, 239530);
                if (zN) {
                    composerP.w0(-184774724);
                    qxe modifierW = v2m.w(pag.i(pc2Var.c(q, btnCyan.A()), u37.g(7.0f), u37.g(-2.0f)), u37.g(7.0f));
                    yw3 notificationDotColor = colors.getNotificationDotColor();
                    // The fixed colour applies only when the theme gives no notification dot
                    // colour.
                    jc2.c(of1.c(modifierW, notificationDotColor != null ? notificationDotColor.M() : gx3.d(4293930552L), mwj.k()), composerP, 0);
                } else {
                    composerP.w0(-1436719081);
                }
                composerP.o0();
                composerP.J();
                // Without rounding there is no selected background or border, so a 24 by 2 bar in
                // the accent colour marks the selected item.
                if (!rounded && zM) {
                    composerP.w0(-662961453);
                    jc2.c(of1.d(v2m.y(pc2Var.c(q, btnCyan.c()), u37.g(24.0f), u37.g(2.0f)), accent, null, 2, null), composerP, 0);
                } else {
                    composerP.w0(919128849);
                }
                composerP.o0();
                composerP.J();
            }
            composerP.o0();
            composerP.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composerP.h0();
            activeText2 = activeText;
        }
        nhk recomposeScopeU = composerP.u();
        if (recomposeScopeU != null) {
            qxe finalModifier = modifier2;
            l1a finalShowDot = showDot2;
            yw3 finalActiveBackground = activeBackground2;
            yw3 finalActiveBorder = activeBorder2;
            yw3 finalActiveText = activeText2;
            // A restart passes the original changed and defaults again, so defaulted arguments are
            // resolved anew; bit 0 is set on changed.
            recomposeScopeU.a((composer3, force) -> restartSegmentedControl(items, selected, onSelected, finalModifier, finalShowDot, finalActiveBackground, finalActiveBorder, finalActiveText, label, changed, defaults, composer3, force));
        }
    }

    public static oyp invokeCallback(l1a onSelect, Object item) {
        onSelect.f(item);
        return oyp.a;
    }

    public static oyp restartSegmentedControl(List list, Object obj, l1a function1, qxe modifier, l1a function12, yw3 colorValue, yw3 colorValue2, yw3 colorValue3, l1a function13, int i, int i2, im4 composer, int i3) {
        SegmentedControl(list, obj, function1, modifier, function12, colorValue, colorValue2, colorValue3, function13, composer, b4j.a(i | 1), i2);
        return oyp.a;
    }

    /**
     * An empty suffix leaves the label unchanged when there is no dot.
     */
    public static oyp showMessageWithUnread(String textLabel, boolean hasUnreadDot, t2l $this$semantics) {
        q2l.z1($this$semantics, textLabel + (hasUnreadDot ? "\uff0c\u6709\u672a\u8bfb\u6d88\u606f" : ""));
        return oyp.a;
    }
}
