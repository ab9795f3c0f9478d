/*
 * Holds one fixed o2m value. d ignores its continuation and returns that value at once, and two
 * instances are equal when dyb.g matches their values.
 */
package unnamed;

public final class ConstantState implements a3m {
    public final o2m value;

    public ConstantState(final o2m value) {
        this.value = value;
    }

    @Override
    public Object d(final j35<? super o2m> continuation) {
        return this.value;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstantState)) {
            return false;
        }
        return dyb.g(this.value, ((ConstantState) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
}
