// Stands in for R8's androidx.compose.material3.OutlinedTextFieldKt: i = OutlinedTextField, at the composer level (Material3Kt holds the composables).
package unnamed;

public final class ikg {
    private ikg() {
    }

    public static void i(String a0, kotlin.jvm.functions.Function1 a1, androidx.compose.ui.Modifier a2, boolean a3,
            boolean a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12,
            boolean a13, androidx.compose.ui.text.input.VisualTransformation a14,
            androidx.compose.foundation.text.KeyboardOptions a15,
            androidx.compose.foundation.text.KeyboardActions a16, boolean a17, int a18, int a19,
            androidx.compose.foundation.interaction.MutableInteractionSource a20, Object a21, y5o a22,
            androidx.compose.runtime.Composer a23, int a24, int a25, int a26, int a27) {
        Material3Kt.ikgI(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19,
            a20, a21, a22, a23, a24, a25, a26, a27);
    }
}
