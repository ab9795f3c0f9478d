// Stands in for R8's coil3.compose.SubcomposeAsyncImageKt: b = SubcomposeAsyncImage, at the composer level (CoilNamesKt holds the composables).
package unnamed;

public final class e2m {
    private e2m() {
    }

    public static void b(Object a0, String a1, androidx.compose.ui.Modifier a2, kotlin.jvm.functions.Function1 a3,
            Object a4, Object a5, Object a6, kotlin.jvm.functions.Function1 a7, kotlin.jvm.functions.Function1 a8,
            kotlin.jvm.functions.Function1 a9, Object a10, Object a11, float a12, Object a13, int a14, boolean a15,
            Object a16, androidx.compose.runtime.Composer a17, int a18, int a19, int a20) {
        CoilNamesKt.e2mB(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20);
    }
}
