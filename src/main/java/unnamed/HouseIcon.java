/*
 * Builds the vector icon named Outlined.House, 24 by 24 units, on the first call and keeps it in a
 * static field for later calls. It adds two paths to the same builder, each with its own default
 * fill, cap and join, and calls build() only on the result of the second addPath.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class HouseIcon {
   public static VectorIcon _house;

   public static final VectorIcon getHouse(Icons.Outlined outlined) {
      VectorIcon cached = _house;
      if (cached != null) {
         return cached;
      }
      VectorIcon.Builder builder = new VectorIcon.Builder("Outlined.House", DpUnits.dp(24.0F), DpUnits.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = PathFillRule.getDefault();
      ColorValue.Companion colors;
      SolidFill fill = new SolidFill((colors = ColorValue.Companion).getDefault(), null);
      StrokeCapStyle.Companion caps = StrokeCapStyle.Companion;
      int strokeCap = caps.getDefault();
      StrokeJoinStyle.Companion joins = StrokeJoinStyle.Companion;
      int strokeJoin = joins.getDefault();
      VectorPathBuilder path = new VectorPathBuilder();
      // Outer outline with a chimney from x 16 to 19 ending at y 6.6 (4 + 2.6), a roof peak at
      // (12, 3), eaves at x 2 and 22 on y 12, walls down to y 20, and a gap from x 11 to 13 below
      // y 14.
      path.moveTo(19.0F, 9.3F);
      path.verticalLineTo(4.0F);
      path.horizontalLineToRelative(-3.0F);
      path.verticalLineToRelative(2.6F);
      path.lineTo(12.0F, 3.0F);
      path.lineTo(2.0F, 12.0F);
      path.horizontalLineToRelative(3.0F);
      path.verticalLineToRelative(8.0F);
      path.horizontalLineToRelative(6.0F);
      path.verticalLineToRelative(-6.0F);
      path.horizontalLineToRelative(2.0F);
      path.verticalLineToRelative(6.0F);
      path.horizontalLineToRelative(6.0F);
      path.verticalLineToRelative(-8.0F);
      path.horizontalLineToRelative(3.0F);
      path.lineTo(19.0F, 9.3F);
      path.close();
      // Inner subpath: walls at x 7 and 17 rise 7.81 to y 10.19, roof lines meet at (12, 5.69),
      // and an opening runs from x 9 to 15 down to y 18.
      path.moveTo(17.0F, 18.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(-6.0F);
      path.horizontalLineTo(9.0F);
      path.verticalLineToRelative(6.0F);
      path.horizontalLineTo(7.0F);
      path.verticalLineToRelative(-7.81F);
      path.lineToRelative(5.0F, -4.5F);
      path.lineToRelative(5.0F, 4.5F);
      path.verticalLineTo(18.0F);
      path.close();
      VectorIcon.Builder.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null);
      int doorFillType = PathFillRule.getDefault();
      SolidFill doorFill = new SolidFill(colors.getDefault(), null);
      int doorStrokeCap = caps.getDefault();
      int doorStrokeJoin = joins.getDefault();
      VectorPathBuilder doorPath = new VectorPathBuilder();
      // Half disc of radius 2 centred at (12, 10); the relative curve reaches (12, 8) and the
      // reflected curve returns to (10, 10).
      doorPath.moveTo(10.0F, 10.0F);
      doorPath.horizontalLineToRelative(4.0F);
      doorPath.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
      doorPath.reflectiveCurveTo(10.0F, 8.9F, 10.0F, 10.0F);
      doorPath.close();
      VectorIcon icon = VectorIcon.Builder.addPath(builder, doorPath.getNodes(), doorFillType, "", doorFill, 1.0F, null, 1.0F, 1.0F, doorStrokeCap, doorStrokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      _house = icon;
      return icon;
   }
}
