// Stands in for androidx.compose.ui.unit.IntSize's constructor-impl under the readable name PackedSize (the packed long itself).
package unnamed;

public final class PackedSize {
    private PackedSize() {
    }

    public static long of(long packed) {
        return packed;
    }
}
