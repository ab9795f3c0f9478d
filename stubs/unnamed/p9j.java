// Stands in for R8's androidx.compose.runtime.saveable.RememberSaveableKt (k = rememberSaveable with the auto saver).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.jvm.functions.Function0;

public final class p9j {
    private p9j() {
    }

    /** The real state goes into the saveable registry (a wrapper could not be saved); the caller gets it wrapped again. */
    public static Object k(Object[] inputs, Function0<?> init, Composer composer, int changed) {
        Function0<Object> real = () -> AdaptKt.uw(init.invoke());
        return RuntimeKt.wo(RememberSaveableKt.rememberSaveable(inputs, null, null, real, composer, 0, 6));
    }
}
