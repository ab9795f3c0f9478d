// Stands in for R8's androidx.compose.runtime.RecomposeScopeImplKt (a = updateChangedFlags).
package unnamed;

public final class b4j {
    private b4j() {
    }

    public static int a(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
