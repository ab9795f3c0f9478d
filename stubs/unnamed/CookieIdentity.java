// Stands in for kotlin.Triple under the readable name NetworkDebugger keys cookies by (equal when all three parts are).
package unnamed;

import java.util.Objects;

public final class CookieIdentity<A, B, C> {
    private final A first;
    private final B second;
    private final C third;

    public CookieIdentity(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CookieIdentity && Objects.equals(first, ((CookieIdentity<?, ?, ?>) o).first)
                && Objects.equals(second, ((CookieIdentity<?, ?, ?>) o).second) && Objects.equals(third, ((CookieIdentity<?, ?, ?>) o).third);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}
