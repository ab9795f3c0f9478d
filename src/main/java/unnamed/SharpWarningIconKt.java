/*
 * Builds a 24 by 24 black warning glyph on first use and keeps it in a static field, so each later
 * call returns that same ImageVector. One opaque path holds a triangle and two rectangles; the
 * rectangles wind opposite to the triangle, so the default non-zero fill leaves them as holes: a
 * bar above a dot.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class SharpWarningIconKt {
    public static ImageVector sharpWarningIcon;
    
    public static final ImageVector getSharpWarningIcon(Icons.Sharp sharp) {
        ImageVector cachedIcon = sharpWarningIcon;
        if (cachedIcon != null) {
            return cachedIcon;
        }
        
        ImageVector.Builder builder = new ImageVector.Builder(
            "Sharp.Warning",
            DpFactory.dp(24.0F),
            DpFactory.dp(24.0F),
            24.0F,
            24.0F,
            0L,
            0,
            false,
            96,
            null
        );
        
        int pathFillType = VectorKt.getDefaultFillType();
        SolidColor fillColor = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap = StrokeCap.Companion.getButt();
        int strokeJoin = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder = new PathBuilder();
        // Triangle with its base along y 21 from x 1 to x 23 and its apex at (12, 2).
        pathBuilder.moveTo(1.0F, 21.0F);
        pathBuilder.horizontalLineToRelative(22.0F);
        pathBuilder.lineTo(12.0F, 2.0F);
        pathBuilder.lineTo(1.0F, 21.0F);
        pathBuilder.close();
        // 2 by 2 square over x 11 to 13 and y 16 to 18, traced in the direction opposite to the
        // triangle.
        pathBuilder.moveTo(13.0F, 18.0F);
        pathBuilder.horizontalLineToRelative(-2.0F);
        pathBuilder.verticalLineToRelative(-2.0F);
        pathBuilder.horizontalLineToRelative(2.0F);
        pathBuilder.verticalLineToRelative(2.0F);
        pathBuilder.close();
        // 2 by 4 bar over y 10 to 14, which leaves a gap of 2 above the square.
        pathBuilder.moveTo(13.0F, 14.0F);
        pathBuilder.horizontalLineToRelative(-2.0F);
        pathBuilder.verticalLineToRelative(-4.0F);
        pathBuilder.horizontalLineToRelative(2.0F);
        pathBuilder.verticalLineToRelative(4.0F);
        pathBuilder.close();
        
        // The stroke brush is null, so only the black fill at alpha 1.0 is drawn, and build()
        // turns the single path into the returned vector.
        ImageVector vector = ImageVector.Builder.addPath$default(
            builder,
            pathBuilder.getNodes(),
            pathFillType,
            "",
            fillColor,
            1.0F,
            null,
            1.0F,
            1.0F,
            strokeCap,
            strokeJoin,
            1.0F,
            0.0F,
            0.0F,
            0.0F,
            14336,
            null
        ).build();
        // Stored before returning so that the null check above returns this instance from now on.
        sharpWarningIcon = vector;
        return vector;
    }
}
