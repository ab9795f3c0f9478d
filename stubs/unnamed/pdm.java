// Stands in for R8's androidx.compose.runtime.SnapshotIntStateKt (b = mutableIntStateOf).
package unnamed;

public final class pdm {
    private pdm() {
    }

    public static ubf b(int value) {
        return new ubf(androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(value));
    }
}
