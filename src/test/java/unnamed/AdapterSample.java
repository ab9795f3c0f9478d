/*
 * Draws a counter: a tap on the node tagged sample-button raises a count and then calls
 * onClick.e(), and the first text line shows the label, a space and the count. Counter works out
 * its dirty bits from changed and its two arguments, then either emits its content or calls h0().
 * It then hands nhk.a a lambda that calls counterRestart, which re-enters Counter with bit 1 set.
 * Besides the counter line, the node holds a line from sizeLine and a list that rows fills with
 * header and three Row items.
 */
package unnamed;

/**
 * A composable written the way the decompiled files are (composer groups, remembered slots, a
 * layout node emitted through dm4/f1q, w54 lambdas), used by AdapterRunTest to show the adapters
 * run under real Compose. The column counts its clicks; a lazy list and a BoxWithConstraints show
 * composable lambdas that real Compose calls back.
 */
public final class AdapterSample {
    @z44
    @SuppressWarnings("unchecked")
    public static final void Counter(String label, j1a<oyp> onClick, im4 composer, final int changed) {
        im4 current = composer.q(-1001);
        int dirty = changed;
        // Mask 6 covers bits 2 and 4 for label, and mask 48 covers bits 16 and 32 for onClick.
        // When the caller left a pair clear, the code sets 4 or 32 if v0 or V returns true, else 2
        // or 16. With the test's changed 0 and both calls false, dirty is 2 | 16 = 18.
        if ((changed & 6) == 0) {
            dirty |= current.v0(label) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= current.V(onClick) ? 32 : 16;
        }
        // Mask 19 keeps bits 1, 2 and 16, so the first argument is false only for dirty 18. Dirty
        // 20 (label gave 4) masks to 16 and dirty 19 (restart) masks to 19, so both emit.
        if (current.z((dirty & 19) != 18, dirty & 1)) {
            Object countValue = current.T();
            if (countValue == im4.a_4.a()) {
                countValue = vem.l(0, null, 2, null);
                current.G(countValue);
            }
            mdf<Integer> count = (mdf<Integer>) countValue;
            // The plain | makes both V and v0 run on every pass. The handler is rebuilt when
            // either call returns true or when the slot read still gives im4.a_4.a().
            boolean clickChanged = current.V(onClick) | current.v0(count);
            Object clickValue = current.T();
            if (clickChanged || clickValue == im4.a_4.a()) {
                // The count goes up before onClick runs, so the test's one click shows Count 1 and
                // leaves clicks at 1.
                clickValue = (j1a<oyp>) () -> {
                    count.setValue(count.getValue() + 1);
                    return onClick.e();
                };
                current.G(clickValue);
            }
            qxe modifier = y1o.a(im3.r(mog.p(qxe.q, u37.g(8.0F)), false, null, null, null, (j1a) clickValue, 15, null),
                    "sample-button");
            b7e policy = iz3.b(zo0.a.E(u37.g(4.0F)), rt.a_4.u(), current, 6);
            int keyHash = Long.hashCode(vk4.l(current, 0));
            fo4 localMap = current.D();
            qxe materialized = hm4.n(current, modifier);
            dm4.a nodeFactory = dm4.h_3;
            j1a<dm4> constructor = nodeFactory.b();
            if (current.t() == null) {
                vk4.r();
            }
            current.a0();
            if (current.n()) {
                current.W(constructor);
            } else {
                current.E();
            }
            im4 updater = f1q.d(current);
            f1q.m(updater, policy, nodeFactory.f());
            f1q.m(updater, localMap, nodeFactory.h());
            f1q.j(updater, keyHash, nodeFactory.c());
            f1q.k(updater, nodeFactory.a());
            f1q.m(updater, materialized, nodeFactory.g());
            on1.A(label + " " + count.getValue(), null, null, null, 0, false, 0, 0, null, null, current, 0, 1022);
            vc2.d(null, null, false, (b2a) w54.e(-1002, true,
                    (b2a<wc2, im4, Integer, oyp>) (scope, inner, innerChanged) -> sizeLine(scope, inner, innerChanged),
                    current, 54), current, 0, 7);
            kmc.i(v2m.i(qxe.q, u37.g(200.0F)), null, null, false, null, null, null, false, null,
                    (l1a<ouc, oyp>) list -> rows(list), current, 6, 510);
            current.J();
        } else {
            current.h0();
        }
        // When u() gives null nothing is registered. Otherwise the lambda passes on the caller's
        // changed, not dirty.
        nhk scope = current.u();
        if (scope != null) {
            scope.a((recomposer, force) -> counterRestart(label, onClick, changed, recomposer, force));
        }
    }

    public static oyp counterRestart(String label, j1a<oyp> onClick, int changed, im4 composer, int force) {
        Counter(label, onClick, composer, b4j.a(changed | 1));
        return oyp.a;
    }

    public static oyp sizeLine(wc2 scope, im4 composer, int changed) {
        // Mask 17 keeps bits 1 and 16. Only changed 16 takes the h0() branch; 0, 1 and 17 write
        // the line.
        if (composer.z((changed & 17) != 16, changed & 1)) {
            // The line reads wide true only when scope.d() exceeds 100, which is what the test
            // expects.
            on1.A("wide " + (scope.d() > 100.0F), null, null, null, 0, false, 0, 0, null, null, composer, 0, 1022);
        } else {
            composer.h0();
        }
        return oyp.a;
    }

    public static oyp rows(ouc list) {
        ouc.B(list, null, null, w54.c(-1003, false,
                (b2a<spc, im4, Integer, oyp>) (item, inner, innerChanged) -> header(item, inner, innerChanged)), 3, null);
        // This asks for three items with a key function that returns null. Each Row labels its
        // text with the index it is handed, which is where the test's row 2 comes from.
        list.g(3, null, (l1a<Integer, Object>) index -> null, (d2a) w54.c(-1004, true, new Row()));
        return oyp.a;
    }

    public static oyp header(spc item, im4 composer, int changed) {
        on1.A("rows", null, null, null, 0, false, 0, 0, null, null, composer, 0, 1022);
        return oyp.a;
    }

    /** One lazy row, as the decompiled item-content classes are written. */
    public static final class Row implements d2a {
        @Override
        public Object v(Object item, Object index, Object composer, Object changed) {
            im4 current = (im4) composer;
            spc scope = (spc) item;
            current.w0(-1005);
            on1.A("row " + index, null, null, null, 0, false, 0, 0, null, null, current, 0, 1022);
            current.o0();
            return oyp.a;
        }
    }
}
