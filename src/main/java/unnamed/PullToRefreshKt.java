/*
 * Composes a pull-to-refresh container. PullToRefreshBox resolves its defaulted arguments and
 * hands zni.j two slot lambdas: one draws the indicator through refreshBoxContent and
 * RefreshIndicator, and the other lays out the caller's content through pullToRefreshContent. Both
 * sides read one boi state. Its f() moves the content layer and the indicator layer by the same
 * distance, sets the spinner angle when not refreshing, and feeds the semantics value. Each
 * composable packs per-argument change bits into an int, skips its body when those bits report no
 * change, and registers a rerun lambda that sets bit 0.
 */
package unnamed;

public final class PullToRefreshKt {

    /**
     * Body of the indicator slot. If the caller left boxScope's bits (mask 6) clear, it adds 4 or
     * 2 from composer.v0(boxScope). The body is skipped only when (changed & 0x13) equals 18, that
     * is, bits 0x2 and 0x10 are set and bit 0 is clear.
     */
    public static oyp refreshBoxContent(boolean isRefreshing, boi state, String indicatorText, pc2 boxScope, im4 composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.v0(boxScope) ? 4 : 2;
        }
        if (composer.z((changed & 0x13) != 18, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(414125966, changed, -1,
                        "com.example.smth.ui.SMTHPullToRefreshBox.<anonymous> (SMTHPullToRefreshBox.kt:32)");
            }
            // Passing 0 as changed leaves every slot clear, so RefreshIndicator checks each
            // argument itself and does not rely on bits from here.
            RefreshIndicator(isRefreshing, state, indicatorText, boxScope.c(qxe.q, rt.a_4.y()), composer, 0);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Rerun lambda registered on RefreshIndicator's early-return path. It calls RefreshIndicator
     * again with the original changed bits plus bit 0, which RefreshIndicator hands to group.z as
     * its second argument.
     */
    public static oyp refreshIndicatorPreview(boolean isRefreshing, boi state, String indicatorText, qxe modifier, int changed, im4 composer, int force) {
        RefreshIndicator(isRefreshing, state, indicatorText, modifier, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Rerun lambda registered at the end of RefreshIndicator's full path; it reruns the call in
     * the same way refreshIndicatorPreview does.
     */
    public static oyp refreshIndicatorWrapper(boolean isRefreshing, boi state, String indicatorText, qxe modifier, int changed, im4 composer, int force) {
        RefreshIndicator(isRefreshing, state, indicatorText, modifier, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Rerun lambda for PullToRefreshBox. It receives the values resolved after defaulting,
     * together with the caller's original changed and defaults, so the rerun applies the same
     * defaulting again.
     */
    public static oyp pullToRefreshBoxWrapper(boolean isRefreshing, j1a onRefresh, qxe modifier, String indicatorText, boi state, b2a content, int changed, int defaults, im4 composer, int force) {
        PullToRefreshBox(isRefreshing, onRefresh, modifier, indicatorText, state, content, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Semantics block remembered by RefreshIndicator. While refreshing it sets dii.d.a().
     * Otherwise it builds a dii from state.f(), passed through bzi.H with bounds 0 and 1, and
     * yyi.e(0, 1).
     */
    public static oyp applyIndicatorOffset(boolean isRefreshing, boi state, t2l semantics) {
        q2l.O1(semantics, isRefreshing ? dii.d.a() : new dii(bzi.H(state.f(), 0.0F, 1.0F), yyi.e(0.0F, 1.0F), 0, 4, null));
        return oyp.a;
    }

    /**
     * Body of the content slot: it wraps content in one layout node whose layer block follows
     * state. The body is skipped only when (changed & 0x11) equals 16, meaning bit 0x10 is set and
     * bit 0 is clear; boxScope's bits are not checked here.
     */
    public static oyp pullToRefreshContent(boi state, b2a content, pc2 boxScope, im4 composer, int changed) {
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(6102351, changed, -1,
                        "com.example.smth.ui.SMTHPullToRefreshBox.<anonymous> (SMTHPullToRefreshBox.kt:34)");
            }
            qxe.a companion = qxe.q;
            boolean stateChanged = composer.v0(state);
            Object layerBlock = composer.T();
            // The layer block is cached in the composer slot and rebuilt only when
            // composer.v0(state) is true or the slot still holds the im4.a_4.a() marker, so an
            // unchanged state keeps the same lambda object.
            if (stateChanged || layerBlock == im4.a_4.a()) {
                layerBlock = (l1a<ica, oyp>) layer -> applyIndicatorTranslation(state, layer);
                composer.G(layerBlock);
            }
            qxe layerModifier = gca.c(companion, (l1a) layerBlock);
            b7e measurePolicy = jc2.j(rt.a_4.C(), false);
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, layerModifier);
            dm4.a uiNode = dm4.h_3;
            j1a<dm4> constructor = uiNode.b();
            if (composer.t() == null) {
                vk4.r();
            }
            // composer.a0() comes first, then W(constructor) when n() is true or E() otherwise.
            // J() ends the sequence after content runs, and the f1q updates and the content call
            // must stay between these calls.
            composer.a0();
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            // The updater sets the measure policy, the local map, the key hash, f1q.k with
            // uiNode.a() and finally the materialized modifier, each through the matching uiNode
            // setter.
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, uiNode.f());
            f1q.m(updater, localMap, uiNode.h());
            f1q.j(updater, compositeKeyHash, uiNode.c());
            f1q.k(updater, uiNode.a());
            f1q.m(updater, materialized, uiNode.g());
            content.V(qc2.a, composer, 6);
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
     * Uses the same distance as applyIndicatorTranslation, minus the float held in the low 32 bits
     * of layer.i(). For example, f() 0.5, an n7 result of 200 and a float of 72 give 100 - 72 =
     * 28, so a 72-high layer ends at 100, the distance the content layer moved.
     */
    public static oyp offsetIndicator(boi state, ica layer) {
        // Shift up by the layer's own height so the indicator slides in from above
        layer.o(state.f() * layer.n7(rni.a_4.q()) - Float.intBitsToFloat((int) (layer.i() & 0xffffffffL)));
        return oyp.a;
    }

    /**
     * Draw block for the spinner. Angles are absolute, not cumulative: stroke k sits at k*30 +
     * rotation, so k 3 with rotation 10 gives 100 degrees, and the twelve strokes span 0 to 330
     * degrees past rotation.
     */
    public static oyp drawSpinnerDots(float rotation, long color, ia7 drawScope) {
        // Twelve strokes, 30 degrees apart, each one more opaque than the previous
        int index = 0;
        while (index < 12) {
            float angle = index * 30.0F + rotation;
            long center = drawScope.o0();
            w97 drawContext = drawScope.A7();
            long previousSize = drawContext.i();
            drawContext.b().E();
            try {
                drawContext.a().h(angle, center);
                // index is advanced before the alpha is computed, so alpha runs from 1*0.8/12 +
                // 0.2 ≈ 0.27 for the first stroke up to 12*0.8/12 + 0.2 = 1.0 for the last.
                index++;
                long dotColor = yw3.w(color, index * 0.8F / 12.0F + 0.2F, 0.0F, 0.0F, 0.0F, 14, null);
                // The point from o0() keeps x in its high 32 bits and y in its low 32 bits as raw
                // float bits. The stroke runs from n7(u37.g(5)) to n7(u37.g(9)) above that point,
                // with width n7(u37.g(2)).
                float startX = Float.intBitsToFloat((int) (drawScope.o0() >> 32));
                float startY = Float.intBitsToFloat((int) (drawScope.o0() & 0xffffffffL)) - drawScope.n7(u37.g(5.0F));
                long startXBits = Float.floatToRawIntBits(startX);
                // Repacks with x in the high 32 bits and y masked into the low 32, the same layout
                // o0() is read with. Without the 0xffffffffL mask, a negative y's sign-extended
                // bits would overwrite x.
                long start = gag.g(Float.floatToRawIntBits(startY) & 0xffffffffL | startXBits << 32);
                float endX = Float.intBitsToFloat((int) (drawScope.o0() >> 32));
                float endY = Float.intBitsToFloat((int) (drawScope.o0() & 0xffffffffL)) - drawScope.n7(u37.g(9.0F));
                long endXBits = Float.floatToRawIntBits(endX);
                ia7.b4(drawScope, dotColor, start, gag.g(Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32), drawScope.n7(u37.g(2.0F)),
                        kan.b.b(), null, 0.0F, null, 0, 480, null);
            } finally {
                // The finally block runs after every stroke, even if drawing throws. It calls
                // b().q() and restores the size saved before b().E().
                drawContext.b().q();
                drawContext.c(previousSize);
            }
        }
        return oyp.a;
    }

    /**
     * Layer block for the content. It moves the content by state.f() times n7(rni.a_4.q()), the
     * same distance offsetIndicator starts from before it subtracts the indicator's own float.
     */
    public static oyp applyIndicatorTranslation(boi state, ica layer) {
        layer.o(state.f() * layer.n7(rni.a_4.q()));
        return oyp.a;
    }

    /** PullToRefreshBox under its R8 name j, for callers holding the real Compose types (BoardManagersSheetKt). */
    public static void j(boolean isRefreshing, Object onRefresh, androidx.compose.ui.Modifier modifier, String indicatorText,
            boi state, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // A null modifier stays null and is not wrapped in qxe. onRefresh and content go through
        // SharedViews, the composer goes through im4.w, and changed and defaults pass through
        // unchanged.
        PullToRefreshBox(isRefreshing, SharedViews.callback(onRefresh), modifier == null ? null : new qxe(modifier),
                indicatorText, state, (b2a) SharedViews.slot(content), im4.w(composer), changed, defaults);
    }

    /** PullToRefreshBox by name, for callers holding the real Compose types (AuthorRepliesSheetKt). */
    public static void PullToRefreshBox(boolean isRefreshing, kotlin.jvm.functions.Function0<?> onRefresh, androidx.compose.ui.Modifier modifier,
            String indicatorText, boi state, Object content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Forwards every argument unchanged to j, which does the conversions; j takes onRefresh as
        // Object.
        j(isRefreshing, onRefresh, modifier, indicatorText, state, content, composer, changed, defaults);
    }

    @z44
    public static final void PullToRefreshBox(boolean isRefreshing, j1a<oyp> onRefresh, qxe modifier, String indicatorText, boi state,
            b2a<? super pc2, ? super im4, ? super Integer, oyp> content, im4 composer, int changed, int defaults) {
        // dirty collects one slot per argument: isRefreshing 0x6, onRefresh 0x30, modifier 0x180,
        // indicatorText 0xc00, state 0x6000, content 0x30000. A slot the caller left at 0 gets the
        // lower value (2, 16, 128 and so on) when the check returns false, and the higher value
        // (4, 32, 256 and so on) when it returns true.
        int dirty = changed;
        im4 group = composer.q(286089845);
        if ((changed & 6) == 0) {
            dirty = (group.c(isRefreshing) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.V(onRefresh) ? 32 : 16;
        }
        // A set default bit (4 for modifier, 8 for text, 0x10 for state) fills that slot with its
        // whole mask without any check, and the value is replaced only if the body runs. For
        // example, defaults 0x14 defaults modifier and state but keeps the caller's text.
        int modifierDefault = defaults & 4;
        qxe modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x180) == 0) {
            modifierValue = modifier;
            dirty |= group.v0(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        int textDefault = defaults & 8;
        String textValue;
        if (textDefault != 0) {
            dirty |= 0xc00;
            textValue = indicatorText;
        } else if ((changed & 0xc00) == 0) {
            textValue = indicatorText;
            dirty |= group.v0(indicatorText) ? 2048 : 1024;
        } else {
            textValue = indicatorText;
        }
        int stateDefault = defaults & 0x10;
        boi stateValue;
        if (stateDefault != 0) {
            dirty |= 0x6000;
            stateValue = state;
        } else if ((changed & 0x6000) == 0) {
            stateValue = state;
            dirty |= group.v0(state) ? 16384 : 8192;
        } else {
            stateValue = state;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.V(content) ? 131072 : 65536;
        }
        // The body is skipped only when the masked bits equal 0x12492 = 74898: each slot holds its
        // lower value (2, 16, 128, 1024, 8192, 65536) and bit 0 is clear. A defaulted slot's full
        // mask contains that lower bit, so a defaulted argument alone never forces the body to
        // run.
        if (group.z((0x12493 & dirty) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                modifierValue = qxe.q;
            }
            if (textDefault != 0) {
                textValue = "\u677e\u624b\u540e\u5237\u65b0\u5217\u8868";
            }
            if (stateDefault != 0) {
                // The default state is created once as a new z1k, stored with group.G, and reused
                // on later passes for as long as the slot returns it.
                Object remembered = group.T();
                if (remembered == im4.a_4.a()) {
                    remembered = new z1k();
                    group.G(remembered);
                }
                stateValue = (z1k) remembered;
            }
            if (vm4.H()) {
                vm4.Q(286089845, dirty, -1, "com.example.smth.ui.SMTHPullToRefreshBox (SMTHPullToRefreshBox.kt:29)");
            }
            // finalState and finalText are copies that stay effectively final, which the lambdas
            // below need because stateValue and textValue are reassigned above.
            boi finalState = stateValue;
            String finalText = textValue;
            // The slot lambdas use keys 414125966 and 6102351, the same keys their bodies pass to
            // vm4.Q. The last int keeps the bits for isRefreshing and onRefresh and moves state's
            // bits from 0xe000 to 0x1c00 by shifting right 3, since state is zni.j's fourth
            // argument. It also adds the constant 0x1b0000.
            zni.j(isRefreshing, onRefresh, tm3.b(modifierValue), stateValue, null,
                    (b2a) w54.e(414125966, true,
                    (b2a<pc2, im4, Integer, oyp>) (boxScope, innerComposer, innerChanged) -> refreshBoxContent(isRefreshing, finalState, finalText, boxScope, innerComposer, innerChanged),
                    group, 54),
                    (b2a) w54.e(6102351, true,
                    (b2a<pc2, im4, Integer, oyp>) (boxScope, innerComposer, innerChanged) -> pullToRefreshContent(finalState, content, boxScope, innerComposer, innerChanged),
                    group, 54), group, dirty & 0xe | 0x1b0000 | dirty & 0x70 | dirty >> 3 & 0x1c00, 16);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            group.h0();
        }
        // u() may return null. When it does not, the lambda captures the resolved modifier, text
        // and state, which still hold the caller's values if the body was skipped.
        nhk scope = group.u();
        if (scope != null) {
            qxe scopeModifier = modifierValue;
            String scopeText = textValue;
            boi scopeState = stateValue;
            scope.a((recomposer, force) -> pullToRefreshBoxWrapper(isRefreshing, onRefresh, scopeModifier, scopeText, scopeState, content, changed, defaults, recomposer, force));
        }
    }

    @z44
    public static final void RefreshIndicator(boolean isRefreshing, boi state, String indicatorText, qxe modifier, im4 composer, int changed) {
        // Uses the same slot scheme for four arguments: isRefreshing 0x6, state 0x30,
        // indicatorText 0x180, modifier 0xc00. The body is skipped only when (dirty & 0x493)
        // equals 1170 = 0x492, meaning every slot reads no change and bit 0 is clear.
        int partial = changed;
        im4 group = composer.q(584634045);
        if ((changed & 6) == 0) {
            partial = (group.c(isRefreshing) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            partial |= group.v0(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partial |= group.v0(indicatorText) ? 256 : 128;
        }
        int dirty = (changed & 0xc00) == 0 ? partial | (group.v0(modifier) ? 2048 : 1024) : partial;
        nhk scope;
        z1a recompose;
        if (group.z((dirty & 0x493) != 1170, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(584634045, dirty, -1, "com.example.smth.ui.SMTHRefreshIndicator (SMTHPullToRefreshBox.kt:69)");
            }
            // Nothing to show while idle and not pulled
            if (!isRefreshing && state.f() <= 0.0F) {
                if (vm4.H()) {
                    vm4.P();
                }
                // No node has been opened at this point (a0 comes later). The method therefore
                // returns after registering refreshIndicatorPreview, because the registration at
                // the end of the method is never reached.
                scope = group.u();
                if (scope != null) {
                    recompose = (z1a<im4, Integer, oyp>) (recomposer, force) -> refreshIndicatorPreview(isRefreshing, state, indicatorText, modifier, changed, recomposer, force);
                    scope.a(recompose);
                    return;
                }
                return;
            }
            // This one color is used both for the spinner strokes and for the text.
            long contentColor = group.x(smo.m()).n0();
            float rotation;
            if (isRefreshing) {
                group.w0(740770477);
                // While refreshing, rotation comes from the ulb chain built with bounds 0 and 360
                // and the label "refresh-rotation", read through currentRotation, all between
                // w0(740770477) and o0().
                rotation = currentRotation(ulb.d(ulb.j("refresh", group, 6, 0), 0.0F, 360.0F,
                        ec0.g(ec0.t(900, 0, gh7.d(), 2, null), null, 0L, 6, null), "refresh-rotation", group,
                        plb.f | 0x61b0 | nlb.d << 9, 0));
                group.o0();
            } else {
                // The idle branch opens and closes its own w0 group with a different key and then
                // derives rotation from f(). For example, bzi.H giving 0.25 yields 90 degrees.
                group.w0(-807380245);
                group.o0();
                rotation = bzi.H(state.f(), 0.0F, 1.0F) * 360.0F;
            }
            // The outer column gets 72 through v2m.i, the offsetIndicator layer block and the tag
            // "smth-refresh-indicator", and its children are spaced by 6 through zo0.a.G.
            qxe sized = v2m.i(modifier, u37.g(72.0F));
            int stateBits = dirty & 0x70;
            // stateChanged is 1 only when state's slot reads 32. The layer block is then rebuilt;
            // otherwise the cached block is reused.
            int stateChanged = stateBits == 32 ? 1 : 0;
            Object layerBlock = group.T();
            if (stateChanged != 0 || layerBlock == im4.a_4.a()) {
                layerBlock = (l1a<ica, oyp>) layer -> offsetIndicator(state, layer);
                group.G(layerBlock);
            }
            qxe tagged = y1o.a(gca.c(sized, (l1a) layerBlock), "smth-refresh-indicator");
            rt.a alignment = rt.a_4;
            rt.b horizontal = alignment.m();
            b7e measurePolicy = iz3.b(zo0.a.G(u37.g(6.0F), alignment.q()), horizontal, group, 54);
            int compositeKeyHash = Long.hashCode(vk4.l(group, 0));
            fo4 localMap = group.D();
            qxe materialized = hm4.n(group, tagged);
            dm4.a uiNode = dm4.h_3;
            j1a<dm4> constructor = uiNode.b();
            if (group.t() == null) {
                vk4.r();
            }
            group.a0();
            if (group.n()) {
                group.W(constructor);
            } else {
                group.E();
            }
            im4 updater = f1q.d(group);
            f1q.m(updater, measurePolicy, uiNode.f());
            f1q.m(updater, localMap, uiNode.h());
            f1q.j(updater, compositeKeyHash, uiNode.c());
            f1q.k(updater, uiNode.a());
            f1q.m(updater, materialized, uiNode.g());
            mz3 columnScope = mz3.a;
            qxe spinnerSize = v2m.w(qxe.q, u37.g(20.0F));
            // The semantics block reads isRefreshing and state, so it is rebuilt when
            // isRefreshing's slot is 4 or state's slot is 32.
            int semanticsChanged = ((dirty & 0xe) == 4 ? 1 : 0) | (stateBits == 32 ? 1 : 0);
            Object semanticsBlock = group.T();
            if (semanticsChanged != 0 || semanticsBlock == im4.a_4.a()) {
                semanticsBlock = (l1a<t2l, oyp>) semantics -> applyIndicatorOffset(isRefreshing, state, semantics);
                group.G(semanticsBlock);
            }
            qxe spinnerModifier = e2l.f(spinnerSize, false, (l1a) semanticsBlock, 1, null);
            boolean rotationChanged = group.e(rotation);
            long color = contentColor;
            // | does not short-circuit, so group.h(color) runs even when group.e(rotation) is true
            // and the number of composer checks stays the same on every pass; a new draw block is
            // made when either check is true.
            boolean drawChanged = rotationChanged | group.h(color);
            Object drawBlock = group.T();
            if (drawChanged || drawBlock == im4.a_4.a()) {
                float angle = rotation;
                drawBlock = (l1a<ia7, oyp>) drawScope -> drawSpinnerDots(angle, color, drawScope);
                group.G(drawBlock);
            }
            m23.d(spinnerModifier, (l1a) drawBlock, group, 0);
            // The text gets indicatorText's slot moved from 0x380 down to 0xe, since text is
            // ggo.r's first argument, together with color, blo.m(12) and blo.m(16).
            ggo.r(indicatorText, null, color, null, blo.m(12), null, null, null, 0L, null, null, blo.m(16), 0, false, 0, 0, null, null,
                    group, dirty >> 6 & 0xe | 0x6000, 48, 260074);
            group.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            group.h0();
        }
        // On the full path, the scope reruns the method through refreshIndicatorWrapper with
        // changed | 1.
        scope = group.u();
        if (scope == null) {
            return;
        }
        recompose = (z1a<im4, Integer, oyp>) (recomposer, force) -> refreshIndicatorWrapper(isRefreshing, state, indicatorText, modifier, changed, recomposer, force);
        scope.a(recompose);
    }

    /**
     * Unboxes the Float currently held by the animated rotation state; it is read once each time
     * the refreshing branch composes.
     */
    public static final float currentRotation(g0n<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }
}
