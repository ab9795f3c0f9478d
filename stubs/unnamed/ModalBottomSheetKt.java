// Stands in for androidx.compose.material3.ModalBottomSheetKt under the readable names and R8 letters the sheets call (E/rememberModalBottomSheetState, t/ModalBottomSheet with material3 1.4's parameters).
package unnamed;

import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalBottomSheetKt {
    private ModalBottomSheetKt() {
    }

    public static SheetState rememberModalBottomSheetState(boolean skipPartiallyExpanded, Function1 confirmValueChange,
            Composer composer, int changed, int defaults) {
        return androidx.compose.material3.ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded,
                confirmValueChange, composer, changed, defaults);
    }

    public static SheetState E(boolean skipPartiallyExpanded, Function1 confirmValueChange, Composer composer, int changed,
            int defaults) {
        return rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange, composer, changed, defaults);
    }

    /**
     * shape, dragHandle, contentWindowInsets and content are typed Object here, where Material3
     * uses a Shape, composable lambdas and WindowInsets, so the compiler checks none of them at
     * this call.
     */
    public static void ModalBottomSheet(Function0 onDismissRequest, Modifier modifier, SheetState sheetState,
            float sheetMaxWidth, boolean sheetGesturesEnabled, Object shape, long containerColor, long contentColor,
            float tonalElevation, long scrimColor, Object dragHandle, Object contentWindowInsets,
            ModalBottomSheetProperties properties, Object content, Composer composer, int changed, int changed1,
            int defaults) {
        ScreenNames.modalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape,
                containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
                content, composer, changed, changed1, defaults);
    }

    public static void t(Function0 onDismissRequest, Modifier modifier, SheetState sheetState, float sheetMaxWidth,
            boolean sheetGesturesEnabled, Object shape, long containerColor, long contentColor, float tonalElevation,
            long scrimColor, Object dragHandle, Object contentWindowInsets, ModalBottomSheetProperties properties,
            Object content, Composer composer, int changed, int changed1, int defaults) {
        ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape,
                containerColor, contentColor, tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties,
                content, composer, changed, changed1, defaults);
    }
}
