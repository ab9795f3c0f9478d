// Stands in for R8's kotlin.ResultKt: n is throwOnFailure.
package unnamed;

public final class inj {
    public static void n(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
