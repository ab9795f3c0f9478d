/*
 * Builds the vector icon named TwoTone.Light, 24 by 24 units, once and caches it in a static
 * field. It adds two paths to one builder: first a small tone shape drawn with two 0.3 values
 * where the outline passes 1.0, then the full outline. build() is called on the result of the
 * second addPath.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class LightIcon {
   public static VectorIcon _light;

   public static final VectorIcon getLight(Icons.TwoTone twoTone) {
      VectorIcon cached = _light;
      if (cached != null) {
         return cached;
      }
      VectorIcon.Builder builder = new VectorIcon.Builder("TwoTone.Light", DpUnits.dp(24.0F), DpUnits.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = PathFillRule.getDefault();
      ColorValue.Companion colors;
      SolidFill fill = new SolidFill((colors = ColorValue.Companion).getDefault(), null);
      StrokeCapStyle.Companion caps = StrokeCapStyle.Companion;
      int strokeCap = caps.getDefault();
      StrokeJoinStyle.Companion joins = StrokeJoinStyle.Companion;
      int strokeJoin = joins.getDefault();
      VectorPathBuilder path = new VectorPathBuilder();
      // Half disc of radius 2 centred at (12, 17), reaching down to (12, 19).
      path.moveTo(10.0F, 17.0F);
      path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
      path.reflectiveCurveToRelative(2.0F, -0.9F, 2.0F, -2.0F);
      path.horizontalLineToRelative(-2.0F);
      path.horizontalLineTo(10.0F);
      path.close();
      // translucent tone layer
      VectorIcon.Builder.addPath(builder, path.getNodes(), fillType, "", fill, 0.3F, null, 0.3F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
      int outlineFillType = PathFillRule.getDefault();
      SolidFill outlineFill = new SolidFill(colors.getDefault(), null);
      int outlineStrokeCap = caps.getDefault();
      int outlineStrokeJoin = joins.getDefault();
      VectorPathBuilder outline = new VectorPathBuilder();
      // Lamp outline: a stem from x 11 to 13 starting at y 3, a shade that curves out to x 3 and
      // 21 near y 15, and a bulb bottom that reaches y 21, since 17 + 4 = 21.
      outline.moveTo(13.0F, 6.06F);
      outline.verticalLineTo(3.0F);
      outline.horizontalLineToRelative(-2.0F);
      outline.verticalLineToRelative(3.06F);
      outline.curveToRelative(-4.5F, 0.5F, -8.0F, 4.31F, -8.0F, 8.93F);
      outline.curveTo(3.0F, 16.1F, 3.9F, 17.0F, 5.01F, 17.0F);
      outline.horizontalLineTo(8.0F);
      outline.curveToRelative(0.0F, 2.21F, 1.79F, 4.0F, 4.0F, 4.0F);
      outline.reflectiveCurveToRelative(4.0F, -1.79F, 4.0F, -4.0F);
      outline.horizontalLineToRelative(2.99F);
      outline.curveTo(20.1F, 17.0F, 21.0F, 16.1F, 21.0F, 14.99F);
      outline.curveTo(21.0F, 10.37F, 17.5F, 6.56F, 13.0F, 6.06F);
      outline.close();
      // Repeats the tone layer's half disc, between (10, 17), (14, 17) and (12, 19).
      outline.moveTo(12.0F, 19.0F);
      outline.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
      outline.horizontalLineToRelative(2.0F);
      outline.horizontalLineToRelative(2.0F);
      outline.curveTo(14.0F, 18.1F, 13.1F, 19.0F, 12.0F, 19.0F);
      outline.close();
      // Half disc of radius 7 centred at (12, 15), from (5, 15) up to (12, 8) and back down to
      // (19, 15).
      outline.moveTo(12.0F, 15.0F);
      outline.horizontalLineTo(5.0F);
      outline.curveToRelative(0.0F, -3.86F, 3.14F, -7.0F, 7.0F, -7.0F);
      outline.reflectiveCurveToRelative(7.0F, 3.14F, 7.0F, 7.0F);
      outline.horizontalLineTo(12.0F);
      outline.close();
      VectorIcon icon = VectorIcon.Builder.addPath(builder, outline.getNodes(), outlineFillType, "", outlineFill, 1.0F, null, 1.0F, 1.0F, outlineStrokeCap, outlineStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      _light = icon;
      return icon;
   }
}
