// Stands in for R8's androidx.compose.runtime.EffectsKt (h/i/j = LaunchedEffect with 1/2/3 keys, n = a composition coroutine scope that is cancelled when forgotten).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class fn7 {
    private fn7() {
    }

    public static void h(Object key1, Object block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, (Function2) block, composer, changed);
    }

    public static void i(Object key1, Object key2, Object block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, changed);
    }

    public static void j(Object key1, Object key2, Object key3, Object block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, key3, (Function2) block, composer, changed);
    }

    /** The caller remembers the result, so it is a RememberObserver that cancels the scope when forgotten. */
    public static Object n(CoroutineContext context, Composer composer) {
        return new RememberedScope(EffectsKt.createCompositionCoroutineScope(context, composer));
    }
}
