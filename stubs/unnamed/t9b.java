// Stands in for R8's androidx.compose.material3.IconButtonKt: y = IconButton, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class t9b {
    private t9b() {
    }

    public static void y(kotlin.jvm.functions.Function0 a0, androidx.compose.ui.Modifier a1, boolean a2,
            androidx.compose.material3.IconButtonColors a3,
            androidx.compose.foundation.interaction.MutableInteractionSource a4, Object a5, Object a6,
            androidx.compose.runtime.Composer a7, int a8, int a9) {
        Material3Kt.t9bY(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }
}
