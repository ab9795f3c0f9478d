// Stands in for R8's coil3.compose.AsyncImageKt: g = AsyncImage, at the composer level (CoilNamesKt holds the composables).
package unnamed;

public final class h01 {
    private h01() {
    }

    public static void g(Object a0, String a1, ldb a2, androidx.compose.ui.Modifier a3,
            kotlin.jvm.functions.Function1 a4, kotlin.jvm.functions.Function1 a5, Object a6, Object a7, float a8,
            Object a9, int a10, boolean a11, Object a12, androidx.compose.runtime.Composer a13, int a14, int a15,
            int a16) {
        CoilNamesKt.h01G(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16);
    }
}
