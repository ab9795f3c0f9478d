// Stands in for androidx.compose.material3.ButtonKt under its R8 letter k (TextButton) in files that do not import it, as sn2; a real composable lambda as content goes as a c54.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ButtonKt {
    private ButtonKt() {
    }

    public static void k(Function0 onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors,
            ButtonElevation elevation, Object border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        sn2.k(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content instanceof ComposableLambda ? new c54((ComposableLambda) content) : content, composer, changed, defaults);
    }
}
