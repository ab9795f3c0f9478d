/*
 * An index-to-key adapter: invoke(i) returns selector(users.get(i)). LazyManagerList passes
 * managerKey as the selector, so index i maps to that profile's id.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class KeyIndexFunction implements Function1 {
    public final Function1 selector;
    public final List users;

    public KeyIndexFunction(Function1 function1, List list) {
        this.selector = function1;
        this.users = list;
    }

    public final Object getKey(int i) {
        return this.selector.invoke(this.users.get(i));
    }

    @Override
    public Object invoke(Object obj) {
        return getKey(((Number) obj).intValue());
    }
}
