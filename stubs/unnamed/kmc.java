// Stands in for R8's androidx.compose.foundation.lazy.LazyDslKt (i = LazyColumn; foundation 1.8+ overscrollEffect is accepted and not applied).
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class kmc {
    private kmc() {
    }

    /** The content gets an ouc; changed flags are not handed on (1.7.6 has one parameter less). */
    public static void i(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1<?, ?> content, Composer composer, int changed,
            int defaults) {
        LazyDslKt.LazyColumn((Modifier) AdaptKt.uw(modifier), (LazyListState) AdaptKt.uw(state),
                (PaddingValues) AdaptKt.uw(contentPadding), reverseLayout, (Arrangement.Vertical) AdaptKt.uw(verticalArrangement),
                (Alignment.Horizontal) AdaptKt.uw(horizontalAlignment), flingBehavior, userScrollEnabled,
                FoundationKt.lazyContent(content), composer, 0, defaults & 0xff);
    }
}
