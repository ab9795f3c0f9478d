package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/** The app's home header (ScreenParts.kt) under its R8 name: d = HomeHeader, h = the header glyph colour. */
public final class c1k {
    public static void d(Modifier modifier, boolean bottomBorder, Object content, Composer composer, int changed, int defaults) {
        ScreenPartsKt.HomeHeader(modifier, bottomBorder, (Function3) AdaptKt.cl(content), composer, changed, defaults);
    }

    public static long h(boolean selected, Composer composer, int changed, int defaults) {
        return AppShrunkNamesKt.c1kH(selected, composer, changed, defaults);
    }
}
