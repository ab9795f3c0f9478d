// Stands in for R8's androidx.compose.foundation.text.BasicTextFieldKt (E = BasicTextField(String, ...), the decoration box gets an im4).
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;

public final class rm1 {
    private rm1() {
    }

    public static void E(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            kko textStyle, mbc keyboardOptions, s7c keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
            iim cursorBrush, Object decorationBox, Composer composer, int changed, int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, (Modifier) AdaptKt.uw(modifier), enabled, readOnly,
                textStyle == null ? null : (TextStyle) textStyle.r,
                keyboardOptions == null ? null : (KeyboardOptions) keyboardOptions.r,
                keyboardActions == null ? null : (KeyboardActions) keyboardActions.r, singleLine, maxLines, minLines,
                visualTransformation, onTextLayout, interactionSource, cursorBrush == null ? null : (Brush) cursorBrush.r,
                AdaptKt.cl(decorationBox), composer, changed, changed1, defaults);
    }
}
