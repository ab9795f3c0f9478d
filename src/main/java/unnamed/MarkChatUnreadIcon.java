/*
 * Builds the vector icon named Rounded.MarkChatUnread, 24 by 24 units, once and caches it in a
 * static field; both subpaths go through one addPath call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class MarkChatUnreadIcon {
   public static VectorIcon _markChatUnread;

   public static final VectorIcon getMarkChatUnread(Icons.Rounded rounded) {
      VectorIcon cached = _markChatUnread;
      if (cached != null) {
         return cached;
      }
      VectorIcon.Builder builder = new VectorIcon.Builder("Rounded.MarkChatUnread", DpUnits.dp(24.0F), DpUnits.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = PathFillRule.getDefault();
      SolidFill fill = new SolidFill(ColorValue.Companion.getDefault(), null);
      int strokeCap = StrokeCapStyle.Companion.getDefault();
      int strokeJoin = StrokeJoinStyle.Companion.getDefault();
      VectorPathBuilder path = new VectorPathBuilder();
      // Speech bubble from x 2 to 22 and y 2 to 18, with a tail ending at (2, 22). Its top-right
      // corner is replaced by a curve around the dot, running from (14.1, 2) through (19, 8) to
      // (22, 6.98).
      path.moveTo(22.0F, 6.98F);
      path.verticalLineTo(16.0F);
      path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
      path.horizontalLineTo(6.0F);
      path.lineToRelative(-4.0F, 4.0F);
      path.verticalLineTo(4.0F);
      path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
      path.horizontalLineToRelative(10.1F);
      path.curveTo(14.04F, 2.32F, 14.0F, 2.66F, 14.0F, 3.0F);
      path.curveToRelative(0.0F, 2.76F, 2.24F, 5.0F, 5.0F, 5.0F);
      path.curveTo(20.13F, 8.0F, 21.16F, 7.61F, 22.0F, 6.98F);
      path.close();
      // Dot: a circle of radius 3 centred at (19, 3), through (19, 6), (22, 3), (19, 0) and (16,
      // 3).
      path.moveTo(16.0F, 3.0F);
      path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
      path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
      path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
      path.reflectiveCurveTo(16.0F, 1.34F, 16.0F, 3.0F);
      path.close();
      VectorIcon icon = VectorIcon.Builder.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      _markChatUnread = icon;
      return icon;
   }
}
