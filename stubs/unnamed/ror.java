// Stands in for R8's androidx.compose.foundation.layout.WindowInsets_androidKt (w = navigationBars).
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class ror {
    private ror() {
    }

    public static WindowInsets w(WindowInsets.Companion companion, Composer composer, int changed) {
        return WindowInsets_androidKt.getNavigationBars(companion, composer, changed);
    }
}
