// Stands in for androidx.compose.foundation.layout.WindowInsetsKt under the readable name decompiled files call: only (its real JVM name is mangled), handing on to dnr.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;

public final class WindowInsetsKt {
    private WindowInsetsKt() {
    }

    public static WindowInsets only(WindowInsets insets, int sides) {
        return dnr.k(insets, sides);
    }
}
