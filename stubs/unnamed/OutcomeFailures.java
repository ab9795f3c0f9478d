// Stands in for kotlin.ResultKt.createFailure under a readable name.
package unnamed;

public final class OutcomeFailures {
    private OutcomeFailures() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
