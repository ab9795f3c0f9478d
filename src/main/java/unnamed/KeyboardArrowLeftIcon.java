/*
 * Lazily builds a 24 by 24 filled left-chevron vector and caches it in a static field. The first
 * call assembles the path and stores the result; later calls return the stored vector without
 * rebuilding. An empty annotated method carries the deprecation that points callers to the
 * auto-mirrored icon.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class KeyboardArrowLeftIcon {
    public static ImageVector _keyboardArrowLeft;

    public static final ImageVector getKeyboardArrowLeft(Icons.Filled $this$KeyboardArrowLeft) {
        ImageVector cached = _keyboardArrowLeft;
        // A non-null cache returns at once. Nothing is synchronized, so two first calls at the
        // same time can each build a vector, and the later assignment is the one kept.
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.KeyboardArrowLeft", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        SolidColor fill = new SolidColor(yw3.b.a(), null);
        int strokeCap = kan.b.a();
        int strokeJoin = lan.b.a();
        PathBuilder pathBuilder = new PathBuilder();
        // The outline runs from (15.41,16.59) to (10.83,12), then to (15.41,7.41), to (14,6), to
        // (8,12), to (14,18), and back to (15.41,16.59). The result is a chevron pointing left.
        pathBuilder.moveTo(15.41f, 16.59f);
        pathBuilder.lineTo(10.83f, 12.0f);
        pathBuilder.lineToRelative(4.58f, -4.59f);
        pathBuilder.lineTo(14.0f, 6.0f);
        pathBuilder.lineToRelative(-6.0f, 6.0f);
        pathBuilder.lineToRelative(6.0f, 6.0f);
        pathBuilder.lineToRelative(1.41f, -1.41f);
        pathBuilder.close();
        ImageVector imageVector = ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Stored before returning so that every later call reuses this instance.
        _keyboardArrowLeft = imageVector;
        return imageVector;
    }

    @Deprecated(message = "Use the AutoMirrored version at Icons.AutoMirrored.Filled.KeyboardArrowLeft", replaceWith = @ReplaceWith(expression = "Icons.AutoMirrored.Filled.KeyboardArrowLeft", imports = {"androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft"}))
    public static void getKeyboardArrowLeft$annotations(Icons.Filled filled) {
    }
}
