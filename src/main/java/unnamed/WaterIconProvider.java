/*
 * Builds a 24 by 24 dp vector icon named "Sharp.Water" on the first call and caches it in a static
 * field. The path holds a tiny first subpath and three horizontal wavy bands drawn with cubic
 * curves, each 2 units thick, spanning about y 7 to 10, 11 to 14 and 15 to 18.
 */
package unnamed;


public final class WaterIconProvider {

   /**
    * Null until the first getWater call finishes; once set, getWater returns it directly.
    */
   public static ImageVector _water;

   public static final ImageVector getWater(Icons.Water icons) {
      ImageVector cached = _water;
      if (cached != null) {
         return cached;
      }
      ImageVector.Builder builder = new ImageVector.Builder("Sharp.Water", DpFactory.getDp(24.0f), DpFactory.getDp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
      int fillType = VectorDefaults.getDefaultFillType();
      SolidColor solidColor = new SolidColor(ColorValue.Companion.getDefault(), null);
      int strokeCap = StrokeCap.Companion.getDefault();
      int strokeJoin = StrokeJoin.Companion.getDefault();
      PathBuilder pathBuilder = new PathBuilder();
      // A sliver from (21.98, 14) to (22, 14) and back; it lies on one line and encloses no area.
      pathBuilder.moveTo(21.98f, 14.0f);
      pathBuilder.horizontalLineTo(22.0f);
      pathBuilder.horizontalLineTo(21.98f);
      pathBuilder.close();
      // Middle band: five curves step right 3.33 units each (the last 3.31) while swinging between
      // y 13 and 14, reaching x 21.98. The path then moves up 2 units and returns along a matching
      // wave to x 2 before dropping back to close.
      pathBuilder.moveTo(5.35f, 13.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.09f, -1.0f, 3.33f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.09f, -1.0f, 3.33f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.4f, 0.98f, 3.31f, 1.0f);
      pathBuilder.verticalLineToRelative(-2.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.09f, 1.0f, -3.33f, 1.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.09f, 1.0f, -3.33f, 1.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      pathBuilder.curveTo(3.38f, 11.0f, 3.24f, 12.0f, 2.0f, 12.0f);
      pathBuilder.verticalLineToRelative(2.0f);
      pathBuilder.curveTo(3.9f, 14.0f, 4.17f, 13.0f, 5.35f, 13.0f);
      pathBuilder.close();
      // Lower band, traced the other way: a wave leftward from (18.67, 15) to x 2 between y 15 and
      // 16, down 2, a wave rightward between y 17 and 18 to x 22, then up 2 to close.
      pathBuilder.moveTo(18.67f, 15.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.09f, 1.0f, -3.33f, 1.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.1f, 1.0f, -3.34f, 1.0f);
      pathBuilder.relativeCurveTo(-1.24f, 0.0f, -1.38f, -1.0f, -3.33f, -1.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.1f, 1.0f, -3.34f, 1.0f);
      pathBuilder.verticalLineToRelative(2.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.11f, -1.0f, 3.34f, -1.0f);
      pathBuilder.relativeCurveTo(1.24f, 0.0f, 1.38f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.1f, -1.0f, 3.34f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.94f, 0.0f, 2.09f, -1.0f, 3.33f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.verticalLineToRelative(-2.0f);
      pathBuilder.curveTo(20.76f, 16.0f, 20.62f, 15.0f, 18.67f, 15.0f);
      pathBuilder.close();
      pathBuilder.moveTo(5.35f, 9.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.09f, -1.0f, 3.33f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.42f, 1.0f, 3.33f, 1.0f);
      pathBuilder.relativeCurveTo(1.95f, 0.0f, 2.09f, -1.0f, 3.33f, -1.0f);
      pathBuilder.relativeCurveTo(1.19f, 0.0f, 1.4f, 0.98f, 3.31f, 1.0f);
      // Absolute where the middle band uses a relative step; from y 10 both move 2 units up, here
      // to y 8.
      pathBuilder.verticalLineTo(8.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      pathBuilder.relativeCurveTo(-1.95f, 0.0f, -2.09f, 1.0f, -3.33f, 1.0f);
      pathBuilder.relativeCurveTo(-1.19f, 0.0f, -1.42f, -1.0f, -3.33f, -1.0f);
      // The top band's return wave mixes absolute and relative curves with the same 1 unit swing,
      // ending at (2, 8) before dropping to y 10 and curving back to the start.
      pathBuilder.curveTo(10.04f, 7.0f, 9.9f, 8.0f, 8.66f, 8.0f);
      pathBuilder.curveTo(7.47f, 8.0f, 7.24f, 7.0f, 5.33f, 7.0f);
      pathBuilder.curveTo(3.38f, 7.0f, 3.24f, 8.0f, 2.0f, 8.0f);
      pathBuilder.verticalLineToRelative(2.0f);
      pathBuilder.curveTo(3.9f, 10.0f, 4.17f, 9.0f, 5.35f, 9.0f);
      pathBuilder.close();
      // All subpaths share one path, fill type and default-color brush, so they draw as a single
      // shape in one color.
      ImageVector imageVector = ImageVector.Builder
              .addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
      _water = imageVector;
      return imageVector;
   }
}
