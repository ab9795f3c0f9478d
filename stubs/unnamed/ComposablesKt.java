// Stands in for androidx.compose.runtime.ComposablesKt under its R8 letters in files that do not import it (l/getCurrentCompositeKeyHashCode = runtime 1.10's long key hash, r/invalidApplier), handing on to vk4.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposablesKt {
    private ComposablesKt() {
    }

    public static long l(Composer composer, int changed) {
        return vk4.l(composer, changed);
    }

    public static long getCurrentCompositeKeyHashCode(Composer composer, int changed) {
        return vk4.l(composer, changed);
    }

    public static void r() {
        vk4.r();
    }

    public static void invalidApplier() {
        vk4.r();
    }
}
