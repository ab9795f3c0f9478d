// Stands in for androidx.compose.runtime.internal.ComposableLambdaKt under the readable name decompiled files call: composableLambda(key, tracked, block, composer, changed) = rememberComposableLambda, handing on to w54.
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    public static Object composableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return w54.e(key, tracked, block, composer, changed);
    }

    /** The real forms, for Java blocks whose composer may be typed ReadableNames.Composer. */
    public static Object rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked,
                ScreenNames.readableBlock(block), composer, changed);
    }

    public static Object composableLambdaInstance(int key, boolean tracked, Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked,
                ScreenNames.readableBlock(block));
    }
}
