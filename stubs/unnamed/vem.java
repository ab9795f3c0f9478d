// Stands in for R8's androidx.compose.runtime.SnapshotStateKt (l = mutableStateOf$default, b = collectAsState, y = snapshotFlow).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

public final class vem {
    private vem() {
    }

    public static <T> mdf<T> l(T value, SnapshotMutationPolicy<T> policy, int mask, Object marker) {
        return new mdf<>(SnapshotStateKt.mutableStateOf(value, (mask & 2) != 0 ? SnapshotStateKt.structuralEqualityPolicy() : policy));
    }

    /** snapshotFlow. */
    public static <T> kotlinx.coroutines.flow.Flow<T> y(kotlin.jvm.functions.Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    public static <T> g0n<T> b(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        return new g0n<>(SnapshotStateKt.collectAsState(flow, context, composer, changed, defaults));
    }
}
