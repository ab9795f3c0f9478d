/*
 * Draws a titled card: a tap on the button tagged sample-open adds one to a counter shown after
 * the title, while the second button runs the caller's onDismiss as it is. Card works out its
 * dirty bits and creates the counter when the slot read gives im4.a_4.a(). It then hands rhn.b a
 * content lambda that calls body with the title, the counter and onDismiss. body emits one layout
 * node holding the title line, an icon described as 设置 and two buttons whose labels come from
 * label. cardRestart re-enters Card with bit 1 of changed set.
 */
package unnamed;

/**
 * A dialog-like card written the way the decompiled material3 screens are (NewUserWelcomeDialogKt,
 * EditorRecoveryUiKt): a Surface holding a title, an icon, a filled button with coloured container
 * and a text button, all through the shrunk material3 facades. Material3AdapterRunTest composes it.
 */
public final class Material3Sample {
    @z44
    @SuppressWarnings("unchecked")
    public static final void Card(String title, j1a<oyp> onDismiss, im4 composer, final int changed) {
        im4 current = composer.q(-2001);
        int dirty = changed;
        // Masks 6 and 48 work as in Counter: with changed 0, dirty gets 4 or 2 for title and 32 or
        // 16 for onDismiss.
        if ((changed & 6) == 0) {
            dirty |= current.v0(title) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= current.V(onDismiss) ? 32 : 16;
        }
        // This is false only for dirty 18, because mask 19 keeps bits 1, 2 and 16. A restart's bit
        // 1, or a 4 or 32 from the checks, makes it true.
        if (current.z((dirty & 19) != 18, dirty & 1)) {
            Object openedValue = current.T();
            if (openedValue == im4.a_4.a()) {
                openedValue = vem.l(0, null, 2, null);
                current.G(openedValue);
            }
            mdf<Integer> opened = (mdf<Integer>) openedValue;
            rhn.b(mog.p(qxe.q, u37.g(8.0F)), mwj.h(u37.g(12.0F)), 0L, 0L, 0.0F, u37.g(4.0F), null,
                    (z1a) w54.e(-2002, true,
                    (z1a<im4, Integer, oyp>) (inner, innerChanged) -> body(title, opened, onDismiss, inner, innerChanged),
                    current, 54), current, 0, 76);
        } else {
            current.h0();
        }
        nhk scope = current.u();
        if (scope != null) {
            scope.a((recomposer, force) -> cardRestart(title, onDismiss, changed, recomposer, force));
        }
    }

    public static oyp body(String title, mdf<Integer> opened, j1a<oyp> onDismiss, im4 composer, int changed) {
        // Mask 3 keeps bits 1 and 2, so only changed 2 takes h0(); 0, 1 and 3 emit the content.
        if (composer.z((changed & 3) != 2, changed & 1)) {
            b7e policy = iz3.b(zo0.a.E(u37.g(4.0F)), rt.a_4.u(), composer, 6);
            int keyHash = Long.hashCode(vk4.l(composer, 0));
            fo4 localMap = composer.D();
            qxe materialized = hm4.n(composer, qxe.q);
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
            f1q.m(updater, policy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            // The title line is the title, a middle dot and the counter, which reads 欢迎 · 0 before
            // any tap.
            ggo.r(title + " · " + opened.getValue(), null, 0L, null, blo.m(18), null, wl9.Y.c(), null, 0L, null, null,
                    0L, 0, false, 1, 0, null, null, composer, 0, 0, 245678);
            dab.k(gnp.a(((fab.c) null).a), "设置", null, p5e.a.a(composer, p5e.b).I(), composer, 48, 4);
            // Only v0(opened) decides whether the action is rebuilt. The action touches nothing
            // but opened and never calls onDismiss.
            boolean openChanged = composer.v0(opened);
            Object openAction = composer.T();
            if (openChanged || openAction == im4.a_4.a()) {
                openAction = (j1a<oyp>) () -> {
                    opened.setValue(opened.getValue() + 1);
                    return oyp.a;
                };
                composer.G(openAction);
            }
            sn2.g((j1a) openAction, y1o.a(qxe.q, "sample-open"), false, mwj.h(u37.g(14.0F)),
                    jn2.a.b(androidx.compose.ui.graphics.ColorKt.Color(0xFF0000FF), androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF), 0L, 0L, composer, jn2.r << 12 | 0x36, 12), null, null, null, null,
                    (b2a) w54.e(-2003, true,
                    (b2a<jxj, im4, Integer, oyp>) (scope, inner, innerChanged) -> label("打开", inner, innerChanged),
                    composer, 54), composer, 805306368, 484);
            // onDismiss is passed as it is, so tapping 稍后 runs the caller's lambda without
            // changing the counter.
            sn2.k(onDismiss, null, true, null, null, null, null, null, null,
                    (b2a) w54.e(-2004, true,
                    (b2a<jxj, im4, Integer, oyp>) (scope, inner, innerChanged) -> label("稍后", inner, innerChanged),
                    composer, 54), composer, 805306368, 506);
            composer.J();
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp label(String text, im4 composer, int changed) {
        ggo.r(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                262142);
        return oyp.a;
    }

    public static oyp cardRestart(String title, j1a<oyp> onDismiss, int changed, im4 composer, int force) {
        // changed | 1 carries bit 1 into Card's dirty, so the check at the z call comes out true
        // on a restart.
        Card(title, onDismiss, composer, b4j.a(changed | 1));
        return oyp.a;
    }
}
