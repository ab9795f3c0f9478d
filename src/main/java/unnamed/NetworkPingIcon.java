/*
 * Builds the vector named Rounded.NetworkPing on the first request and returns that same
 * ImageVector on every later call. The getter checks the static field first. On a miss it sets up
 * a 24 by 24 ImageVector.Builder and feeds a fixed sequence of coordinates into one PathBuilder.
 * It then passes those nodes and a SolidColor to the builder, builds the vector and stores it in
 * the field before returning it.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class NetworkPingIcon {
    /**
     * Null until the first build completes. Once it is set, the getter returns this value without
     * rebuilding, so assigning a different vector here changes what every later call gets.
     */
    public static ImageVector _networkPing;

    public static final ImageVector getNetworkPing(final Icons.Rounded $this$NetworkPing) {
        ImageVector cached = _networkPing;
        if (cached != null) {
            return cached;
        }
        // The two 24.0f viewport values place every coordinate given to the PathBuilder below in a
        // 24 by 24 space.
        final ImageVector.Builder builder = new ImageVector.Builder(
                "Rounded.NetworkPing",
                Dp.g(24.0f),
                Dp.g(24.0f),
                24.0f,
                24.0f,
                0L,
                0,
                false,
                96,
                null
        );
        final int path$iv = p9q.c();
        final SolidColor solidColor$iv = new SolidColor(Color.b.a(), null);
        final int strokeCap$iv = StrokeCap.b.a();
        final int strokeJoin$iv = StrokeJoin.b.a();
        // The calls that follow are order-dependent path data, so reordering them or editing any
        // number changes the drawn outline.
        final PathBuilder $this$asVector$iv = new PathBuilder();
        $this$asVector$iv.k(2.71f, 6.79f);
        $this$asVector$iv.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        $this$asVector$iv.i(10.5f, 16.0f);
        $this$asVector$iv.g(5.0f);
        $this$asVector$iv.e(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        $this$asVector$iv.p(0.45f, 1.0f, 1.0f, 1.0f);
        $this$asVector$iv.h(14.0f);
        $this$asVector$iv.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        $this$asVector$iv.p(-0.45f, -1.0f, -1.0f, -1.0f);
        $this$asVector$iv.h(-5.5f);
        $this$asVector$iv.j(5.15f, -5.15f);
        $this$asVector$iv.d(18.91f, 10.95f, 19.2f, 11.0f, 19.5f, 11.0f);
        $this$asVector$iv.e(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f);
        $this$asVector$iv.o(20.88f, 6.0f, 19.5f, 6.0f);
        $this$asVector$iv.o(17.0f, 7.12f, 17.0f, 8.5f);
        $this$asVector$iv.e(0.0f, 0.35f, 0.07f, 0.67f, 0.2f, 0.97f);
        $this$asVector$iv.j(-5.2f, 5.2f);
        $this$asVector$iv.i(4.12f, 6.79f);
        $this$asVector$iv.d(3.73f, 6.4f, 3.1f, 6.4f, 2.71f, 6.79f);
        $this$asVector$iv.c();
        // mask 14336 leaves the trim values at their defaults
        final ImageVector networkPing = ImageVector.Builder.d(
                builder,
                $this$asVector$iv.getNodes(),
                path$iv,
                "",
                solidColor$iv,
                1.0f,
                null,
                1.0f,
                1.0f,
                strokeCap$iv,
                strokeJoin$iv,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
        ).build();
        // The field is assigned only after build() returns, so if construction throws, the field
        // stays null and the next call starts over.
        _networkPing = networkPing;
        return networkPing;
    }
}
