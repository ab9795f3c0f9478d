// Stands in for R8's androidx.compose.foundation.pager.PagerKt (j = HorizontalPager, foundation 1.8+ shape; the page content gets an lqg).
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.jvm.functions.Function1;

public final class vpg {
    private vpg() {
    }

    /** The changed flags are not handed on: the body is a composable of its own (PagerKt.horizontalPager). */
    public static void j(arg state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize,
            int beyondViewportPageCount, float pageSpacing, Alignment.Vertical verticalAlignment,
            TargetedFlingBehavior flingBehavior, boolean userScrollEnabled, boolean reverseLayout, Function1 key,
            NestedScrollConnection pageNestedScrollConnection, SnapPosition snapPosition, Object overscrollEffect,
            Object pageContent, Composer composer, int changed, int changed1, int defaults) {
        PagerKt.horizontalPager(state, modifier, contentPadding, pageSize, beyondViewportPageCount, pageSpacing,
                verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key, pageNestedScrollConnection,
                snapPosition, overscrollEffect, pageContent, defaults, composer, 0, 0);
    }
}
