// Stands in for androidx.compose.ui.node.ComposeUiNode's Companion under the readable names decompiled files use (FACTORY/Factory, Companion and its R8 letters; SetCompositionLocalMap = SetResolvedCompositionLocals).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    public static final Factory FACTORY = new Factory();
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;
    private static final androidx.compose.ui.node.ComposeUiNode.Companion C = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }

    public static class Factory {
        public Function0<ComposeUiNode> getConstructor() {
            return (Function0) C.getConstructor();
        }

        public Function2 getSetMeasurePolicy() {
            return C.getSetMeasurePolicy();
        }

        public Function2 getSetCompositionLocalMap() {
            return C.getSetResolvedCompositionLocals();
        }

        public Function2 getSetResolvedCompositionLocals() {
            return C.getSetResolvedCompositionLocals();
        }

        public Function2 getSetCompositeKeyHash() {
            return C.getSetCompositeKeyHash();
        }

        public Function2 getSetModifier() {
            return C.getSetModifier();
        }

        /** Ui 1.10's ApplyOnDeactivatedNodeAssertion, which Updater.reconcile ignores. */
        public Function2 getReconcile() {
            return null;
        }

        /** The same assertion under its own name (AuthorRepliesSheetKt); Updater.initImpl ignores it. */
        public Function2 getApplyOnDeactivatedNodeAssertion() {
            return null;
        }
    }

    /** The Companion by name, and by its R8 letters as dm4.a (a = ui 1.10's ApplyOnDeactivatedNodeAssertion, which Updater.k ignores). */
    public static final class Companion extends Factory {
        public Function2 a() {
            return null;
        }

        public Function0<ComposeUiNode> b() {
            return getConstructor();
        }

        public Function2 c() {
            return getSetCompositeKeyHash();
        }

        public Function2 f() {
            return getSetMeasurePolicy();
        }

        public Function2 g() {
            return getSetModifier();
        }

        public Function2 h() {
            return getSetResolvedCompositionLocals();
        }
    }
}
