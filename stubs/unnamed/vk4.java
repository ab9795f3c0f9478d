// Stands in for R8's androidx.compose.runtime.ComposablesKt (l = currentCompositeKeyHash as a long, r = invalidApplier).
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

public final class vk4 {
    private vk4() {
    }

    /** Runtime 1.10 gives a long; the int hash is widened without sign so Long.hashCode gives it back. */
    public static long l(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed) & 0xffffffffL;
    }

    public static void r() {
        ComposablesKt.invalidApplier();
    }
}
