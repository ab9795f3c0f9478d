// Stands in for R8's androidx.compose.ui.window.AndroidDialog_androidKt (a = Dialog).
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

public final class m20 {
    private m20() {
    }

    public static void a(Function0<?> onDismissRequest, dl6 properties, Object content, Composer composer, int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(AdaptKt.fn(onDismissRequest), properties == null ? null : (DialogProperties) properties.r,
                AdaptKt.cl(content), composer, changed, defaults);
    }
}
