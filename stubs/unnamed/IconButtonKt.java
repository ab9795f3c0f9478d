// Stands in for androidx.compose.material3.IconButtonKt under the readable name IconButton (its 1.4 parameters; the real JVM name is mangled) in files that do not import it, as t9b.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class IconButtonKt {
    private IconButtonKt() {
    }

    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Object shape, Object content, Composer composer, int changed,
            int defaults) {
        Material3Kt.t9bY(onClick, modifier, enabled, colors, interactionSource, shape,
                content instanceof ComposableLambda ? new c54((ComposableLambda) content) : content, composer, changed, defaults);
    }
}
