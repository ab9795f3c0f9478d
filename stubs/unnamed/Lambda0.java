// Stands in for kotlin.jvm.functions.Function0 under the readable name Lambda0.
package unnamed;

public interface Lambda0<R> extends kotlin.jvm.functions.Function0<R> {
}
