// Stands in for R8's androidx.compose.foundation.pager.PagerDefaults (a = INSTANCE, b = flingBehavior, c = $stable).
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.pager.PagerDefaults;
import androidx.compose.foundation.pager.PagerSnapDistance;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

public final class kpg {
    private kpg() {
    }

    public static final kpg a = new kpg();
    public static final int c = PagerDefaults.$stable;

    @SuppressWarnings("unchecked")
    public TargetedFlingBehavior b(arg state, PagerSnapDistance snapDistance, DecayAnimationSpec<Float> decay,
            qpp<Float> snapAnimationSpec, float snapPositionalThreshold, Composer composer, int changed, int defaults) {
        return PagerDefaults.INSTANCE.flingBehavior((PagerState) state.r, snapDistance, decay,
                snapAnimationSpec == null ? null : (AnimationSpec<Float>) snapAnimationSpec.r, snapPositionalThreshold,
                composer, changed, defaults);
    }
}
