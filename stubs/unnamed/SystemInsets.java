// Stands in for androidx.compose.foundation.layout.WindowInsets_androidKt under the readable name TopicContentSheetKt calls: the sheet's insets are the navigation bars'.
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;

public final class SystemInsets {
    private SystemInsets() {
    }

    public static WindowInsets getSheetInsets(WindowInsets.Companion companion, Composer composer, int changed) {
        return WindowInsets_androidKt.getNavigationBars(companion, composer, changed);
    }
}
