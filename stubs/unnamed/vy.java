// Stands in for R8's androidx.compose.material3.AndroidAlertDialog_androidKt: b = AlertDialog, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class vy {
    private vy() {
    }

    public static void b(kotlin.jvm.functions.Function0 a0, Object a1, androidx.compose.ui.Modifier a2, Object a3,
            Object a4, Object a5, Object a6, Object a7, long a8, long a9, long a10, long a11, float a12,
            androidx.compose.ui.window.DialogProperties a13, androidx.compose.runtime.Composer a14, int a15, int a16,
            int a17) {
        Material3Kt.vyB(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17);
    }
}
