// Stands in for R8's kotlin.jvm.functions.Function0 (invoke renamed e): a real Function0, so Kotlin and Compose take it as is.
package unnamed;

public interface j1a<R> extends kotlin.jvm.functions.Function0<R> {
    R e();

    @Override
    default R invoke() {
        return e();
    }
}
