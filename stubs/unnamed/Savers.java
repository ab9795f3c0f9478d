// Stands in for androidx.compose.runtime.saveable.ListSaverKt.listSaver under the readable name Savers.create.
package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Builds a listSaver that hands save its scope wrapped in a SaveScope.
 */
public final class Savers {
    private Savers() {
    }

    public static <T> Saver<T, Object> create(Function2<? super SaveScope, ? super T, ? extends List<?>> save,
            Function1<? super List<?>, ? extends T> restore) {
        return ListSaverKt.listSaver((SaverScope scope, T value) -> save.invoke(new SaveScope(scope), value),
                (List<?> list) -> restore.invoke(list));
    }
}
