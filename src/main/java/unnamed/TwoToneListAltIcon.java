/*
 * Lazily builds a two-layer 24 by 24 list icon and caches it in a static field. The first call
 * adds a translucent background path and then an opaque outline path to the same builder, builds
 * once, and stores the result; later calls return the stored vector. The background is added first
 * so the opaque layer paints over it. An empty annotated method carries the deprecation pointing
 * to the auto-mirrored version.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;

public final class TwoToneListAltIcon {
    public static ImageVector _listAlt;

    public static final ImageVector getListAlt(Icons.TwoTone $this$ListAlt) {
        ImageVector cached = _listAlt;
        // A non-null cache returns immediately. Without synchronization, two concurrent first
        // calls can both build, and the later store is the one kept.
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TwoTone.ListAlt", u37.g(24.0f), u37.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = p9q.c();
        // The color, cap and join companions are held in locals so the second layer can fetch the
        // same values again.
        yw3.a colorCompanion = yw3.b;
        SolidColor fill = new SolidColor(colorCompanion.a(), null);
        kan.a capCompanion = kan.b;
        int strokeCap = capCompanion.a();
        lan.a joinCompanion = lan.b;
        int strokeJoin = joinCompanion.a();

        // Translucent background layer
        PathBuilder backgroundPath = new PathBuilder();
        // The first subpath traces the 14 by 14 square from (5,5) to (19,19). The subpaths after
        // it repeat the three bars and three bullets drawn by the opaque layer.
        backgroundPath.moveTo(5.0f, 19.0f);
        backgroundPath.horizontalLineToRelative(14.0f);
        backgroundPath.lineTo(19.0f, 5.0f);
        backgroundPath.lineTo(5.0f, 5.0f);
        backgroundPath.verticalLineToRelative(14.0f);
        backgroundPath.close();
        // Each bar goes (11,7) to (17,7) to (17,9) to (11,9) and back, a 6 by 2 rectangle. The
        // rows start at y 7, 11 and 15.
        backgroundPath.moveTo(11.0f, 7.0f);
        backgroundPath.horizontalLineToRelative(6.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.horizontalLineToRelative(-6.0f);
        backgroundPath.lineTo(11.0f, 7.0f);
        backgroundPath.close();
        backgroundPath.moveTo(11.0f, 11.0f);
        backgroundPath.horizontalLineToRelative(6.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.horizontalLineToRelative(-6.0f);
        backgroundPath.verticalLineToRelative(-2.0f);
        backgroundPath.close();
        backgroundPath.moveTo(11.0f, 15.0f);
        backgroundPath.horizontalLineToRelative(6.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.horizontalLineToRelative(-6.0f);
        backgroundPath.verticalLineToRelative(-2.0f);
        backgroundPath.close();
        // Each bullet is a 2 by 2 square at x 7 to 9, on the same rows as the bars.
        backgroundPath.moveTo(7.0f, 7.0f);
        backgroundPath.horizontalLineToRelative(2.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.lineTo(7.0f, 9.0f);
        backgroundPath.lineTo(7.0f, 7.0f);
        backgroundPath.close();
        backgroundPath.moveTo(7.0f, 11.0f);
        backgroundPath.horizontalLineToRelative(2.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.lineTo(7.0f, 13.0f);
        backgroundPath.verticalLineToRelative(-2.0f);
        backgroundPath.close();
        backgroundPath.moveTo(7.0f, 15.0f);
        backgroundPath.horizontalLineToRelative(2.0f);
        backgroundPath.verticalLineToRelative(2.0f);
        backgroundPath.lineTo(7.0f, 17.0f);
        backgroundPath.verticalLineToRelative(-2.0f);
        backgroundPath.close();
        // This call's return value is dropped because it only adds the path to the shared builder.
        // It passes 0.3 for both alpha arguments, where the second call passes 1.0.
        ImageVector.Builder.d(builder, backgroundPath.getNodes(), fillType, "", fill, 0.3f, null, 0.3f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);

        // Opaque foreground layer
        int outlineFillType = p9q.c();
        SolidColor outlineFill = new SolidColor(colorCompanion.a(), null);
        int outlineStrokeCap = capCompanion.a();
        int outlineStrokeJoin = joinCompanion.a();
        PathBuilder outlinePath = new PathBuilder();
        // The bars and bullets are traced again here without their last edge, because close()
        // supplies the closing segment.
        outlinePath.moveTo(11.0f, 7.0f);
        outlinePath.horizontalLineToRelative(6.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.horizontalLineToRelative(-6.0f);
        outlinePath.close();
        outlinePath.moveTo(11.0f, 11.0f);
        outlinePath.horizontalLineToRelative(6.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.horizontalLineToRelative(-6.0f);
        outlinePath.close();
        outlinePath.moveTo(11.0f, 15.0f);
        outlinePath.horizontalLineToRelative(6.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.horizontalLineToRelative(-6.0f);
        outlinePath.close();
        outlinePath.moveTo(7.0f, 7.0f);
        outlinePath.horizontalLineToRelative(2.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.lineTo(7.0f, 9.0f);
        outlinePath.close();
        outlinePath.moveTo(7.0f, 11.0f);
        outlinePath.horizontalLineToRelative(2.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.lineTo(7.0f, 13.0f);
        outlinePath.close();
        outlinePath.moveTo(7.0f, 15.0f);
        outlinePath.horizontalLineToRelative(2.0f);
        outlinePath.verticalLineToRelative(2.0f);
        outlinePath.lineTo(7.0f, 17.0f);
        outlinePath.close();
        // This is the outer frame. Its top edge runs from (20.1,3) to (3.9,3), and each corner is
        // rounded by a relative curve that shifts 0.9 on both axes. The frame spans 3 to 21 on
        // both axes.
        outlinePath.moveTo(20.1f, 3.0f);
        outlinePath.lineTo(3.9f, 3.0f);
        outlinePath.curveToRelative(-0.5f, 0.0f, -0.9f, 0.4f, -0.9f, 0.9f);
        outlinePath.verticalLineToRelative(16.2f);
        outlinePath.curveToRelative(0.0f, 0.4f, 0.4f, 0.9f, 0.9f, 0.9f);
        outlinePath.horizontalLineToRelative(16.2f);
        outlinePath.curveToRelative(0.4f, 0.0f, 0.9f, -0.5f, 0.9f, -0.9f);
        outlinePath.lineTo(21.0f, 3.9f);
        outlinePath.curveToRelative(0.0f, -0.5f, -0.5f, -0.9f, -0.9f, -0.9f);
        outlinePath.close();
        // The inner 5 to 19 square is traced in the opposite direction to the outer frame. It is
        // cut out under both the non-zero and even-odd rules, leaving a border 2 units wide.
        outlinePath.moveTo(19.0f, 19.0f);
        outlinePath.lineTo(5.0f, 19.0f);
        outlinePath.lineTo(5.0f, 5.0f);
        outlinePath.horizontalLineToRelative(14.0f);
        outlinePath.verticalLineToRelative(14.0f);
        outlinePath.close();
        // build() is called only after both paths have been added. Calling it earlier would leave
        // this outline out of the cached vector.
        ImageVector imageVector = ImageVector.Builder.d(builder, outlinePath.getNodes(), outlineFillType, "", outlineFill, 1.0f, null, 1.0f, 1.0f, outlineStrokeCap, outlineStrokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        _listAlt = imageVector;
        return imageVector;
    }

    @Deprecated(message = "Use the AutoMirrored version at Icons.AutoMirrored.TwoTone.ListAlt", replaceWith = @ReplaceWith(expression = "Icons.AutoMirrored.TwoTone.ListAlt", imports = {"androidx.compose.material.icons.automirrored.twotone.ListAlt"}))
    public static void getListAlt$annotations(Icons.TwoTone twoTone) {
    }
}
