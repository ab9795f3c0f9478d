// Stands in for R8's androidx.compose.material3.SurfaceKt: b = Surface, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class rhn {
    private rhn() {
    }

    public static void b(androidx.compose.ui.Modifier a0, Object a1, long a2, long a3, float a4, float a5, Object a6,
            Object a7, androidx.compose.runtime.Composer a8, int a9, int a10) {
        Material3Kt.rhnB(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10);
    }
}
