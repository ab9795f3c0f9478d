// Stands in for androidx.compose.material3.TextKt under the readable name TextComponent (render = Text(String)), handing on to TextKt.
package unnamed;

/**
 * Its one method passes all twenty-two arguments unchanged to TextKt.r.
 */
public final class TextComponent {
    private TextComponent() {
    }

    public static void render(String a0, androidx.compose.ui.Modifier a1, long a2, Object a3, long a4,
            androidx.compose.ui.text.font.FontStyle a5, Object a6, androidx.compose.ui.text.font.FontFamily a7,
            long a8, androidx.compose.ui.text.style.TextDecoration a9, androidx.compose.ui.text.style.TextAlign a10,
            long a11, int a12, boolean a13, int a14, int a15, kotlin.jvm.functions.Function1 a16, Object a17,
            androidx.compose.runtime.Composer a18, int a19, int a20, int a21) {
        TextKt.r(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21);
    }
}
