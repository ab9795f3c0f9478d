package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The attachment settings row describes itself with the settings screen's info label. */
public final class SettingItems {
    private SettingItems() {
    }

    public static void settingDescription(String title, String description, Modifier modifier, Object icon,
            Composer composer, int changed, int defaults) {
        SettingsScreenKt.SettingsInfoLabel(title, description, modifier, (ImageVector) AdaptKt.uw(icon), composer, changed,
                defaults);
    }
}
