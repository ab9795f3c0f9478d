// Stands in for R8's androidx.compose.runtime.internal.ComposableLambda: the real lambda (l) under the shrunk function types the decompiled code casts to.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class c54 implements z1a<Object, Object, Object>, b2a<Object, Object, Object, Object>,
        d2a<Object, Object, Object, Object, Object> {
    public final ComposableLambda l;

    public c54(ComposableLambda l) {
        this.l = l;
    }

    @Override
    public Object f0(Object composer, Object changed) {
        return l.invoke((Composer) composer, (Integer) changed);
    }

    @Override
    public Object V(Object p1, Object composer, Object changed) {
        return l.invoke(p1, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object v(Object p1, Object p2, Object composer, Object changed) {
        return l.invoke(p1, p2, (Composer) composer, (Integer) changed);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c54 && l.equals(((c54) o).l);
    }

    @Override
    public int hashCode() {
        return l.hashCode();
    }
}
