// Stands in for R8's kotlin.coroutines.Continuation: a real Continuation; of() gives the j35 for one the coroutine machinery hands in.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface j35<T> extends Continuation<T> {
    @SuppressWarnings("unchecked")
    static <T> j35<T> of(Continuation<T> c) {
        if (c == null || c instanceof j35) {
            return (j35<T>) c;
        }
        return new j35<T>() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
