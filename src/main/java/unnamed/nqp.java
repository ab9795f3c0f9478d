package unnamed;

import androidx.compose.runtime.Composer;

/** The title weight (AppShrunkNames.kt nqpE) under its R8 name. */
public final class nqp {
    public static wl9 e(wl9 weight, Composer composer, int changed) {
        return AppShrunkNamesKt.nqpE(weight, composer, changed);
    }
}
