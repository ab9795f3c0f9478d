// Stands in for R8's androidx.compose.material3.IconKt: k = Icon(ImageVector), at the composer level (Material3Kt holds the composables).
package unnamed;

public final class dab {
    private dab() {
    }

    public static void k(Object a0, String a1, androidx.compose.ui.Modifier a2, long a3,
            androidx.compose.runtime.Composer a4, int a5, int a6) {
        Material3Kt.dabK(a0, a1, a2, a3, a4, a5, a6);
    }
}
