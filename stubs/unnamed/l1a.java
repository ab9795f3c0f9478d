// Stands in for R8's kotlin.jvm.functions.Function1 (invoke renamed f): a real Function1.
package unnamed;

public interface l1a<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R f(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return f(p1);
    }
}
