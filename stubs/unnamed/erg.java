// Stands in for R8's androidx.compose.foundation.pager.PagerStateKt (p = rememberPagerState).
package unnamed;

import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

public final class erg {
    private erg() {
    }

    public static arg p(int initialPage, float initialPageOffsetFraction, Function0<Integer> pageCount, Composer composer,
            int changed, int defaults) {
        // Wraps the pager state in arg, where the real rememberPagerState returns the PagerState
        // itself.
        return new arg(PagerStateKt.rememberPagerState(initialPage, initialPageOffsetFraction, pageCount, composer, changed, defaults));
    }
}
