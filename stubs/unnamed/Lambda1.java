// Stands in for kotlin.jvm.functions.Function1 under the readable name Lambda1.
package unnamed;

public interface Lambda1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
