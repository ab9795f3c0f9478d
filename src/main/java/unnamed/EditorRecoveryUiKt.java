/*
 * Draws the recovery UI for unsent content from AppState and routes button presses back to
 * AppViewModel. EditorRecoveryBanner shows a row with the recovery title while the recovery state
 * is not idle, and it also shows any recovery error. EditorRecoveryDialogs shows the restore
 * prompt only under stricter screen conditions, and it shows RecoveredMessageDialog when a
 * recovered message key is set. Both entry points draw nothing when the session is not logged in.
 * The other static methods are the bodies of the lambdas passed into dialog and button slots. The
 * Rerun and Retained methods are what each entry point hands to scope.a, so that it can be called
 * again with its original arguments.
 */
package unnamed;

import com.renvolix.smth.AppState;
import com.renvolix.smth.AppViewModel;

public final class EditorRecoveryUiKt {
    // The dialog may only be dismissed while no recovery is running.
    public static oyp dismissRecoveryDialog(AppState state, AppViewModel viewModel) {
        if (!state.isRecoveryInProgress()) {
            viewModel.hideEditorRecovery();
        }
        return oyp.a;
    }

    /**
     * Label of the restore button. It reads 恢复中 (restoring) while isRecoveryInProgress() is true
     * and 恢复 (restore) otherwise, and the state is read each time the label is drawn.
     */
    public static oyp restoreButtonLabel(AppState state, jxj rowScope, im4 composer, int changed) {
        // getClass() is only a null check: a null rowScope throws NullPointerException here.
        rowScope.getClass();
        // The first argument to z is false only when bit 0x10 of changed is set and bit 0x01 is
        // clear. So changed = 16 gives false and the else branch calls h0() instead of drawing,
        // while changed = 17 gives true.
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            // vm4.Q and the closing vm4.P are both guarded by vm4.H(), so they are called as a
            // pair or not at all. The key 104565798 is the same one w54.e receives in
            // recoveryDialogConfirmButton.
            if (vm4.H()) {
                vm4.Q(104565798, changed, -1,
                        "com.example.smth.ui.EditorRecoveryDialogs.<anonymous>.<anonymous> (EditorRecoveryUi.kt:45)");
            }
            ggo.r(state.isRecoveryInProgress() ? "恢复中" : "恢复", null, 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Dialog body: one layout node holding, in call order, the title, a preview of the recoverable
     * content, a fixed note and, when AppState has one, the recovery error message.
     */
    public static oyp recoveryDialogText(String title, RecoverablePost draft, AppState state, Recipient recipient,
            im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1677390494, changed, -1,
                        "com.example.smth.ui.EditorRecoveryDialogs.<anonymous> (EditorRecoveryUi.kt:37)");
            }
            zo0.f vertical = zo0.a.E(u37.g(8.0F));
            qxe.a modifier = qxe.q;
            b7e measurePolicy = iz3.b(vertical, rt.a_4.u(), composer, 6);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For v =
            // 0x1_0000_0002 that gives 3.
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, modifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            // vk4.r() is called only when composer.t() returns null, and it runs before a0() and
            // before any node is created.
            if (composer.t() == null) {
                vk4.r();
            }
            composer.a0();
            // The constructor from nodeFactory.b() reaches W only when n() is true; otherwise E()
            // runs and the constructor is not used.
            if (composer.n()) {
                composer.W(constructor);
            } else {
                composer.E();
            }
            // The updater then receives, through the nodeFactory accessors, the measure policy,
            // the local map, the key hash and the materialized modifier. The same five-step
            // sequence appears in all three nodes built in this file.
            im4 updater = f1q.d(composer);
            f1q.m(updater, measurePolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, compositeKeyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            mz3 columnScope = mz3.a;
            // The title is the first child. EditorRecoveryDialogs computes it, and this method
            // only draws it.
            ggo.r(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    0, 0, 262142);
            // Preview text: the draft's own text, else the saved message draft, else the recipient's preview.
            String preview;
            // preview is assigned inside the condition only when draft is non-null, so a draft
            // with its own preview text skips every lookup below. A draft whose getPreviewText()
            // is null falls through to the message-draft map, exactly as a missing draft does.
            if (draft == null || (preview = draft.getPreviewText()) == null) {
                PrivateMessageDraft messageDraft = (PrivateMessageDraft) state.getMessageDraftsMap()
                        .get(recipient != null ? recipient.getKey() : null);
                if (messageDraft != null) {
                    // A stored message draft wins over the recipient, and its getText() is used as
                    // returned. Only the recipient branch has the fallback below.
                    preview = messageDraft.getText();
                } else {
                    if (recipient != null) {
                        preview = recipient.getPreviewText();
                    } else {
                        preview = null;
                    }
                    // Reached both when recipient is null and when its getPreviewText() returns
                    // null.
                    if (preview == null) {
                        preview = "";
                    }
                }
            }
            ggo.r(preview, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, tho.b.c(), false, 5, 0, null, null,
                    composer, 0, 24960, 241662);
            // Fixed note saying that after restoring, the user can keep editing and confirms
            // sending themselves.
            ggo.r("恢复后可继续编辑，由你确认发送。", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 6, 0, 262142);
            // The error message comes from AppState, not from the draft, so EditorRecoveryBanner
            // shows the same text.
            String errorMessage = state.getRecoveryErrorMessage();
            if (errorMessage == null) {
                // Each branch passes its own key to w0 (270328864 with no error, 270328865 with
                // one), and each branch ends with o0.
                composer.w0(270328864);
                composer.o0();
            } else {
                composer.w0(270328865);
                ggo.r(errorMessage, null, p5e.a.a(composer, p5e.b).f0(), null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 262138);
                composer.o0();
            }
            // J() pairs with the a0() call made before the node was created, and it follows the
            // node's last child.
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
     * Registered by EditorRecoveryBanner after a full pass. It calls EditorRecoveryBanner again
     * with the same viewModel and state, passing changed | 1 through b4j.a, so changed = 0x30 goes
     * in as 0x31.
     */
    public static oyp EditorRecoveryBannerRetained(AppViewModel viewModel, AppState state, int changed,
            im4 composer, int force) {
        EditorRecoveryBanner(viewModel, state, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Dismiss-side content of the dialog: one row with a discard button and a hide button,
     * labelled by ra4.a.e() and ra4.a.d(). Each button gets enabled false while
     * isRecoveryInProgress() is true.
     */
    public static oyp recoveryDialogDismissButtons(AppState state, AppViewModel viewModel, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(1244161409, changed, -1,
                        "com.example.smth.ui.EditorRecoveryDialogs.<anonymous> (EditorRecoveryUi.kt:47)");
            }
            qxe.a modifier = qxe.q;
            b7e measurePolicy = gxj.e(zo0.a.u(), rt.a_4.w(), composer, 0);
            int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, modifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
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
            f1q.m(updater, measurePolicy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, compositeKeyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            kxj rowScope = kxj.a;
            boolean discardEnabled = !state.isRecoveryInProgress();
            // The discard action is rebuilt only when composer.V(viewModel) is true or
            // composer.T() returns im4.a_4.a(). A new object goes to composer.G; otherwise the
            // object T returned is reused.
            boolean discardInvalid = composer.V(viewModel);
            Object discardAction = composer.T();
            if (discardInvalid || discardAction == im4.a_4.a()) {
                discardAction = new DiscardEditorRecoveryRef(viewModel);
                composer.G(discardAction);
            }
            j1a onDiscard = (j1a) discardAction;
            ra4 texts = ra4.a;
            sn2.k(onDiscard, null, discardEnabled, null, null, null, null, null, null, texts.e(), composer, 805306368,
                    506);
            // The hide button repeats the same V, T and G sequence right after the discard button,
            // this time with a HideEditorRecoveryRef.
            boolean hideEnabled = !state.isRecoveryInProgress();
            boolean hideInvalid = composer.V(viewModel);
            Object hideAction = composer.T();
            if (hideInvalid || hideAction == im4.a_4.a()) {
                hideAction = new HideEditorRecoveryRef(viewModel);
                composer.G(hideAction);
            }
            sn2.k((j1a) hideAction, null, hideEnabled, null, null, null, null, null, null, texts.d(), composer,
                    805306368, 506);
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
     * Registered by EditorRecoveryDialogs after a full pass. It calls EditorRecoveryDialogs with
     * the original viewModel and state and with changed | 1 passed through b4j.a.
     */
    public static oyp EditorRecoveryDialogsRetained(AppViewModel viewModel, AppState state, int changed,
            im4 composer, int force) {
        EditorRecoveryDialogs(viewModel, state, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Same body as EditorRecoveryBannerRetained. This one is the lambda EditorRecoveryBanner
     * registers on its early return when the session is not logged in.
     */
    public static oyp EditorRecoveryBannerRerun(AppViewModel viewModel, AppState state, int changed, im4 composer,
            int force) {
        EditorRecoveryBanner(viewModel, state, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Banner button label 恢复未发送内容（title） (recover unsent content). The title is read from
     * getEditorRecoveryState() each time the label is drawn.
     */
    public static oyp recoveryBannerLabel(AppState state, jxj rowScope, im4 composer, int changed) {
        rowScope.getClass();
        if (composer.z((changed & 0x11) != 16, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(623304967, changed, -1,
                        "com.example.smth.ui.EditorRecoveryBanner.<anonymous>.<anonymous> (EditorRecoveryUi.kt:15)");
            }
            ggo.r("恢复未发送内容（" + state.getEditorRecoveryState().getTitle() + "）", null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Confirm-side content of the dialog: one button whose action is a RestoreEditorRecoveryRef
     * and whose label is restoreButtonLabel. The button gets enabled false while a recovery is in
     * progress.
     */
    public static oyp recoveryDialogConfirmButton(AppState state, AppViewModel viewModel, im4 composer, int changed) {
        if (composer.z((changed & 3) != 2, changed & 1)) {
            if (vm4.H()) {
                vm4.Q(955342019, changed, -1,
                        "com.example.smth.ui.EditorRecoveryDialogs.<anonymous> (EditorRecoveryUi.kt:44)");
            }
            boolean enabled = !state.isRecoveryInProgress();
            boolean invalid = composer.V(viewModel);
            Object restoreAction = composer.T();
            // Same rebuild rule as the dismiss buttons: a new RestoreEditorRecoveryRef is created
            // only when V(viewModel) is true or T() returns im4.a_4.a().
            if (invalid || restoreAction == im4.a_4.a()) {
                restoreAction = new RestoreEditorRecoveryRef(viewModel);
                composer.G(restoreAction);
            }
            // w54.e gets key 104565798, the same key restoreButtonLabel passes to vm4.Q. The
            // lambda captures state, so the label follows isRecoveryInProgress().
            sn2.k((j1a) restoreAction, null, enabled, null, null, null, null, null, null,
                    (b2a) w54.e(104565798, true,
                    (b2a<jxj, im4, Integer, oyp>) (buttonScope, labelComposer, labelChanged) -> restoreButtonLabel(
                            state, buttonScope, labelComposer, labelChanged),
                    composer, 54),
                    composer, 805306368, 506);
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    /**
     * Counterpart of EditorRecoveryBannerRerun for EditorRecoveryDialogs, registered on its early
     * return for a logged-out session.
     */
    public static oyp EditorRecoveryDialogsRerun(AppViewModel viewModel, AppState state, int changed, im4 composer,
            int force) {
        EditorRecoveryDialogs(viewModel, state, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    /**
     * Banner entry point. For a logged-out session it draws nothing. Otherwise it shows a row with
     * a button labelled by recoveryBannerLabel while the recovery state is not idle, and it shows
     * the recovery error message whenever one is set.
     */
    @z44
    public static final void EditorRecoveryBanner(AppViewModel viewModel, AppState state, im4 parentComposer,
            int changed) {
        int dirty = changed;
        // Null checks: a null viewModel or state throws NullPointerException before anything is
        // drawn.
        viewModel.getClass();
        state.getClass();
        // q receives 81079962, the same key used for vm4.Q below.
        im4 composer = parentComposer.q(81079962);
        // Example: with changed = 0, V(viewModel) true gives 4 and V(state) false adds 16, so
        // dirty = 20. When the caller already set bits in 0x6 or 0x30, the matching V call is
        // skipped and the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.V(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.V(state) ? 32 : 16;
        }
        nhk scope;
        z1a recompose;
        // dirty & 0x13 equals 18 only when bits 0x2 and 0x10 are set and bit 0x1 is clear. dirty =
        // 20 gives 16, so z gets true; dirty = 18, where both V calls returned false, gives false.
        if (composer.z((dirty & 0x13) != 18, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(81079962, dirty, -1, "com.example.smth.ui.EditorRecoveryBanner (EditorRecoveryUi.kt:12)");
            }
            // The logged-out path returns before drawing. It first calls vm4.P when vm4.H() is
            // true, to match the vm4.Q above, and it registers EditorRecoveryBannerRerun instead
            // of making the trailing registration.
            if (!state.getSessionState().isLoggedIn()) {
                if (vm4.H()) {
                    vm4.P();
                }
                scope = composer.u();
                if (scope != null) {
                    recompose = (z1a<im4, Integer, oyp>) (nextComposer, force) -> EditorRecoveryBannerRerun(viewModel,
                            state, changed, nextComposer, force);
                    scope.a(recompose);
                    return;
                }
                return;
            }
            // The row and its button exist only while the recovery state is not idle. The idle
            // branch only passes a different key to w0, and both branches reach the same o0 below.
            if (!state.getEditorRecoveryState().isIdle()) {
                composer.w0(608437477);
                qxe modifier = mog.r(v2m.h(qxe.q, 0.0F, 1, null), u37.g(16.0F), 0.0F, 2, null);
                b7e measurePolicy = gxj.e(zo0.a.u(), rt.a_4.w(), composer, 0);
                int compositeKeyHash = Long.hashCode(vk4.l(composer, 0));
                fo4 localMap = composer.D();
                qxe materialized = hm4.n(composer, modifier);
                dm4.a nodeFactory = dm4.h_3;
                j1a<dm4> constructor = nodeFactory.b();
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
                f1q.m(updater, measurePolicy, nodeFactory.f());
                f1q.m(updater, localMap, nodeFactory.h());
                f1q.j(updater, compositeKeyHash, nodeFactory.c());
                f1q.k(updater, nodeFactory.a());
                f1q.m(updater, materialized, nodeFactory.g());
                kxj rowScope = kxj.a;
                // The show action follows the same rebuild rule as the dialog buttons: a new
                // ShowEditorRecoveryRef is created only when V(viewModel) is true or T() returns
                // im4.a_4.a().
                boolean invalid = composer.V(viewModel);
                Object showAction = composer.T();
                if (invalid || showAction == im4.a_4.a()) {
                    // Function reference to AppViewModel.showEditorRecovery().
                    final class ShowEditorRecoveryRef extends r2a implements j1a {
                        /**
                         * Local j1a adapter for AppViewModel.showEditorRecovery(). e() casts Y to
                         * AppViewModel, calls the method and returns oyp.a.
                         */
                        public ShowEditorRecoveryRef(Object receiver) {
                            super(0, receiver, AppViewModel.class, "showEditorRecovery", "showEditorRecovery()V", 0);
                        }

                        @Override
                        public Object e() {
                            invokeShowEditorRecovery();
                            return oyp.a;
                        }

                        public final void invokeShowEditorRecovery() {
                            ((AppViewModel) Y).showEditorRecovery();
                        }
                    }
                    showAction = new ShowEditorRecoveryRef(viewModel);
                    composer.G(showAction);
                }
                // The label slot is recoveryBannerLabel wrapped by w54.e under key 623304967,
                // which is the key recoveryBannerLabel passes to vm4.Q.
                sn2.k((j1a) showAction, null, false, null, null, null, null, null, null,
                        (b2a) w54.e(623304967, true,
                        (b2a<jxj, im4, Integer, oyp>) (buttonScope, labelComposer, labelChanged) -> recoveryBannerLabel(
                                state, buttonScope, labelComposer, labelChanged),
                        composer, 54),
                        composer, 805306368, 510);
                composer.J();
            } else {
                composer.w0(1681184360);
            }
            composer.o0();
            // The error line sits outside the idle check, so an error message is shown even when
            // the recovery state is idle.
            String errorMessage = state.getRecoveryErrorMessage();
            if (errorMessage == null) {
                composer.w0(1681886943);
            } else {
                composer.w0(1681886944);
                ggo.r(errorMessage, mog.q(qxe.q, u37.g(16.0F), u37.g(4.0F)), p5e.a.a(composer, p5e.b).f0(), null, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262136);
            }
            composer.o0();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        // Reached after a full pass or after h0(). When composer.u() returns a scope, it registers
        // EditorRecoveryBannerRetained.
        scope = composer.u();
        if (scope == null) {
            return;
        }
        recompose = (z1a<im4, Integer, oyp>) (nextComposer, force) -> EditorRecoveryBannerRetained(viewModel, state,
                changed, nextComposer, force);
        scope.a(recompose);
    }

    /**
     * Dialogs entry point. For a logged-in session it shows the recovery prompt, built from the
     * draft or from the private-message recipient. It separately shows RecoveredMessageDialog when
     * a recovered message key is set.
     */
    @z44
    public static final void EditorRecoveryDialogs(AppViewModel viewModel, AppState state, im4 parentComposer,
            int changed) {
        int dirty = changed;
        viewModel.getClass();
        state.getClass();
        im4 composer = parentComposer.q(-1789964743);
        if ((changed & 6) == 0) {
            dirty = (composer.V(viewModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.V(state) ? 32 : 16;
        }
        // sending stays false unless the recovered message's draft exists and reports isSending().
        boolean sending = false;
        nhk scope;
        z1a recompose;
        if (composer.z((dirty & 0x13) != 18, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(-1789964743, dirty, -1, "com.example.smth.ui.EditorRecoveryDialogs (EditorRecoveryUi.kt:23)");
            }
            if (!state.getSessionState().isLoggedIn()) {
                if (vm4.H()) {
                    vm4.P();
                }
                scope = composer.u();
                if (scope != null) {
                    recompose = (z1a<im4, Integer, oyp>) (nextComposer, force) -> EditorRecoveryDialogsRerun(viewModel,
                            state, changed, nextComposer, force);
                    scope.a(recompose);
                    return;
                }
                return;
            }
            // Besides the screen checks below, the prompt needs isRecoveryPromptShown() and a
            // non-idle recovery state. It also needs getRecoveredMessage() to be null, so the
            // prompt and RecoveredMessageDialog are not drawn in the same pass when that getter
            // returns the same value both times.
            EditorRecoveryState recovery = state.getEditorRecoveryState();
            // Only prompt when nothing else (composer, message, reply, feedback, login) is on screen.
            if (state.isRecoveryPromptShown() && !recovery.isIdle() && state.getPostComposer() == null
                    && state.getRecoveredMessage() == null && state.getReplyKey() == null && !state.isFeedbackVisible()
                    && !state.isLoginShown()) {
                composer.w0(1474707855);
                RecoverablePost draft = recovery.getDraft();
                // recipient comes from vw3.L2 applied to the recovery's recipient key and may be
                // null. It is used only for the message title and the preview fallback.
                Recipient recipient = vw3.L2(recovery.getRecipientKey());
                String title;
                // isEditingExisting() is checked before isReply(). Example: an edit gives "<board>
                // · 未保存的修改" (unsaved changes), a reply gives "· 未发送的回复" (unsent reply), and
                // anything else gives "· 未发表的帖子" (unpublished post).
                if (draft != null) {
                    title = draft.isEditingExisting() ? draft.getTarget().getBoard().getName() + " · 未保存的修改"
                            : draft.getTarget().isReply() ? draft.getTarget().getBoard().getName() + " · 未发送的回复"
                            : draft.getTarget().getBoard().getName() + " · 未发表的帖子";
                } else {
                    String recipientName;
                    // recipientName is assigned inside the condition. A null recipient and a null
                    // name both give 未识别的收件人 (unrecognized recipient), and the title then reads 发给
                    // name 的私信 (private message to name).
                    if (recipient == null || (recipientName = recipient.getName()) == null) {
                        recipientName = "未识别的收件人";
                    }
                    title = "发给 " + recipientName + " 的私信";
                }
                // The non-short-circuit | makes both V calls run on every pass. Either one
                // returning true, or T() returning im4.a_4.a(), rebuilds the dismiss lambda.
                boolean invalid = composer.V(state) | composer.V(viewModel);
                Object dismissAction = composer.T();
                if (invalid || dismissAction == im4.a_4.a()) {
                    dismissAction = (j1a<oyp>) () -> dismissRecoveryDialog(state, viewModel);
                    composer.G(dismissAction);
                }
                // title is assigned in several branches, so it is not effectively final; this copy
                // is what the text lambda captures.
                String dialogTitle = title;
                // Argument order for vy.b: the dismiss callback, the confirm slot, null, the
                // dismiss-buttons slot, null, ra4.a.f(), then the text slot. Each w54.e key equals
                // the key its slot method passes to vm4.Q.
                vy.b((j1a) dismissAction,
                        (z1a) w54.e(955342019, true,
                        (z1a<im4, Integer, oyp>) (dialogComposer, dialogChanged) -> recoveryDialogConfirmButton(state,
                                viewModel, dialogComposer, dialogChanged),
                        composer, 54), null,
                        (z1a) w54.e(1244161409, true,
                        (z1a<im4, Integer, oyp>) (dialogComposer, dialogChanged) -> recoveryDialogDismissButtons(state,
                                viewModel, dialogComposer, dialogChanged),
                        composer, 54), null,
                        ra4.a.f(),
                        (z1a) w54.e(1677390494, true,
                        (z1a<im4, Integer, oyp>) (dialogComposer, dialogChanged) -> recoveryDialogText(dialogTitle,
                                draft, state, recipient, dialogComposer, dialogChanged),
                        composer, 54),
                        null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0, 16276);
            } else {
                composer.w0(1473451177);
            }
            composer.o0();
            // Runs whether or not the prompt was drawn. The key serves both as the map key for the
            // message draft and as an argument of RecoveredMessageDialog.
            String recoveredKey = state.getRecoveredMessage();
            if (recoveredKey == null) {
                composer.w0(1476125050);
            } else {
                composer.w0(1476125051);
                // A missing draft leaves sending false and statusText null instead of failing.
                PrivateMessageDraft messageDraft = (PrivateMessageDraft) state.getMessageDraftsMap().get(recoveredKey);
                if (messageDraft != null && messageDraft.isSending()) {
                    sending = true;
                }
                String statusText = messageDraft != null ? messageDraft.getStatusText() : null;
                boolean invalid = composer.V(viewModel);
                Object closeAction = composer.T();
                if (invalid || closeAction == im4.a_4.a()) {
                    // Function reference to AppViewModel.closeRecoveredMessage().
                    final class CloseRecoveredMessageRef extends r2a implements j1a {
                        public CloseRecoveredMessageRef(Object receiver) {
                            super(0, receiver, AppViewModel.class, "closeRecoveredMessage", "closeRecoveredMessage()V",
                                    0);
                        }

                        @Override
                        public Object e() {
                            invokeCloseRecoveredMessage();
                            return oyp.a;
                        }

                        public final void invokeCloseRecoveredMessage() {
                            ((AppViewModel) Y).closeRecoveredMessage();
                        }
                    }
                    closeAction = new CloseRecoveredMessageRef(viewModel);
                    composer.G(closeAction);
                }
                // dirty & 0x7e keeps bits 1 to 6 and drops bit 0, so dirty = 0x25 passes 0x24.
                RecoveredMessageDialogKt.RecoveredMessageDialog(viewModel, state, recoveredKey, sending, statusText,
                        (j1a) closeAction, composer, dirty & 0x7e, 0);
            }
            composer.o0();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            composer.h0();
        }
        // Same trailing registration as in EditorRecoveryBanner, this time with
        // EditorRecoveryDialogsRetained.
        scope = composer.u();
        if (scope == null) {
            return;
        }
        recompose = (z1a<im4, Integer, oyp>) (nextComposer, force) -> EditorRecoveryDialogsRetained(viewModel, state,
                changed, nextComposer, force);
        scope.a(recompose);
    }
}
