// Stands in for R8's androidx.compose.animation.AnimatedContentKt (f = togetherWith, b = AnimatedContent; the transition spec gets a wa0, the content a ua0).
package unnamed;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class sa0 {
    private sa0() {
    }

    public static xz4 f(EnterW enter, ExitTransition exit) {
        return PagerKt.togetherWith(enter, exit);
    }

    @SuppressWarnings("unchecked")
    public static <S> void b(S targetState, Modifier modifier, Function1 transitionSpec, Alignment contentAlignment,
            String label, Function1 contentKey, Object content, Composer composer, int changed, int defaults) {
        AnimatedContentKt.AnimatedContent(targetState, (Modifier) AdaptKt.uw(modifier),
                transitionSpec == null ? null : new TransitionSpec(transitionSpec), (Alignment) AdaptKt.uw(contentAlignment),
                label, contentKey, AdaptKt.cl(content), composer, changed, defaults);
    }
}
