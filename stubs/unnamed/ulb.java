// Stands in for R8's androidx.compose.animation.core.InfiniteTransitionKt (j = rememberInfiniteTransition, d = animateFloat as a g0n).
package unnamed;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;

public final class ulb {
    private ulb() {
    }

    public static InfiniteTransition j(String label, Composer composer, int changed, int defaults) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, defaults);
    }

    public static g0n<Float> d(InfiniteTransition transition, float initialValue, float targetValue,
            InfiniteRepeatableSpec<Float> spec, String label, Composer composer, int changed, int defaults) {
        return new g0n<>(InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, label, composer, changed, defaults));
    }
}
