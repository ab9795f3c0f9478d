/*
 * Returns a lazily built 24 by 24 vector icon named "TwoTone.RingVolume" and caches it in
 * cachedIcon. The icon is assembled from two paths on one builder. The first path holds two small
 * shapes and is passed with 0.3f in two value positions where the second passes 1.0f. The second
 * path holds six command groups. Only the result of the second call is finished and cached.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class RingVolumeIcon {

    public static ImageVector cachedIcon;

    public static final ImageVector getRingVolume(Icons.TwoTone twoTone) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            cached.getClass();
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("TwoTone.RingVolume", DpFactory.g(24.0f), DpFactory.g(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = ImageVectorId.c();
        SolidColor fill = new SolidColor(ColorValue.b.a(), null);
        int strokeCap = StrokeCap.b.a();
        int strokeJoin = StrokeJoin.b.a();
        PathBuilder path = new PathBuilder();
        // First layer: two groups, each closed by c(), one near the lower right and one near the
        // lower left of the 24-unit viewport.
        path.k(18.6f, 17.22f);
        path.e(0.66f, 0.37f, 1.28f, 0.79f, 1.87f, 1.27f);
        path.j(1.07f, -1.07f);
        path.e(-0.91f, -0.75f, -1.9f, -1.38f, -2.94f, -1.9f);
        path.t(1.7f);
        path.c();
        path.k(3.53f, 18.5f);
        path.e(0.58f, -0.47f, 1.21f, -0.89f, 1.87f, -1.27f);
        path.t(-1.71f);
        path.e(-1.05f, 0.51f, -2.03f, 1.15f, -2.95f, 1.9f);
        path.j(1.08f, 1.08f);
        path.c();
        // Translucent background layer added to the same builder.
        ((ImageVector.Builder) null).d(builder, path.f(), fillType, "", fill, 0.3f, null, 0.3f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null);
        // The second layer gets its fill type, cap and join from the same calls again, and fill2
        // is a new SolidColor, so no object is shared with the first layer.
        int fillType2 = ImageVectorId.c();
        SolidColor fill2 = new SolidColor(ColorValue.b.a(), null);
        int strokeCap2 = StrokeCap.b.a();
        int strokeJoin2 = StrokeJoin.b.a();
        PathBuilder path2 = new PathBuilder();
        // The first of six groups starts at the centre point (12, 12); each group is ended by c().
        path2.k(12.0f, 12.0f);
        path2.d(7.46f, 12.0f, 3.34f, 13.78f, 0.29f, 16.67f);
        path2.e(-0.18f, 0.18f, -0.29f, 0.43f, -0.29f, 0.71f);
        path2.e(0.0f, 0.28f, 0.11f, 0.53f, 0.29f, 0.71f);
        path2.j(2.48f, 2.48f);
        path2.e(0.18f, 0.18f, 0.43f, 0.29f, 0.71f, 0.29f);
        path2.e(0.27f, 0.0f, 0.52f, -0.11f, 0.7f, -0.28f);
        path2.e(0.79f, -0.74f, 1.69f, -1.36f, 2.66f, -1.85f);
        path2.e(0.33f, -0.16f, 0.56f, -0.5f, 0.56f, -0.9f);
        path2.t(-3.1f);
        path2.e(1.45f, -0.48f, 3.0f, -0.73f, 4.6f, -0.73f);
        path2.e(1.6f, 0.0f, 3.15f, 0.25f, 4.6f, 0.72f);
        path2.t(3.1f);
        path2.e(0.0f, 0.39f, 0.23f, 0.74f, 0.56f, 0.9f);
        path2.e(0.98f, 0.49f, 1.87f, 1.12f, 2.66f, 1.85f);
        path2.e(0.18f, 0.18f, 0.43f, 0.28f, 0.7f, 0.28f);
        path2.e(0.28f, 0.0f, 0.53f, -0.11f, 0.71f, -0.29f);
        path2.j(2.48f, -2.48f);
        path2.e(0.18f, -0.18f, 0.29f, -0.43f, 0.29f, -0.71f);
        path2.e(0.0f, -0.27f, -0.11f, -0.52f, -0.29f, -0.7f);
        path2.d(20.66f, 13.78f, 16.54f, 12.0f, 12.0f, 12.0f);
        path2.c();
        path2.k(5.4f, 17.23f);
        path2.e(-0.66f, 0.37f, -1.29f, 0.8f, -1.87f, 1.27f);
        path2.j(-1.07f, -1.07f);
        path2.e(0.91f, -0.75f, 1.9f, -1.39f, 2.95f, -1.9f);
        path2.t(1.7f);
        path2.c();
        path2.k(20.47f, 18.49f);
        path2.e(-0.59f, -0.48f, -1.21f, -0.9f, -1.87f, -1.27f);
        path2.t(-1.7f);
        path2.e(1.04f, 0.51f, 2.03f, 1.15f, 2.94f, 1.9f);
        path2.j(-1.07f, 1.07f);
        path2.c();
        path2.k(16.19f, 8.4f);
        path2.j(1.41f, 1.41f);
        path2.p(3.45f, -3.52f, 3.56f, -3.55f);
        path2.j(-1.41f, -1.41f);
        path2.j(-3.56f, 3.55f);
        path2.c();
        path2.k(11.0f, 2.0f);
        path2.h(2.0f);
        path2.t(5.0f);
        path2.h(-2.0f);
        path2.c();
        path2.k(6.4f, 9.81f);
        path2.i(7.81f, 8.4f);
        path2.i(4.26f, 4.84f);
        path2.i(2.84f, 6.26f);
        path2.e(0.11f, 0.03f, 3.56f, 3.55f, 3.56f, 3.55f);
        path2.c();
        // Mask 14336 defaults the arguments in positions 11 to 13, as in the first layer's call.
        ImageVector icon = ((ImageVector.Builder) null).d(builder, path2.f(), fillType2, "", fill2, 1.0f, null, 1.0f, 1.0f, strokeCap2, strokeJoin2, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        cachedIcon = icon;
        icon.getClass();
        return icon;
    }
}
