/*
 * Gives Java-style static entry points that forward, argument for argument, to the topic content
 * sheet and its header in TopicContentSheetKt. The Composer and both bitmask integers pass through
 * unchanged, so the callee reads them exactly as the caller built them.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The author-replies sheet calls the topic content sheet and its header under this name. */
public final class SheetKt {
    private SheetKt() {
    }

    public static void TopicContentSheet(Function0<Unit> onDismissRequest, Modifier modifier, SheetState sheetState,
            Function3<? super ColumnScope, ? super Composer, ? super Integer, Unit> content, Composer composer,
            int changed, int defaults) {
        TopicContentSheetKt.TopicContentSheet(onDismissRequest, modifier, sheetState, content, composer, changed,
                defaults);
    }

    public static void SheetHeader(String title, Function0<Unit> onClose, boolean enabled, String closeDescription,
            Composer composer, int changed, int defaults) {
        // The header is reached here as SheetHeader but runs TopicSheetHeader. The enabled flag
        // and the close description pass straight through.
        TopicContentSheetKt.TopicSheetHeader(title, onClose, enabled, closeDescription, composer, changed, defaults);
    }
}
