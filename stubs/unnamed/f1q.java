// Stands in for R8's androidx.compose.runtime.Updater (the set/init helpers of layout-node emission).
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class f1q {
    private f1q() {
    }

    public static im4 d(im4 composer) {
        return composer;
    }

    public static void m(im4 composer, Object value, Function2 block) {
        set(composer.c, AdaptKt.uw(value), block);
    }

    public static void j(im4 composer, int value, Function2 block) {
        set(composer.c, value, block);
    }

    /** Updater.set: store and apply the value when inserting or when it differs from the stored one. */
    private static void set(Composer c, Object value, Function2 block) {
        if (c.getInserting() || !java.util.Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, block);
        }
    }

    /** Runtime 1.10's node-reuse assertion; 1.7.6 has none, so nothing to do. */
    public static void k(im4 composer, Object block) {
    }
}
