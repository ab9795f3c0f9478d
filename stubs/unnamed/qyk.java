// Stands in for R8's androidx.compose.foundation.text.selection.SelectionContainerKt (o = SelectionContainer).
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class qyk {
    private qyk() {
    }

    public static void o(Modifier modifier, Object content, Composer composer, int changed, int defaults) {
        SelectionContainerKt.SelectionContainer((Modifier) AdaptKt.uw(modifier), AdaptKt.cl(content), composer, changed, defaults);
    }
}
