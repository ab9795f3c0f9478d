// Stands in for androidx.compose.foundation.lazy.LazyDslKt under its R8 letter i (LazyColumn) in files whose content takes a readable LazyListScope (foundation 1.8+ overscrollEffect is accepted and not applied).
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class LazyDslKt {
    private LazyDslKt() {
    }

    /** Changed flags are not handed on (1.7.6 has one parameter less). */
    public static void i(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1<?, ?> content, Composer composer, int changed,
            int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn((Modifier) AdaptKt.uw(modifier), (LazyListState) AdaptKt.uw(state),
                (PaddingValues) AdaptKt.uw(contentPadding), reverseLayout, (Arrangement.Vertical) AdaptKt.uw(verticalArrangement),
                (Alignment.Horizontal) AdaptKt.uw(horizontalAlignment), flingBehavior, userScrollEnabled,
                LazyListScope.block(content), composer, 0, defaults & 0xff);
    }

    /** LazyColumn by name (AuthorRepliesSheetKt), as i. */
    public static void LazyColumn(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object overscrollEffect, Function1<?, ?> content, Composer composer, int changed,
            int defaults) {
        i(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
                overscrollEffect, content, composer, changed, defaults);
    }
}
