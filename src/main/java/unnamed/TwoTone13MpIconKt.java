/*
 * Builds a 24 by 24 two-tone vector on first use and caches it in a static field, so later calls
 * return that instance. Nine black paths go into one builder in order: a 0.3-alpha inner square
 * with glyph-shaped holes, opaque outlines of a 1, a 3, an M and a P, some 0.3-alpha fills, and
 * last an opaque rounded frame. Every path uses the same black brush, so the two tones come only
 * from the fill alpha.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public final class TwoTone13MpIconKt {
    /**
     * Null until the first build finishes, then the shared result.
     */
    public static ImageVector twoTone13MpIcon;
    
    public static final ImageVector getTwoTone13MpIcon(Icons.TwoTone twoTone) {
        ImageVector cached = twoTone13MpIcon;
        if (cached != null) {
            return cached;
        }

        // 24 dp default size over a 24-unit viewport, so one path unit equals one dp at default
        // size.
        ImageVector.Builder builder = new ImageVector.Builder(
            "TwoTone._13mp", 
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

        // Translucent background layer
        int fillType1 = VectorKt.getDefaultFillType();
        SolidColor fillBrush1 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap1 = StrokeCap.Companion.getButt();
        int strokeJoin1 = StrokeJoin.Companion.getBevel();
        
        // First subpath is the 14 by 14 square from (5, 5) to (19, 19), the area inside the frame
        // drawn last.
        PathBuilder pathBuilder1 = new PathBuilder();
        pathBuilder1.moveTo(5.0F, 19.0F);
        pathBuilder1.horizontalLineToRelative(14.0F);
        pathBuilder1.verticalLineTo(5.0F);
        pathBuilder1.horizontalLineTo(5.0F);
        pathBuilder1.verticalLineTo(19.0F);
        pathBuilder1.close();
        // The following subpaths outline the P, the 3, the 1 and the M, wound opposite to the
        // square. The 1, for example, has a shoelace sum of +22.5 against -392 for the square, so
        // the non-zero rule cuts these shapes out and the light tone stays off the glyphs.
        pathBuilder1.moveTo(18.0F, 13.5F);
        pathBuilder1.verticalLineTo(16.0F);
        pathBuilder1.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        pathBuilder1.horizontalLineToRelative(-2.0F);
        pathBuilder1.verticalLineToRelative(1.5F);
        pathBuilder1.horizontalLineToRelative(-1.5F);
        pathBuilder1.verticalLineToRelative(-6.0F);
        pathBuilder1.horizontalLineTo(17.0F);
        pathBuilder1.curveTo(17.55F, 12.5F, 18.0F, 12.95F, 18.0F, 13.5F);
        pathBuilder1.close();
        pathBuilder1.moveTo(12.0F, 10.0F);
        pathBuilder1.horizontalLineToRelative(3.0F);
        pathBuilder1.verticalLineTo(9.0F);
        pathBuilder1.horizontalLineToRelative(-2.0F);
        pathBuilder1.verticalLineTo(8.0F);
        pathBuilder1.horizontalLineToRelative(2.0F);
        pathBuilder1.verticalLineTo(7.0F);
        pathBuilder1.horizontalLineToRelative(-3.0F);
        pathBuilder1.verticalLineTo(5.5F);
        pathBuilder1.horizontalLineToRelative(3.5F);
        pathBuilder1.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        pathBuilder1.verticalLineToRelative(4.0F);
        pathBuilder1.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
        pathBuilder1.horizontalLineTo(12.0F);
        pathBuilder1.verticalLineTo(10.0F);
        pathBuilder1.close();
        pathBuilder1.moveTo(7.0F, 5.5F);
        pathBuilder1.horizontalLineToRelative(3.0F);
        pathBuilder1.verticalLineToRelative(6.0F);
        pathBuilder1.horizontalLineTo(8.5F);
        pathBuilder1.verticalLineTo(7.0F);
        pathBuilder1.horizontalLineTo(7.0F);
        pathBuilder1.verticalLineTo(5.5F);
        pathBuilder1.close();
        pathBuilder1.moveTo(6.0F, 13.5F);
        pathBuilder1.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
        pathBuilder1.horizontalLineToRelative(4.5F);
        pathBuilder1.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
        pathBuilder1.verticalLineToRelative(5.0F);
        pathBuilder1.horizontalLineTo(11.0F);
        pathBuilder1.verticalLineTo(14.0F);
        pathBuilder1.horizontalLineToRelative(-1.0F);
        pathBuilder1.verticalLineToRelative(3.0F);
        pathBuilder1.horizontalLineTo(8.5F);
        pathBuilder1.verticalLineToRelative(-3.0F);
        pathBuilder1.horizontalLineToRelative(-1.0F);
        pathBuilder1.verticalLineToRelative(4.5F);
        pathBuilder1.horizontalLineTo(6.0F);
        pathBuilder1.verticalLineTo(13.5F);
        pathBuilder1.close();
        
        // Fill alpha 0.3 makes this the light tone; the stroke brush is null, so no outline is
        // drawn, as in every path here.
        ImageVector.Builder.addPath$default(builder, pathBuilder1.getNodes(), fillType1, "", fillBrush1,
            0.3F, null, 0.3F, 1.0F, strokeCap1, strokeJoin1, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType2 = VectorKt.getDefaultFillType();
        SolidColor fillBrush2 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap2 = StrokeCap.Companion.getButt();
        int strokeJoin2 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder2 = new PathBuilder();
        // The 1: a stem 1.5 units wide from y 5.5 to 11.5, with a 1.5 by 1.5 flag reaching left to
        // x 7.
        pathBuilder2.moveTo(8.5F, 11.5F);
        pathBuilder2.lineToRelative(1.5F, 0.0F);
        pathBuilder2.lineToRelative(0.0F, -6.0F);
        pathBuilder2.lineToRelative(-3.0F, 0.0F);
        pathBuilder2.lineToRelative(0.0F, 1.5F);
        pathBuilder2.lineToRelative(1.5F, 0.0F);
        pathBuilder2.close();
        
        // Alpha 1.0 paints the 1 solid inside the hole the background left for it.
        ImageVector.Builder.addPath$default(builder, pathBuilder2.getNodes(), fillType2, "", fillBrush2,
            1.0F, null, 1.0F, 1.0F, strokeCap2, strokeJoin2, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType3 = VectorKt.getDefaultFillType();
        SolidColor fillBrush3 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap3 = StrokeCap.Companion.getButt();
        int strokeJoin3 = StrokeJoin.Companion.getBevel();
        
        // Same outline as the path before, added again at alpha 0.3 on top of it.
        PathBuilder pathBuilder3 = new PathBuilder();
        pathBuilder3.moveTo(8.5F, 11.5F);
        pathBuilder3.lineToRelative(1.5F, 0.0F);
        pathBuilder3.lineToRelative(0.0F, -6.0F);
        pathBuilder3.lineToRelative(-3.0F, 0.0F);
        pathBuilder3.lineToRelative(0.0F, 1.5F);
        pathBuilder3.lineToRelative(1.5F, 0.0F);
        pathBuilder3.close();
        
        ImageVector.Builder.addPath$default(builder, pathBuilder3.getNodes(), fillType3, "", fillBrush3,
            0.3F, null, 0.3F, 1.0F, strokeCap3, strokeJoin3, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType4 = VectorKt.getDefaultFillType();
        SolidColor fillBrush4 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap4 = StrokeCap.Companion.getButt();
        int strokeJoin4 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder4 = new PathBuilder();
        // The 3: bars at y 5.5 to 7, 8 to 9 and 10 to 11.5, joined along the right side between x
        // 15 and 16.5, with outer corners rounded over one unit.
        pathBuilder4.moveTo(16.5F, 10.5F);
        pathBuilder4.verticalLineToRelative(-4.0F);
        pathBuilder4.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        pathBuilder4.horizontalLineTo(12.0F);
        pathBuilder4.verticalLineTo(7.0F);
        pathBuilder4.horizontalLineToRelative(3.0F);
        pathBuilder4.verticalLineToRelative(1.0F);
        pathBuilder4.horizontalLineToRelative(-2.0F);
        pathBuilder4.verticalLineToRelative(1.0F);
        pathBuilder4.horizontalLineToRelative(2.0F);
        pathBuilder4.verticalLineToRelative(1.0F);
        pathBuilder4.horizontalLineToRelative(-3.0F);
        pathBuilder4.verticalLineToRelative(1.5F);
        pathBuilder4.horizontalLineToRelative(3.5F);
        pathBuilder4.curveTo(16.05F, 11.5F, 16.5F, 11.05F, 16.5F, 10.5F);
        pathBuilder4.close();
        
        ImageVector.Builder.addPath$default(builder, pathBuilder4.getNodes(), fillType4, "", fillBrush4,
            1.0F, null, 1.0F, 1.0F, strokeCap4, strokeJoin4, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType5 = VectorKt.getDefaultFillType();
        SolidColor fillBrush5 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap5 = StrokeCap.Companion.getButt();
        int strokeJoin5 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder5 = new PathBuilder();
        pathBuilder5.moveTo(16.5F, 10.5F);
        pathBuilder5.verticalLineToRelative(-4.0F);
        pathBuilder5.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        pathBuilder5.horizontalLineTo(12.0F);
        pathBuilder5.verticalLineTo(7.0F);
        pathBuilder5.horizontalLineToRelative(3.0F);
        pathBuilder5.verticalLineToRelative(1.0F);
        pathBuilder5.horizontalLineToRelative(-2.0F);
        pathBuilder5.verticalLineToRelative(1.0F);
        pathBuilder5.horizontalLineToRelative(2.0F);
        pathBuilder5.verticalLineToRelative(1.0F);
        pathBuilder5.horizontalLineToRelative(-3.0F);
        pathBuilder5.verticalLineToRelative(1.5F);
        pathBuilder5.horizontalLineToRelative(3.5F);
        pathBuilder5.curveTo(16.05F, 11.5F, 16.5F, 11.05F, 16.5F, 10.5F);
        pathBuilder5.close();
        
        // The 3 again, at alpha 0.3.
        ImageVector.Builder.addPath$default(builder, pathBuilder5.getNodes(), fillType5, "", fillBrush5,
            0.3F, null, 0.3F, 1.0F, strokeCap5, strokeJoin5, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType6 = VectorKt.getDefaultFillType();
        SolidColor fillBrush6 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap6 = StrokeCap.Companion.getButt();
        int strokeJoin6 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder6 = new PathBuilder();
        // 1.5 by 1.5 square at (15, 14), the P's counter. It is filled at 0.3 because the
        // background's P-shaped hole covered this area too, and this puts it back in the light
        // tone.
        pathBuilder6.moveTo(15.0F, 14.0F);
        pathBuilder6.horizontalLineToRelative(1.5F);
        pathBuilder6.verticalLineToRelative(1.5F);
        pathBuilder6.horizontalLineToRelative(-1.5F);
        pathBuilder6.close();
        
        ImageVector.Builder.addPath$default(builder, pathBuilder6.getNodes(), fillType6, "", fillBrush6,
            0.3F, null, 0.3F, 1.0F, strokeCap6, strokeJoin6, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType7 = VectorKt.getDefaultFillType();
        SolidColor fillBrush7 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap7 = StrokeCap.Companion.getButt();
        int strokeJoin7 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder7 = new PathBuilder();
        // The M: a top bar over x 6 to 12.5 from y 12.5 to 14 with rounded outer corners, outer
        // legs 1.5 wide reaching y 18.5, and a middle leg from x 8.5 to 10 ending at y 17.
        pathBuilder7.moveTo(7.5F, 14.0F);
        pathBuilder7.horizontalLineToRelative(1.0F);
        pathBuilder7.verticalLineToRelative(3.0F);
        pathBuilder7.horizontalLineTo(10.0F);
        pathBuilder7.verticalLineToRelative(-3.0F);
        pathBuilder7.horizontalLineToRelative(1.0F);
        pathBuilder7.verticalLineToRelative(4.5F);
        pathBuilder7.horizontalLineToRelative(1.5F);
        pathBuilder7.verticalLineToRelative(-5.0F);
        pathBuilder7.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        pathBuilder7.horizontalLineTo(7.0F);
        pathBuilder7.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        pathBuilder7.verticalLineToRelative(5.0F);
        pathBuilder7.horizontalLineToRelative(1.5F);
        pathBuilder7.verticalLineTo(14.0F);
        pathBuilder7.close();
        
        // Opaque, like the 1 and the first 3.
        ImageVector.Builder.addPath$default(builder, pathBuilder7.getNodes(), fillType7, "", fillBrush7,
            1.0F, null, 1.0F, 1.0F, strokeCap7, strokeJoin7, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType8 = VectorKt.getDefaultFillType();
        SolidColor fillBrush8 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap8 = StrokeCap.Companion.getButt();
        int strokeJoin8 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder8 = new PathBuilder();
        // The P: a stem from x 13.5 to 15 running down to y 18.5, with a bowl out to x 18 between
        // y 12.5 and 17. The second subpath winds the other way and becomes the counter hole that
        // the earlier 0.3-alpha square fills.
        pathBuilder8.moveTo(13.5F, 18.5F);
        pathBuilder8.horizontalLineTo(15.0F);
        pathBuilder8.verticalLineTo(17.0F);
        pathBuilder8.horizontalLineToRelative(2.0F);
        pathBuilder8.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        pathBuilder8.verticalLineToRelative(-2.5F);
        pathBuilder8.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        pathBuilder8.horizontalLineToRelative(-3.5F);
        pathBuilder8.verticalLineTo(18.5F);
        pathBuilder8.close();
        pathBuilder8.moveTo(15.0F, 14.0F);
        pathBuilder8.horizontalLineToRelative(1.5F);
        pathBuilder8.verticalLineToRelative(1.5F);
        pathBuilder8.horizontalLineTo(15.0F);
        pathBuilder8.verticalLineTo(14.0F);
        pathBuilder8.close();
        
        ImageVector.Builder.addPath$default(builder, pathBuilder8.getNodes(), fillType8, "", fillBrush8,
            1.0F, null, 1.0F, 1.0F, strokeCap8, strokeJoin8, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);

        int fillType9 = VectorKt.getDefaultFillType();
        SolidColor fillBrush9 = new SolidColor(Color.Companion.getBlack(), null);
        int strokeCap9 = StrokeCap.Companion.getButt();
        int strokeJoin9 = StrokeJoin.Companion.getBevel();
        
        PathBuilder pathBuilder9 = new PathBuilder();
        // The frame: an outer square from 3 to 21 with corners rounded over 2 units, and an inner
        // square from 5 to 19 wound the other way, which leaves a ring 2 units wide around the
        // background.
        pathBuilder9.moveTo(19.0F, 3.0F);
        pathBuilder9.horizontalLineTo(5.0F);
        pathBuilder9.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
        pathBuilder9.verticalLineToRelative(14.0F);
        pathBuilder9.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathBuilder9.horizontalLineToRelative(14.0F);
        pathBuilder9.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathBuilder9.verticalLineTo(5.0F);
        pathBuilder9.curveTo(21.0F, 3.9F, 20.1F, 3.0F, 19.0F, 3.0F);
        pathBuilder9.close();
        pathBuilder9.moveTo(19.0F, 19.0F);
        pathBuilder9.horizontalLineTo(5.0F);
        pathBuilder9.verticalLineTo(5.0F);
        pathBuilder9.horizontalLineToRelative(14.0F);
        pathBuilder9.verticalLineTo(19.0F);
        pathBuilder9.close();
        
        // build() runs only after all nine paths are added, and the result is stored before
        // returning so later calls take the cached branch.
        ImageVector result = ImageVector.Builder.addPath$default(builder, pathBuilder9.getNodes(), fillType9, "", fillBrush9,
            1.0F, null, 1.0F, 1.0F, strokeCap9, strokeJoin9, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
        twoTone13MpIcon = result;
        return result;
    }
}
