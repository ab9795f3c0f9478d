// Stands in for androidx.compose.ui.node.ComposeUiNode's Companion under the readable name UiNode (getSetDensity = SetResolvedCompositionLocals, getSetModifier = ui 1.10's node-reuse assertion, getSetModifierValue = SetModifier).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UiNode {
    public static final Companion Companion = new Companion();
    private static final androidx.compose.ui.node.ComposeUiNode.Companion C = androidx.compose.ui.node.ComposeUiNode.Companion;

    private UiNode() {
    }

    public static final class Companion {
        /** Creates the real layout node; the UiNode type argument is nominal. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public ComposeFunction0<UiNode> getConstructor() {
            return (ComposeFunction0) () -> C.getConstructor().invoke();
        }

        public Function2 getSetMeasurePolicy() {
            return C.getSetMeasurePolicy();
        }

        public Function2 getSetDensity() {
            return C.getSetResolvedCompositionLocals();
        }

        public Function2 getSetCompositeKeyHash() {
            return C.getSetCompositeKeyHash();
        }

        public Function2 getSetModifier() {
            return null;
        }

        public Function2 getSetModifierValue() {
            return C.getSetModifier();
        }
    }
}
