// Stands in for androidx.compose.material3.ButtonDefaults under the R8 letters AboutScreenKt calls (r = $stable, G = textButtonColors).
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public final class ButtonDefaults {
    public static final ButtonDefaults INSTANCE = new ButtonDefaults();
    public static final int r = 0;

    private ButtonDefaults() {
    }

    public ButtonColors G(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor,
            Composer composer, int changed, int defaults) {
        return ScreenNames.textButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor,
                composer, changed, defaults);
    }
}
