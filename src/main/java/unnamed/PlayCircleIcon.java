/*
 * Builds the vector named Rounded.PlayCircle lazily and caches it in a static field, so only the
 * first call does the drawing work. On a miss it sets up a 24 by 24 builder and records two groups
 * of path calls on one PathBuilder, each group ending with the same call. It then adds those nodes
 * with a SolidColor and builds the result.
 */
package unnamed;

import androidx.compose.material.icons.Icons;

public final class PlayCircleIcon {
    /**
     * Cache for the built vector; the getter returns any non-null value here as it is.
     */
    public static ImageVector _playCircle;

    public static final ImageVector getPlayCircle(final Icons.Rounded $this$PlayCircle) {
        ImageVector cached = _playCircle;
        if (cached != null) {
            return cached;
        }
        final ImageVector.Builder builder = new ImageVector.Builder(
                "Rounded.PlayCircle",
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
        final PathBuilder $this$asVector$iv = new PathBuilder();
        $this$asVector$iv.k(12.0f, 2.0f);
        $this$asVector$iv.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        $this$asVector$iv.p(4.48f, 10.0f, 10.0f, 10.0f);
        $this$asVector$iv.p(10.0f, -4.48f, 10.0f, -10.0f);
        $this$asVector$iv.o(17.52f, 2.0f, 12.0f, 2.0f);
        $this$asVector$iv.c();
        // A second group starts on the same PathBuilder, so its nodes join the first group's in a
        // single node list filled with the same color.
        $this$asVector$iv.k(9.5f, 14.67f);
        $this$asVector$iv.s(9.33f);
        $this$asVector$iv.e(0.0f, -0.79f, 0.88f, -1.27f, 1.54f, -0.84f);
        $this$asVector$iv.j(4.15f, 2.67f);
        $this$asVector$iv.e(0.61f, 0.39f, 0.61f, 1.29f, 0.0f, 1.68f);
        $this$asVector$iv.j(-4.15f, 2.67f);
        $this$asVector$iv.d(10.38f, 15.94f, 9.5f, 15.46f, 9.5f, 14.67f);
        $this$asVector$iv.c();
        // mask 14336 leaves the trim values at their defaults
        final ImageVector playCircle = ImageVector.Builder.d(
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
        // The vector is cached only after build() completes, so a failed build leaves the next
        // call to try again.
        _playCircle = playCircle;
        return playCircle;
    }
}
