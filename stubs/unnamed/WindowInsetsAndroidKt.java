// Stands in for androidx.compose.foundation.layout.WindowInsets_androidKt under the readable name WindowInsetsAndroidKt decompiled files call.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class WindowInsetsAndroidKt {
    private WindowInsetsAndroidKt() {
    }

    public static WindowInsets getNavigationBars(WindowInsets.Companion companion, Composer composer, int changed) {
        return WindowInsets_androidKt.getNavigationBars(companion, composer, changed);
    }
}
