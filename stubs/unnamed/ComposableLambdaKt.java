// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under the readable name decompiled files call: composableLambda(key, tracked, block, composer, changed) = rememberComposableLambda, handing on to w54.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static Object composableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return w54.e(key, tracked, block, composer, changed);
    }
}
