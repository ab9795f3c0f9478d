// Stands in for nothing of the app: calls androidx.activity.compose.BackHandler by its composer-level JVM signature for hf1.
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class BackHandlerCall {
    static void a(boolean enabled, Function0<Unit> onBack, Composer composer, int changed, int dflt) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, dflt);
    }
}
