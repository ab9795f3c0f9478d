// Stands in for the precondition helper CompactHashTable calls (Guava's CompactHashing throws IllegalArgumentException with the value appended).
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message, int value) {
        throw new IllegalArgumentException(message + value);
    }
}
