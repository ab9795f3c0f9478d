// Stands in for androidx.compose.foundation.layout.WindowInsetsSides (value class) under the readable names decompiled files use: Companion getters as the int.
package unnamed;

public final class WindowInsetsSides {
    public static final Companion Companion = new Companion();

    private WindowInsetsSides() {
    }

    public static final class Companion {
        public int getBottom() {
            return lor.b.e();
        }
    }
}
