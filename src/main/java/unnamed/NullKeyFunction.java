/*
 * A stateless singleton whose invoke and f both return null for any input. LazyManagerList uses it
 * as the content-type selector.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1, l1a {
    public static final NullKeyFunction INSTANCE = new NullKeyFunction();

    @Override
    public final Void invoke(Object obj) {
        return null;
    }

    @Override
    public final Void f(Object obj) {
        return null;
    }
}
