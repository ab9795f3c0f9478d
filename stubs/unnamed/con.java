// Stands in for R8's androidx.compose.material3.SwitchKt: c = Switch, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class con {
    private con() {
    }

    public static void c(boolean a0, kotlin.jvm.functions.Function1 a1, androidx.compose.ui.Modifier a2, Object a3,
            boolean a4, androidx.compose.material3.SwitchColors a5,
            androidx.compose.foundation.interaction.MutableInteractionSource a6,
            androidx.compose.runtime.Composer a7, int a8, int a9) {
        Material3Kt.conC(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9);
    }
}
