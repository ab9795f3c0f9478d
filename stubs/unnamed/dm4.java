// Stands in for R8's androidx.compose.ui.node.ComposeUiNode (dm4.h_3 in Java, dm4.h in Kotlin = the Companion's node setters).
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class dm4 {
    public static final a h_3 = new a();
    public static final a h = h_3;

    private dm4() {
    }

    public static final class a {
        private final j1a<dm4> ctor = (j1a) () -> ComposeUiNode.Companion.getConstructor().invoke();

        a() {
        }

        public j1a<dm4> b() {
            return ctor;
        }

        public Function2 f() {
            return ComposeUiNode.Companion.getSetMeasurePolicy();
        }

        public Function2 h() {
            return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        }

        public Function2 c() {
            return ComposeUiNode.Companion.getSetCompositeKeyHash();
        }

        public Function2 g() {
            return ComposeUiNode.Companion.getSetModifier();
        }

        /** ui 1.10's ApplyOnDeactivatedNodeAssertion; f1q.k ignores it. */
        public Object a() {
            return null;
        }
    }
}
