// Stands in for R8's kotlin.Unit: the value the decompiled functions return (oyp.a); callers ignore it.
package unnamed;

public final class oyp {
    public static final oyp a = new oyp();

    private oyp() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
