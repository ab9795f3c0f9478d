// Stands in for the composer-level (Java-called) forms of R8's material3 Text/Button/progress/ButtonDefaults/MaterialTheme facades (ggo, sn2, lji, jn2, p5e in Material3Facades.kt).
package unnamed;

final class Material3FacadesJava {
    static final int p5eB = androidx.compose.material3.MaterialTheme.$stable;

    private Material3FacadesJava() {
    }

    /**
     * MaterialTheme returns its ColorScheme and Typography as they are, while p5eA and p5eE hand
     * them back wrapped in an x0k and a p5e.c.
     */
    static x0k p5eA(androidx.compose.runtime.Composer composer, int changed) {
        return new x0k(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, changed));
    }

    static p5e.c p5eE(androidx.compose.runtime.Composer composer, int changed) {
        return new p5e.c(androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, changed));
    }

    static void ggoR(String a0, androidx.compose.ui.Modifier a1, long a2, Object a3, long a4,
            androidx.compose.ui.text.font.FontStyle a5, Object a6, androidx.compose.ui.text.font.FontFamily a7,
            long a8, androidx.compose.ui.text.style.TextDecoration a9, androidx.compose.ui.text.style.TextAlign a10,
            long a11, int a12, boolean a13, int a14, int a15, kotlin.jvm.functions.Function1 a16, Object a17,
            androidx.compose.runtime.Composer a18, int a19, int a20, int a21) {
        Material3Kt.ggoR(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19,
            a20, a21);
    }

    static void ggoS(Object a0, androidx.compose.ui.Modifier a1, long a2, Object a3, long a4,
            androidx.compose.ui.text.font.FontStyle a5, Object a6, androidx.compose.ui.text.font.FontFamily a7,
            long a8, androidx.compose.ui.text.style.TextDecoration a9, androidx.compose.ui.text.style.TextAlign a10,
            long a11, int a12, boolean a13, int a14, int a15, java.util.Map a16, kotlin.jvm.functions.Function1 a17,
            Object a18, androidx.compose.runtime.Composer a19, int a20, int a21, int a22) {
        Material3Kt.ggoS(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19,
            a20, a21, a22);
    }

    static void sn2G(kotlin.jvm.functions.Function0 a0, androidx.compose.ui.Modifier a1, boolean a2, Object a3,
            androidx.compose.material3.ButtonColors a4, androidx.compose.material3.ButtonElevation a5, Object a6,
            androidx.compose.foundation.layout.PaddingValues a7,
            androidx.compose.foundation.interaction.MutableInteractionSource a8, Object a9,
            androidx.compose.runtime.Composer a10, int a11, int a12) {
        Material3Kt.sn2G(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
    }

    static void sn2K(kotlin.jvm.functions.Function0 a0, androidx.compose.ui.Modifier a1, boolean a2, Object a3,
            androidx.compose.material3.ButtonColors a4, androidx.compose.material3.ButtonElevation a5, Object a6,
            androidx.compose.foundation.layout.PaddingValues a7,
            androidx.compose.foundation.interaction.MutableInteractionSource a8, Object a9,
            androidx.compose.runtime.Composer a10, int a11, int a12) {
        Material3Kt.sn2K(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12);
    }

    static void ljiF(androidx.compose.ui.Modifier a0, long a1, float a2, long a3, int a4, float a5,
            androidx.compose.runtime.Composer a6, int a7, int a8) {
        Material3Kt.ljiF(a0, a1, a2, a3, a4, a5, a6, a7, a8);
    }

    static androidx.compose.material3.ButtonColors jn2B(long containerColor, long contentColor,
            long disabledContainerColor, long disabledContentColor, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        return Material3Kt.jn2B(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer,
                changed, defaults);
    }
}
