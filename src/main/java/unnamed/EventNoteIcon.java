/*
 * Builds the vector icon named Sharp.EventNote, 24 by 24 units, once and caches it in a static
 * field; all four subpaths go through one addPath call. The empty annotations method carries the
 * deprecation notice that points callers to the auto-mirrored icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class EventNoteIcon {
   public static VectorIcon _eventNote;

   public static final VectorIcon getEventNote(Icons.Sharp sharp) {
      VectorIcon cached = _eventNote;
      if (cached != null) {
         return cached;
      }
      VectorIcon.Builder builder = new VectorIcon.Builder("Sharp.EventNote", DpUnits.dp(24.0F), DpUnits.dp(24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
      int fillType = PathFillRule.getDefault();
      SolidFill fill = new SolidFill(ColorValue.Companion.getDefault(), null);
      int strokeCap = StrokeCapStyle.Companion.getDefault();
      int strokeJoin = StrokeJoinStyle.Companion.getDefault();
      VectorPathBuilder path = new VectorPathBuilder();
      // Upper text bar from x 7 to 17 and y 10 to 12.
      path.moveTo(17.0F, 10.0F);
      path.lineTo(7.0F, 10.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(10.0F);
      path.verticalLineToRelative(-2.0F);
      path.close();
      // Outer frame from x 3 to 21 and y 3 to 21, with two tabs that rise to y 1 at x 6 to 8 and
      // at x 16 to 18.
      path.moveTo(21.0F, 3.0F);
      path.horizontalLineToRelative(-3.0F);
      path.lineTo(18.0F, 1.0F);
      path.horizontalLineToRelative(-2.0F);
      path.verticalLineToRelative(2.0F);
      path.lineTo(8.0F, 3.0F);
      path.lineTo(8.0F, 1.0F);
      path.lineTo(6.0F, 1.0F);
      path.verticalLineToRelative(2.0F);
      path.lineTo(3.0F, 3.0F);
      path.verticalLineToRelative(18.0F);
      path.horizontalLineToRelative(18.0F);
      path.lineTo(21.0F, 3.0F);
      path.close();
      // Inner page from x 5 to 19 and y 8 to 19, inside the frame.
      path.moveTo(19.0F, 19.0F);
      path.lineTo(5.0F, 19.0F);
      path.lineTo(5.0F, 8.0F);
      path.horizontalLineToRelative(14.0F);
      path.verticalLineToRelative(11.0F);
      path.close();
      // Shorter lower bar from x 7 to 14 and y 14 to 16.
      path.moveTo(14.0F, 14.0F);
      path.lineTo(7.0F, 14.0F);
      path.verticalLineToRelative(2.0F);
      path.horizontalLineToRelative(7.0F);
      path.verticalLineToRelative(-2.0F);
      path.close();
      VectorIcon icon = VectorIcon.Builder.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
      _eventNote = icon;
      return icon;
   }

   @kotlin.Deprecated(
      message = "Use the AutoMirrored version at Icons.AutoMirrored.Sharp.EventNote",
      replaceWith = @kotlin.ReplaceWith(
      expression = "Icons.AutoMirrored.Sharp.EventNote",
      imports = "androidx.compose.material.icons.automirrored.sharp.EventNote"
   )
   )
   public static void eventNote$annotations(Icons.Sharp sharp) {
   }
}
