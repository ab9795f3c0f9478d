/*
 * Builds a filled 24 by 24 phone-shaped vector icon on the first call, stores it in a static field
 * and returns that same instance on later calls.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class SmartphoneIcon {
    /**
     * Null until getSmartphone first runs; after that it holds the built icon.
     */
    public static ImageVector cachedIcon = null;

    public static final ImageVector getSmartphone(Icons.Filled _this) {
        if (cachedIcon != null) {
            return cachedIcon;
        }

        ImageVector.Builder builder = new ImageVector.Builder("Filled.Smartphone", DpUnits.of(24.0F),
                DpUnits.of(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
        int brushId = ImageVectorId.generateId();

        SolidColor fill = new SolidColor(Color2.Companion.getBlack(), null);
        int butt = StrokeCap.Companion.getButt();
        int miter = StrokeJoin.Companion.getMiter();
        PathBuilder path = new PathBuilder();
        // The outer body spans x 5 to 19 and y 1 to 23, and each corner is rounded over 2 units.
        path.moveTo(17.0F, 1.01F);
        path.lineTo(7.0F, 1.0F);
        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
        path.verticalLineToRelative(18.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(10.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(3.0F);
        path.curveToRelative(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
        path.close();
        // The second subpath is the screen rectangle from 7,5 to 17,19, traced in the opposite
        // direction to the outer outline.
        path.moveTo(17.0F, 19.0F);
        path.horizontalLineTo(7.0F);
        path.verticalLineTo(5.0F);
        path.horizontalLineToRelative(10.0F);
        path.verticalLineToRelative(14.0F);
        path.close();

        // Adds the path with a black solid fill, full alpha and no stroke brush, then builds the
        // vector.
        ImageVector icon = ImageVector.Builder.addPath$default(builder, path.getNodes(), brushId, "", fill, 1.0f, null, 1.0f, 1.0f, butt, miter, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedIcon = icon;
        return icon;
    }
}
