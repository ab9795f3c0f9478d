/*
 * Draws the action bar under a topic. topicBottomBar finds the topic's session in AppState and,
 * once it has a list state, hands colors and state to topicBottomBarContent. That content puts a
 * divider above a row of home, like, reply and page buttons, followed by a caller-supplied
 * navigation slot. Every button goes through topicActionButton, which reads a per-parameter
 * bitmask to see which inputs changed, fills in defaulted arguments, and emits an icon over a
 * label inside a clickable column. Click callbacks are kept in the composer and rebuilt only when
 * their captured inputs change. Each composable registers a restart lambda that re-enters it
 * through a helper here with bit 0 of changed set.
 */
package unnamed;

import android.view.View;


import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;
import com.renvolix.smth.HomeEvent;
import com.renvolix.smth.route.TopicRoute;

public final class TopicBottomBarKt {
    // Context-click haptic feedback, then the button's own action.
    public static oyp onActionButtonClick(View view, j1a onClick) {
        // The feedback is given before onClick.e() runs, so it happens even if the action then
        // throws.
        view.performHapticFeedback(6);
        onClick.e();
        return oyp.a;
    }

    /**
     * Restart entry for topicFloorPageButton: replays the captured arguments with bit 0 of changed
     * set, through b4j.a; the trailing int is not used.
     */
    public static oyp recomposeTopicFloorPageButton(String pageLabel, long color, qxe modifier, boolean enabled,
            j1a onClick, int changed, int defaults, im4 composer, int ignored) {
        topicFloorPageButton(pageLabel, color, modifier, enabled, onClick, composer, b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    public static oyp onLikeClick(AppViewModel viewModel, FeedTopic listState) {
        viewModel.likeTopic(listState);
        return oyp.a;
    }

    /**
     * Restart entry for topicActionButton; it receives the modifier, enabled flag and disabled
     * color already resolved in the pass that registered it, not the raw arguments.
     */
    public static oyp recomposeTopicActionButton(String label, String contentDescription, zfb icon, long color,
            qxe modifier, boolean enabled, long disabledColor, j1a onClick, int changed, int defaults,
            im4 composer, int ignored) {
        topicActionButton(label, contentDescription, icon, color, modifier, enabled, disabledColor, onClick, composer,
                b4j.a(changed | 1), defaults);
        return oyp.a;
    }

    /**
     * Semantics callback built in topicActionButton; it is rebuilt only when the
     * contentDescription slot is marked changed.
     */
    public static oyp applyContentDescription(String contentDescription, t2l semantics) {
        q2l.z1(semantics, contentDescription);
        return oyp.a;
    }

    /**
     * Registered after a full or skipped topicBottomBar pass; refreshTopicBottomBar is registered
     * on the early exit instead, and both re-enter topicBottomBar with bit 0 of changed set.
     */
    public static oyp updateTopicBottomBar(AppViewModel viewModel, AppState appState, HomeEvent.TopicItem topicItem,
            String pageLabel, boolean pageEnabled, j1a onPageClick, z1a navigationContent, int changed,
            im4 composer, int ignored) {
        topicBottomBar(viewModel, appState, topicItem, pageLabel, pageEnabled, onPageClick, navigationContent,
                composer, b4j.a(changed | 1));
        return oyp.a;
    }

    public static oyp refreshTopicBottomBar(AppViewModel viewModel, AppState appState, HomeEvent.TopicItem topicItem,
            String pageLabel, boolean pageEnabled, j1a onPageClick, z1a navigationContent, int changed,
            im4 composer, int ignored) {
        topicBottomBar(viewModel, appState, topicItem, pageLabel, pageEnabled, onPageClick, navigationContent,
                composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * The reply target is read at click time, not at composition, so a target cleared since the
     * button was drawn makes the click do nothing. Mask 6 sets bits 1 and 2, so navigate$default
     * uses navigate's own defaults for the two parameters after the route.
     */
    public static oyp onReplyClick(FeedTopic listState, AppViewModel viewModel) {
        TopicItem replyTarget = listState.getReplyTarget();
        if (replyTarget != null) {
            AppViewModel.navigate$default(viewModel,
                    new TopicRoute(listState.getBoard(), listState.getTopicId(), replyTarget.getPostId(), true), null,
                    false, 6, null);
        }
        return oyp.a;
    }

    /**
     * Surface content built in topicBottomBar. The first argument to z is false only when changed
     * & 3 equals 2; if z then declines, h0() runs and no nodes are emitted or updated.
     */
    public static oyp topicBottomBarContent(SmthColors colors, AppViewModel viewModel, FeedTopic listState,
            String pageLabel, boolean pageEnabled, j1a onPageClick, z1a navigationContent, im4 composer,
            int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(-59638738, changed, -1, "com.sample.smth.ui.TopicBottomBar.<anonymous> (TopicBottomBar.kt:38)");
            }
            qxe.a modifierCompanion = qxe.q;
            qxe barModifier = y1o.a(v2m.h(modifierCompanion, 0.0F, 1, null), "topic-action-bar");
            zo0 arrangement = zo0.a;
            zo0.m verticalArrangement = arrangement.w();
            rt.a alignment = rt.a_4;
            // Column: divider on top of the action row.
            b7e columnPolicy = iz3.b(verticalArrangement, alignment.u(), composer, 0);
            // Every layout node here follows one sequence: gather policy, key hash, current locals
            // and materialized modifier; open with a0(); call W(constructor) when n() is true,
            // else E(); push the values through the five f1q setters; emit children; close with
            // J(). The later J() calls depend on this pairing, so the order must be kept.
            int columnKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 columnLocals = composer.D();
            qxe columnModifier = hm4.n(composer, barModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(columnConstructor);
            } else {
                composer.E();
            }
            im4 columnUpdater = f1q.d(composer);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocals, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnModifier, nodeFactory.g());
            mz3 columnScope = mz3.a;
            // Divider: full width, u37.g(0.5F) high, tinted with the card value color at 0.08
            // alpha. It is emitted before the row, so it sits above it in the column.
            jc2.c(of1.d(v2m.i(v2m.h(modifierCompanion, 0.0F, 1, null), u37.g(0.5F)),
                    yw3.w(colors.getCardValue(), 0.08F, 0.0F, 0.0F, 0.0F, 14, null), null, 2, null), composer, 0);
            qxe rowModifier = v2m.i(snr.e(v2m.h(modifierCompanion, 0.0F, 1, null),
                    dnr.k(ror.w(lkr.a_4, composer, 6), lor.b.e())), u37.g(62.0F));
            rt.c centerVertically = alignment.q();
            b7e rowPolicy = gxj.e(arrangement.u(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 rowLocals = composer.D();
            qxe rowMaterialized = hm4.n(composer, rowModifier);
            j1a<dm4> rowConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(rowConstructor);
            } else {
                composer.E();
            }
            im4 rowUpdater = f1q.d(composer);
            f1q.m(rowUpdater, rowPolicy, nodeFactory.f());
            f1q.m(rowUpdater, rowLocals, nodeFactory.h());
            f1q.j(rowUpdater, rowKeyHash, nodeFactory.c());
            f1q.k(rowUpdater, nodeFactory.a());
            f1q.m(rowUpdater, rowMaterialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            fab.c outlinedIcons = ((fab.c) null).a;
            zfb homeIcon = mya.a(outlinedIcons);
            long homeColor = colors.getAccentValue();
            qxe homeModifier = jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // T() reads the remembered slot. A new HomeNavigationAction is built and stored with G
            // only if viewModel changed or the slot still holds the im4.a_4.a() sentinel. Reusing
            // the instance lets topicActionButton find its onClick slot unchanged.
            boolean homeChanged = composer.V(viewModel);
            Object homeAction = composer.T();
            if (homeChanged || homeAction == im4.a_4.a()) {
                homeAction = new HomeNavigationAction(viewModel);
                composer.G(homeAction);
            }
            // defaults 96 sets 0x20 and 0x40, so topicActionButton replaces the false given here
            // with enabled = true and derives the disabled color from homeColor. changed 54 leaves
            // both label and description slots at 3, so those constants are never compared.
            topicActionButton("\u9996\u9875", "\u56de\u5230\u9996\u9875", homeIcon, homeColor, homeModifier, false, 0L,
                    (j1a) (z4c) homeAction, composer, 54, 96);
            zfb likeIcon = mpo.a(outlinedIcons);
            long likeColor = colors.getAccentValue();
            qxe likeModifier = jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null);
            boolean likeChanged = composer.V(viewModel) | composer.V(listState);
            Object likeAction = composer.T();
            if (likeChanged || likeAction == im4.a_4.a()) {
                likeAction = (j1a<oyp>) () -> onLikeClick(viewModel, listState);
                composer.G(likeAction);
            }
            topicActionButton("Like", "Like\u8bc4\u4ef7", likeIcon, likeColor, likeModifier, false, 0L,
                    (j1a) likeAction, composer, 54, 96);
            zfb replyIcon = gij.a(((fab.a.b) null).a);
            long replyColor = colors.getAccentValue();
            qxe replyModifier = jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null);
            // Reply is enabled only while a reply target exists. Its defaults 64 leave enabled as
            // given, and only the disabled color is derived.
            boolean canReply = listState.getReplyTarget() != null;
            boolean replyChanged = composer.V(listState) | composer.V(viewModel);
            Object replyAction = composer.T();
            if (replyChanged || replyAction == im4.a_4.a()) {
                replyAction = (j1a<oyp>) () -> onReplyClick(listState, viewModel);
                composer.G(replyAction);
            }
            topicActionButton("\u56de\u590d", "\u56de\u590d", replyIcon, replyColor, replyModifier, canReply, 0L,
                    (j1a) replyAction, composer, 54, 64);
            // changed 0 makes topicFloorPageButton compare each of its arguments itself.
            topicFloorPageButton(pageLabel, colors.getAccentValue(), jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null),
                    pageEnabled, onPageClick, composer, 0, 0);
            qxe navigationModifier = y1o.a(v2m.d(jxj.m(rowScope, modifierCompanion, 1.0F, false, 2, null), 0.0F, 1, null),
                    "topic-reading-navigation");
            b7e boxPolicy = jc2.j(alignment.i(), false);
            int boxKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 boxLocals = composer.D();
            qxe boxMaterialized = hm4.n(composer, navigationModifier);
            j1a<dm4> boxConstructor = nodeFactory.b();
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            if (composer.n()) {
                composer.W(boxConstructor);
            } else {
                composer.E();
            }
            im4 boxUpdater = f1q.d(composer);
            f1q.m(boxUpdater, boxPolicy, nodeFactory.f());
            f1q.m(boxUpdater, boxLocals, nodeFactory.h());
            f1q.j(boxUpdater, boxKeyHash, nodeFactory.c());
            f1q.k(boxUpdater, nodeFactory.a());
            f1q.m(boxUpdater, boxMaterialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            navigationContent.f0(composer, 0);
            // These three J() calls close the box, the row and the column, in that order, matching
            // the three a0() calls above.
            composer.J();
            composer.J();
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
     * Emits one bar button: a clickable column, carrying contentDescription in its semantics, with
     * a u37.g(28.0F) icon box above an 11-size label. Both are tinted with color when enabled and
     * with disabledColor otherwise. defaults picks which arguments take defaults: 0x10 gives
     * modifier qxe.q, 0x20 gives enabled true, 0x40 gives disabledColor as color at 0.38 alpha.
     * changed holds three bits per parameter in argument order from bit 1, and bit 0 forces a
     * pass.
     */
    @z44
    public static final void topicActionButton(String label, String contentDescription, zfb icon, long color,
            qxe modifier, boolean enabled, long disabledColor, j1a<oyp> onClick, im4 composer, int changed,
            int defaults) {
        int dirty = changed;
        // For each slot the caller left at 0, dirty gains 4 shifted into that slot if the composer
        // reports the argument changed, and 2 if not. Example: label is slot 0 (bits 1-3), so a
        // changed label adds 4; contentDescription is slot 1 (bits 4-6), so it adds 32 or 16.
        im4 restartGroup = composer.q(1099874518);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.v0(label) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.v0(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.v0(icon) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.h(color) ? 2048 : 1024;
        }
        // A defaulted modifier fills its slot with 0x6000 and is never compared; a defaulted
        // enabled does the same with 0x30000 below.
        int modifierDefault = defaults & 0x10;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.v0(modifier) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= restartGroup.c(enabled) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // When disabledColor is defaulted its slot always records 524288 (2 in slot 6,
            // unchanged), since the value passed in is replaced.
            dirty |= (defaults & 0x40) == 0 && restartGroup.h(disabledColor) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= restartGroup.V(onClick) ? 8388608 : 4194304;
        }
        // The first argument is false only when dirty masked with 0x492493 equals 0x492492: bit 0
        // is clear and each of the eight slots carries its 2 bit. z then decides, together with
        // dirty & 1, whether the body runs or h0() skips it.
        if (restartGroup.z((0x492493 & dirty) != 4793490, dirty & 1)) {
            restartGroup.X();
            qxe resolvedModifier;
            // When bit 0 of changed is set and n0() is false, defaults are not recomputed: h0() is
            // called and modifier, enabled and disabledColor stay as passed. This is why the
            // restart lambda captures resolved values.
            if ((changed & 1) != 0 && !restartGroup.n0()) {
                restartGroup.h0();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = qxe.q;
                } else {
                    resolvedModifier = modifier;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 0x40) != 0) {
                    // Disabled color defaults to the enabled color at 38% alpha.
                    disabledColor = yw3.w(color, 0.38F, 0.0F, 0.0F, 0.0F, 14, null);
                    // Clears the disabledColor slot (0x380000) once its value has been produced
                    // here.
                    dirty &= ~0x380000;
                }
            }
            restartGroup.K();
            if (vm4.H()) {
                vm4.Q(1099874518, dirty, -1, "com.sample.smth.ui.TopicActionButton (TopicBottomBar.kt:71)");
            }
            View view = restartGroup.x(AndroidCompositionLocals_androidKt.j());
            long contentColor = enabled ? color : disabledColor;
            qxe fillModifier = v2m.d(resolvedModifier, 0.0F, 1, null);
            vrj buttonRole = vrj.j(vrj.b.a());
            // The click lambda is rebuilt when the View differs, or when the onClick slot (mask
            // 0x1c00000) equals 8388608, which is 4 shifted into slot 7 and means changed.
            boolean clickChanged = restartGroup.V(view) | (dirty & 0x1c00000) == 8388608;
            Object clickAction = restartGroup.T();
            if (clickChanged || clickAction == im4.a_4.a()) {
                clickAction = (j1a<oyp>) () -> onActionButtonClick(view, onClick);
                restartGroup.G(clickAction);
            }
            qxe clickableModifier = im3.r(fillModifier, enabled, null, buttonRole, null, (j1a) clickAction, 10, null);
            // Only a description slot equal to 32 (4 in slot 1) rebuilds the semantics lambda. The
            // constant descriptions from topicBottomBarContent arrive with 0x30, so theirs is
            // built once.
            int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object semanticsAction = restartGroup.T();
            if (descriptionChanged != 0 || semanticsAction == im4.a_4.a()) {
                semanticsAction = (l1a<t2l, oyp>) semantics -> applyContentDescription(contentDescription, semantics);
                restartGroup.G(semanticsAction);
            }
            qxe semanticsModifier = e2l.f(clickableModifier, false, (l1a) semanticsAction, 1, null);
            rt.a alignment = rt.a_4;
            rt.b centerHorizontally = alignment.m();
            zo0 arrangement = zo0.a;
            float spacing = u37.g(3.0F);
            // Storing the resolved modifier back lets the restart lambda below capture it rather
            // than the raw argument.
            modifier = resolvedModifier;
            // Column: icon box above the label.
            b7e columnPolicy = iz3.b(arrangement.G(spacing, alignment.q()), centerHorizontally, restartGroup, 54);
            int columnKeyHash = Long.hashCode(vk4.l(restartGroup, 0));
            fo4 columnLocals = restartGroup.D();
            qxe columnMaterialized = hm4.n(restartGroup, semanticsModifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> columnConstructor = nodeFactory.b();
            if (restartGroup.t() == null) {
                vk4.r();
            }
            restartGroup.a0();
            if (restartGroup.n()) {
                restartGroup.W(columnConstructor);
            } else {
                restartGroup.E();
            }
            im4 columnUpdater = f1q.d(restartGroup);
            f1q.m(columnUpdater, columnPolicy, nodeFactory.f());
            f1q.m(columnUpdater, columnLocals, nodeFactory.h());
            f1q.j(columnUpdater, columnKeyHash, nodeFactory.c());
            f1q.k(columnUpdater, nodeFactory.a());
            f1q.m(columnUpdater, columnMaterialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            qxe.a modifierCompanion = qxe.q;
            qxe iconBoxModifier = v2m.w(modifierCompanion, u37.g(28.0F));
            b7e boxPolicy = jc2.j(alignment.i(), false);
            int boxKeyHash = Long.hashCode(vk4.l(restartGroup, 0));
            fo4 boxLocals = restartGroup.D();
            qxe boxMaterialized = hm4.n(restartGroup, iconBoxModifier);
            j1a<dm4> boxConstructor = nodeFactory.b();
            if (restartGroup.t() == null) {
                vk4.r();
            }
            restartGroup.a0();
            if (restartGroup.n()) {
                restartGroup.W(boxConstructor);
            } else {
                restartGroup.E();
            }
            im4 boxUpdater = f1q.d(restartGroup);
            f1q.m(boxUpdater, boxPolicy, nodeFactory.f());
            f1q.m(boxUpdater, boxLocals, nodeFactory.h());
            f1q.j(boxUpdater, boxKeyHash, nodeFactory.c());
            f1q.k(boxUpdater, nodeFactory.a());
            f1q.m(boxUpdater, boxMaterialized, nodeFactory.g());
            qc2 boxScope = qc2.a;
            // dirty >> 6 & 0xe moves the icon slot (bits 7-9) into dab.k's first slot, so an icon
            // change detected here is passed on.
            dab.k(icon, null, v2m.w(modifierCompanion, u37.g(27.0F)), contentColor, restartGroup, dirty >> 6 & 0xe | 0x1b0, 0);
            restartGroup.J();
            // dirty & 0xe passes the label slot on unchanged as ggo.r's first slot.
            ggo.r(label, null, contentColor, null, blo.m(11), null, null, null, 0L, null, null, blo.m(14), 0, false, 1, 0,
                    null, null, restartGroup, dirty & 0xe | 0x6000, 24624, 243690);
            restartGroup.J();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartGroup.h0();
        }
        // A restart lambda is registered only when u() returns a scope. It captures the resolved
        // modifier, enabled flag and disabled color, so a forced restart that keeps the defaults
        // reuses them.
        qxe finalModifier = modifier;
        nhk scope = restartGroup.u();
        if (scope != null) {
            boolean finalEnabled = enabled;
            long finalDisabledColor = disabledColor;
            scope.a((innerComposer, ignored) -> recomposeTopicActionButton(label, contentDescription, icon, color,
                    finalModifier, finalEnabled, finalDisabledColor, onClick, changed, defaults, innerComposer, ignored));
        }
    }

    /**
     * Resolves the session for topicItem.getId() from appState.getTopicSessions() and draws
     * nothing until that session has a list state. Once it does, it reads the local SmthColors and
     * calls rhn.b with the card background and a composable lambda that runs
     * topicBottomBarContent. That lambda is keyed -59638738, the same key the content uses for its
     * trace. viewModel, appState and both lambdas are compared with V, topicItem and pageLabel
     * with v0, and pageEnabled with c.
     */
    @z44
    public static final void topicBottomBar(AppViewModel viewModel, AppState appState, HomeEvent.TopicItem topicItem,
            String pageLabel, boolean pageEnabled, j1a<oyp> onPageClick,
            z1a<? super im4, ? super Integer, oyp> navigationContent, im4 composer, int changed) {
        int dirty = changed;
        im4 restartGroup = composer.q(-576903255);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.V(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.V(appState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.v0(topicItem) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.v0(pageLabel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.c(pageEnabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartGroup.V(onPageClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= restartGroup.V(navigationContent) ? 1048576 : 524288;
        }
        nhk scope;
        z1a recompose;
        // Seven slots are covered: the body may be skipped only if dirty masked with 0x92493
        // equals 0x92492.
        if (restartGroup.z((0x92493 & dirty) != 599186, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(-576903255, dirty, -1, "com.sample.smth.ui.TopicBottomBar (TopicBottomBar.kt:33)");
            }
            PostDetail session = (PostDetail) appState.getTopicSessions().get(topicItem.getId());
            FeedTopic listState;
            // Nothing to show until the topic has a loaded list state.
            if (session == null || (listState = session.getListState()) == null) {
                // The early exit returns before the shared registration at the end, so it must
                // close the trace and register its own restart lambda.
                if (vm4.H()) {
                    vm4.P();
                }
                scope = restartGroup.u();
                if (scope != null) {
                    recompose = (z1a<im4, Integer, oyp>) (innerComposer, ignored) -> refreshTopicBottomBar(viewModel,
                            appState, topicItem, pageLabel, pageEnabled, onPageClick, navigationContent, changed,
                            innerComposer, ignored);
                    scope.a(recompose);
                    return;
                }
                return;
            }
            SmthColors colors = restartGroup.x(SmthColorsKt.getLocalSmthColors());
            // The content lambda captures colors, listState and the caller's arguments; pageLabel,
            // pageEnabled, onPageClick and navigationContent pass straight through to the row.
            rhn.b(null, null, colors.getCardBackground(), 0L, 0.0F, 0.0F, null,
                    (z1a) w54.e(-59638738, true,
                    (z1a<im4, Integer, oyp>) (innerComposer, innerChanged) -> topicBottomBarContent(colors, viewModel,
                            listState, pageLabel, pageEnabled, onPageClick, navigationContent, innerComposer,
                            innerChanged),
                    restartGroup, 54), restartGroup, 12582912, 123);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartGroup.h0();
        }
        scope = restartGroup.u();
        if (scope == null) {
            return;
        }
        recompose = (z1a<im4, Integer, oyp>) (innerComposer, ignored) -> updateTopicBottomBar(viewModel, appState,
                topicItem, pageLabel, pageEnabled, onPageClick, navigationContent, changed, innerComposer, ignored);
        scope.a(recompose);
    }

    /**
     * Page-jump button built on topicActionButton with the hr9.a icon. The label is pageLabel
     * followed by a fixed suffix, and the description is a fixed prefix followed by pageLabel. Bit
     * 4 of defaults makes the modifier qxe.q. Five slots are tracked: pageLabel, color, modifier,
     * enabled, onClick.
     */
    @z44
    public static final void topicFloorPageButton(String pageLabel, long color, qxe modifier, boolean enabled,
            j1a<oyp> onClick, im4 composer, int changed, int defaults) {
        int dirty = changed;
        im4 restartGroup = composer.q(1059485361);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.v0(pageLabel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.h(color) ? 32 : 16;
        }
        // resolvedModifier holds the argument until the body runs. Only then does a defaulted
        // modifier become qxe.q, so a skipped pass hands the argument to the restart lambda.
        int modifierDefault = defaults & 4;
        qxe resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= restartGroup.v0(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartGroup.c(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.V(onClick) ? 16384 : 8192;
        }
        if (restartGroup.z((dirty & 0x2493) != 9362, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = qxe.q;
            }
            if (vm4.H()) {
                vm4.Q(1059485361, dirty, -1, "com.sample.smth.ui.TopicFloorPageButton (TopicBottomBar.kt:64)");
            }
            // dirty << 6 & 0x7fc00 moves color, modifier and enabled (bits 4-12) into
            // topicActionButton's slots 3-5 (bits 10-18). dirty << 9 & 0x1c00000 moves onClick
            // (bits 13-15) into slot 7 (bits 22-24). The label, description and icon slots stay 0
            // because those values are built here, so topicActionButton compares them itself.
            // defaults 64 derives the disabled color from color.
            topicActionButton(pageLabel + "\u9875", "\u8df3\u8f6c\u9875\u7801\uff0c" + pageLabel,
                    hr9.a(((fab.c) null).a), color, resolvedModifier, enabled, 0L, onClick, restartGroup,
                    dirty << 6 & 0x7fc00 | dirty << 9 & 0x1c00000, 64);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            restartGroup.h0();
        }
        nhk scope = restartGroup.u();
        if (scope != null) {
            qxe finalModifier = resolvedModifier;
            scope.a((innerComposer, ignored) -> recomposeTopicFloorPageButton(pageLabel, color, finalModifier, enabled,
                    onClick, changed, defaults, innerComposer, ignored));
        }
    }
}
