// Stands in for androidx.compose.ui.semantics.Role (value class) under the readable names decompiled files use: Companion getters as the int, box = box-impl (held as a vrj).
package unnamed;

public final class Role {
    public static final Companion Companion = new Companion();
    final vrj v;

    private Role(vrj v) {
        this.v = v;
    }

    public static Role box(int value) {
        return new Role(vrj.j(value));
    }

    public static final class Companion {
        public int getButton() {
            return vrj.b.a();
        }

        public int getTab() {
            return vrj.b.h();
        }
    }
}
