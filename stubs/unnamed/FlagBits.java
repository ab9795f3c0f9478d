// Stands in for the int value class FlagHolder's flags are read as: of is its constructor-impl (the int itself).
package unnamed;

public final class FlagBits {
    private FlagBits() {
    }

    public static int of(int bits) {
        return bits;
    }
}
