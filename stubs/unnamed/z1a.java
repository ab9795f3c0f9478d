// Stands in for R8's kotlin.jvm.functions.Function2 (invoke renamed f0): a real Function2.
package unnamed;

public interface z1a<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R f0(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return f0(p1, p2);
    }
}
