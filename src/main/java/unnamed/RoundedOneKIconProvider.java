/*
 * Builds a 24 by 24 dp vector icon named "Rounded._1k" on the first call and caches it in a static
 * field, so later calls return the same ImageVector. The icon is one filled path of three subpaths
 * made of moves, lines, cubic curves and closes in viewport units.
 */
package unnamed;


public final class RoundedOneKIconProvider {

   /**
    * Null until the first get1K call finishes; once set, get1K returns it directly.
    */
   public static ImageVector _1k;

   public static final ImageVector get1K(Icons.RoundedOneK icons) {
      ImageVector cached = _1k;
      if (cached != null) {
         return cached;
      }
      // The 24 dp size matches the 24 by 24 viewport, so one path unit draws as one dp.
      ImageVector.Builder builder = new ImageVector.Builder("Rounded._1k", DpFactory.getDp(24.0f), DpFactory.getDp(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
      int fillType = VectorDefaults.getDefaultFillType();
      SolidColor solidColor = new SolidColor(ColorValue.Companion.getDefault(), null);
      int strokeCap = StrokeCap.Companion.getDefault();
      int strokeJoin = StrokeJoin.Companion.getDefault();
      PathBuilder pathBuilder = new PathBuilder();
      // First subpath: a square from (3,3) to (21,21) whose corners are rounded by curves of
      // radius 2.
      pathBuilder.moveTo(19.0f, 3.0f);
      pathBuilder.horizontalLineTo(5.0f);
      pathBuilder.curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f);
      pathBuilder.verticalLineToRelative(14.0f);
      pathBuilder.relativeCurveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
      pathBuilder.horizontalLineToRelative(14.0f);
      pathBuilder.relativeCurveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
      pathBuilder.verticalLineTo(5.0f);
      pathBuilder.curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f);
      pathBuilder.close();
      // Second subpath: a bar at x 8.5 to 10 running from y 9 to 15, with a tab out to x 7 between
      // y 9 and 10.5, its corners rounded by about 0.75.
      pathBuilder.moveTo(9.25f, 15.0f);
      pathBuilder.lineTo(9.25f, 15.0f);
      pathBuilder.relativeCurveTo(-0.41f, 0.0f, -0.75f, -0.34f, -0.75f, -0.75f);
      pathBuilder.verticalLineTo(10.5f);
      pathBuilder.horizontalLineTo(7.75f);
      pathBuilder.curveTo(7.34f, 10.5f, 7.0f, 10.16f, 7.0f, 9.75f);
      pathBuilder.verticalLineToRelative(0.0f);
      pathBuilder.curveTo(7.0f, 9.34f, 7.34f, 9.0f, 7.75f, 9.0f);
      pathBuilder.horizontalLineTo(9.0f);
      pathBuilder.relativeCurveTo(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
      pathBuilder.verticalLineToRelative(4.25f);
      pathBuilder.curveTo(10.0f, 14.66f, 9.66f, 15.0f, 9.25f, 15.0f);
      pathBuilder.close();
      // Third subpath, spanning x 12 to 16.5 and y 9 to 15: a stem at x 12 to 13.5 and two slanted
      // arms whose inner ends meet at (14.75, 12).
      pathBuilder.moveTo(15.59f, 15.0f);
      pathBuilder.lineTo(15.59f, 15.0f);
      pathBuilder.relativeCurveTo(-0.22f, 0.0f, -0.42f, -0.1f, -0.55f, -0.27f);
      pathBuilder.lineToRelative(-1.54f, -1.98f);
      pathBuilder.verticalLineToRelative(1.5f);
      pathBuilder.relativeCurveTo(0.0f, 0.41f, -0.34f, 0.75f, -0.75f, 0.75f);
      pathBuilder.horizontalLineToRelative(0.0f);
      pathBuilder.curveTo(12.34f, 15.0f, 12.0f, 14.66f, 12.0f, 14.25f);
      pathBuilder.verticalLineToRelative(-4.5f);
      pathBuilder.curveTo(12.0f, 9.34f, 12.34f, 9.0f, 12.75f, 9.0f);
      pathBuilder.horizontalLineToRelative(0.0f);
      pathBuilder.relativeCurveTo(0.41f, 0.0f, 0.75f, 0.34f, 0.75f, 0.75f);
      pathBuilder.verticalLineToRelative(1.5f);
      pathBuilder.lineToRelative(1.54f, -1.98f);
      pathBuilder.curveTo(15.17f, 9.1f, 15.38f, 9.0f, 15.59f, 9.0f);
      pathBuilder.horizontalLineToRelative(0.0f);
      pathBuilder.relativeCurveTo(0.58f, 0.0f, 0.91f, 0.66f, 0.56f, 1.12f);
      pathBuilder.lineTo(14.75f, 12.0f);
      pathBuilder.lineToRelative(1.41f, 1.88f);
      pathBuilder.curveTo(16.5f, 14.34f, 16.17f, 15.0f, 15.59f, 15.0f);
      pathBuilder.close();
      // All three subpaths go into one path with the default fill type and a solid brush of the
      // default color, so their winding directions decide which areas are filled.
      ImageVector imageVector = ImageVector.Builder
              .addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
      // Cached before returning, so the next call takes the early return.
      _1k = imageVector;
      return imageVector;
   }
}
