// Stands in for R8's androidx.compose.foundation.lazy.LazyListStateKt (e = rememberLazyListState).
package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class hvc {
    private hvc() {
    }

    public static cvc e(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
        // Wraps the list state in cvc, where the real rememberLazyListState returns the
        // LazyListState itself.
        return new cvc(LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer, changed, defaults));
    }
}
