// Stands in for kotlin.Result's JVM helpers under readable names: of is Result.constructor-impl, isFailure is Result.isFailure-impl.
package unnamed;

public final class Outcome {
    private Outcome() {
    }

    public static Object of(Object value) {
        return value;
    }

    public static boolean isFailure(Object value) {
        return value instanceof kotlin.Result.Failure;
    }
}
