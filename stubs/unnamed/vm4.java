// Stands in for R8's androidx.compose.runtime.ComposerKt trace calls (H = isTraceInProgress, Q = traceEventStart, P = traceEventEnd).
package unnamed;

import androidx.compose.runtime.ComposerKt;

public final class vm4 {
    private vm4() {
    }

    public static boolean H() {
        return ComposerKt.isTraceInProgress();
    }

    public static void Q(int key, int dirty1, int dirty2, String info) {
        ComposerKt.traceEventStart(key, dirty1, dirty2, info);
    }

    public static void P() {
        ComposerKt.traceEventEnd();
    }
}
