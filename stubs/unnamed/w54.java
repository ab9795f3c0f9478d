// Stands in for R8's androidx.compose.runtime.internal.ComposableLambdaKt: real composable lambdas whose body gets an im4 and scope wrappers.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class w54 {
    private w54() {
    }

    /** rememberComposableLambda. */
    public static c54 e(int key, boolean tracked, Object block, Object composer, int changed) {
        return new c54(ComposableLambdaKt.rememberComposableLambda(key, tracked, AdaptKt.cv(block), (Composer) composer, changed));
    }

    /** composableLambdaInstance. */
    public static c54 c(int key, boolean tracked, Object block) {
        return new c54(ComposableLambdaKt.composableLambdaInstance(key, tracked, AdaptKt.cv(block)));
    }
}
