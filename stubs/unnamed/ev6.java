// Stands in for R8's androidx.compose.material3.DividerKt: g = HorizontalDivider, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class ev6 {
    private ev6() {
    }

    public static void g(androidx.compose.ui.Modifier a0, float a1, long a2, androidx.compose.runtime.Composer a3,
            int a4, int a5) {
        Material3Kt.ev6G(a0, a1, a2, a3, a4, a5);
    }
}
