// Stands in for R8's androidx.compose.material3.AndroidMenu_androidKt: h = DropdownMenu, i = DropdownMenuItem, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class f50 {
    private f50() {
    }

    public static void h(boolean a0, kotlin.jvm.functions.Function0 a1, androidx.compose.ui.Modifier a2, long a3,
            androidx.compose.foundation.ScrollState a4, androidx.compose.ui.window.PopupProperties a5, Object a6,
            long a7, float a8, float a9, Object a10, Object a11, androidx.compose.runtime.Composer a12, int a13,
            int a14, int a15) {
        Material3Kt.f50H(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15);
    }

    public static void i(Object a0, kotlin.jvm.functions.Function0 a1, androidx.compose.ui.Modifier a2, Object a3,
            Object a4, boolean a5, androidx.compose.material3.MenuItemColors a6,
            androidx.compose.foundation.layout.PaddingValues a7,
            androidx.compose.foundation.interaction.MutableInteractionSource a8,
            androidx.compose.runtime.Composer a9, int a10, int a11) {
        Material3Kt.f50I(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }
}
