/*
 * Builds the vector icon named Filled.CarRepair, 24 by 24 units, on the first call and caches it
 * in a static field, so later calls return that same instance. Default fill, cap and join settings
 * are fetched first. Five closed subpaths are then traced in viewport units and added through a
 * single addPath call, whose result is built and stored.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class CarRepairIcon {
   public static VectorIcon _carRepair;

   public static final VectorIcon getCarRepair(Icons.Filled filled) {
      // A non-null cached value skips the whole build; the field is assigned only after build()
      // returns.
      VectorIcon cached = _carRepair;
      if (cached != null) {
         return cached;
      }
      VectorIcon.Builder builder = new VectorIcon.Builder("Filled.CarRepair", DpUnits.dp(24.0F), DpUnits.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = PathFillRule.getDefault();
      SolidFill fill = new SolidFill(ColorValue.Companion.getDefault(), null);
      int strokeCap = StrokeCapStyle.Companion.getDefault();
      int strokeJoin = StrokeJoinStyle.Companion.getDefault();
      VectorPathBuilder path = new VectorPathBuilder();
      // Circle of radius 1.22 centred at (16.22, 10.78), passing through (17.44, 10.78), (16.22,
      // 9.56) and (15, 10.78) before returning to the start.
      path.moveTo(16.22F, 12.0F);
      path.curveToRelative(0.68F, 0.0F, 1.22F, -0.54F, 1.22F, -1.22F);
      path.curveToRelative(0.0F, -0.67F, -0.54F, -1.22F, -1.22F, -1.22F);
      path.reflectiveCurveTo(15.0F, 10.11F, 15.0F, 10.78F);
      path.curveTo(15.0F, 11.46F, 15.55F, 12.0F, 16.22F, 12.0F);
      path.close();
      // Matching circle of the same radius centred at (7.78, 10.78), through (7.78, 12), (9,
      // 10.78) and (7.78, 9.56).
      path.moveTo(6.56F, 10.78F);
      path.curveToRelative(0.0F, 0.67F, 0.54F, 1.22F, 1.22F, 1.22F);
      path.reflectiveCurveTo(9.0F, 11.46F, 9.0F, 10.78F);
      path.curveToRelative(0.0F, -0.67F, -0.54F, -1.22F, -1.22F, -1.22F);
      path.reflectiveCurveTo(6.56F, 10.11F, 6.56F, 10.78F);
      path.close();
      // Trapezoid whose top edge runs from x 7.61 to 16.38 at y 4 and whose bottom edge runs from
      // 6.28 to 17.71 at y 8; 6.28 + 11.43 = 17.71 and 17.71 - 1.33 = 16.38.
      path.moveTo(7.61F, 4.0F);
      path.lineTo(6.28F, 8.0F);
      path.horizontalLineToRelative(11.43F);
      path.lineToRelative(-1.33F, -4.0F);
      path.horizontalLineTo(7.61F);
      path.close();
      // Outer body from x 5 to 19 and y 3 to 16, enclosing the two circles and the trapezoid. The
      // sides end at 8.69 + 6.5 = 15.19, and the edge along y 14 from x 17 to 7 leaves two feet,
      // each 2 units wide.
      path.moveTo(16.28F, 3.0F);
      path.curveToRelative(0.0F, 0.0F, 0.54F, 0.01F, 0.92F, 0.54F);
      path.curveToRelative(0.02F, 0.02F, 0.03F, 0.04F, 0.05F, 0.07F);
      path.curveToRelative(0.07F, 0.11F, 0.14F, 0.24F, 0.19F, 0.4F);
      path.curveTo(17.66F, 4.66F, 19.0F, 8.69F, 19.0F, 8.69F);
      path.verticalLineToRelative(6.5F);
      path.curveToRelative(0.0F, 0.45F, -0.35F, 0.81F, -0.78F, 0.81F);
      path.horizontalLineToRelative(-0.44F);
      path.curveTo(17.35F, 16.0F, 17.0F, 15.64F, 17.0F, 15.19F);
      path.verticalLineTo(14.0F);
      path.horizontalLineTo(7.0F);
      path.verticalLineToRelative(1.19F);
      path.curveTo(7.0F, 15.64F, 6.65F, 16.0F, 6.22F, 16.0F);
      path.horizontalLineTo(5.78F);
      path.curveTo(5.35F, 16.0F, 5.0F, 15.64F, 5.0F, 15.19F);
      path.verticalLineToRelative(-6.5F);
      path.curveToRelative(0.0F, 0.0F, 1.34F, -4.02F, 1.55F, -4.69F);
      path.curveToRelative(0.05F, -0.16F, 0.12F, -0.28F, 0.19F, -0.4F);
      path.curveTo(6.77F, 3.58F, 6.78F, 3.56F, 6.8F, 3.54F);
      path.curveTo(7.18F, 3.01F, 7.72F, 3.0F, 7.72F, 3.0F);
      path.horizontalLineTo(16.28F);
      path.close();
      // Base bar from x 4 to 20 between y 17.01 and 19, with a post from x 11 to 13 that reaches
      // down to y 22.
      path.moveTo(4.0F, 17.01F);
      path.horizontalLineToRelative(16.0F);
      path.verticalLineTo(19.0F);
      path.horizontalLineToRelative(-7.0F);
      path.verticalLineToRelative(3.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(-3.0F);
      path.horizontalLineTo(4.0F);
      path.verticalLineTo(17.01F);
      path.close();
      VectorIcon icon = VectorIcon.Builder.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      _carRepair = icon;
      return icon;
   }
}
