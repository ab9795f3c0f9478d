package unnamed;

import kotlin.jvm.functions.Function0;

public class ChecksKt {

    // Both checks are compiled out and do nothing.
    public static final void check(boolean condition) {
    }

    /**
     * lazyMessage is never invoked, so nothing it computes ever runs.
     */
    public static final void check(boolean condition, Function0<? extends Object> lazyMessage) {
    }
}
