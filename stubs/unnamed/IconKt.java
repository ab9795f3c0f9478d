// Stands in for androidx.compose.material3.IconKt as called by R8 letter k (and by Icon, whose real JVM name is mangled) in files that do not import it: Icon(ImageVector) at the composer level.
package unnamed;

public final class IconKt {
    private IconKt() {
    }

    public static void k(Object a0, String a1, androidx.compose.ui.Modifier a2, long a3,
            androidx.compose.runtime.Composer a4, int a5, int a6) {
        Material3Kt.dabK(a0, a1, a2, a3, a4, a5, a6);
    }

    public static void Icon(Object a0, String a1, androidx.compose.ui.Modifier a2, long a3,
            androidx.compose.runtime.Composer a4, int a5, int a6) {
        Material3Kt.dabK(a0, a1, a2, a3, a4, a5, a6);
    }
}
