// Stands in for R8's androidx.compose.material3.FloatingActionButtonKt: o = FloatingActionButton, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class t99 {
    private t99() {
    }

    public static void o(kotlin.jvm.functions.Function0 a0, androidx.compose.ui.Modifier a1, Object a2, long a3,
            long a4, Object a5, androidx.compose.foundation.interaction.MutableInteractionSource a6, Object a7,
            androidx.compose.runtime.Composer a8, int a9, int a10) {
        Material3Kt.t99O(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
    }
}
