// Stands in for R8's androidx.compose.material3.ColorSchemeKt: m is LocalColorScheme (the real local, typed by the x0k the consumer receives).
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;

public final class smo {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static CompositionLocal<x0k> m() {
        return (CompositionLocal) ColorSchemeKt.getLocalColorScheme();
    }
}
