// Stands in for R8's kotlin.jvm.functions.Function4 (invoke renamed v): a real Function4.
package unnamed;

public interface d2a<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R v(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) {
        return v(p1, p2, p3, p4);
    }
}
