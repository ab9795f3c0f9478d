// Stands in for R8's kotlin.jvm.functions.Function3 (invoke renamed V): a real Function3.
package unnamed;

public interface b2a<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R V(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return V(p1, p2, p3);
    }
}
