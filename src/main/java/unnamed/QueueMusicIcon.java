/*
 * Builds the two-layer vector named TwoTone.QueueMusic once and caches it in a static field. The
 * first PathBuilder's nodes are passed with the shared builder to ImageVector.Builder.d using 0.3f
 * values. A second, separate PathBuilder's nodes are then passed the same way with 1.0f values,
 * and build() runs only after both, so the result holds both layers. A second method carries only
 * a deprecation that points callers to the AutoMirrored TwoTone icon.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.ReplaceWith;
import androidx.compose.material.icons.Icons;

public final class QueueMusicIcon {
    /**
     * Null until the first build completes; after that the getter returns the value without
     * touching a builder again.
     */
    public static ImageVector _queueMusic;

    public static final ImageVector getQueueMusic(final Icons.TwoTone $this$QueueMusic) {
        ImageVector cached = _queueMusic;
        if (cached != null) {
            return cached;
        }
        // This one builder receives both layers below, and calling build() on it only once, at the
        // end, keeps both layers in the same vector.
        final ImageVector.Builder builder = new ImageVector.Builder(
                "TwoTone.QueueMusic",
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
        $this$asVector$iv.k(16.0f, 17.0f);
        $this$asVector$iv.l(-1.0f, 0.0f);
        $this$asVector$iv.b(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f);
        $this$asVector$iv.b(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f);
        // translucent tone layer; mask 14336 leaves the trim values at their defaults
        ImageVector.Builder.d(
                builder,
                $this$asVector$iv.getNodes(),
                path$iv,
                "",
                solidColor$iv,
                0.3f,
                null,
                0.3f,
                1.0f,
                strokeCap$iv,
                strokeJoin$iv,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
        );
        // Fresh locals and a new PathBuilder keep the second layer's nodes separate from the first
        // layer's, which were already handed over above.
        final int path1$iv = p9q.c();
        final SolidColor solidColor1$iv = new SolidColor(Color.b.a(), null);
        final int strokeCap1$iv = StrokeCap.b.a();
        final int strokeJoin1$iv = StrokeJoin.b.a();
        final PathBuilder $this$asVector1$iv = new PathBuilder();
        // Four groups of calls, each ended by the same call, make up this opaque layer, and all of
        // them share one node list and one fill.
        $this$asVector1$iv.k(3.0f, 10.0f);
        $this$asVector1$iv.h(12.0f);
        $this$asVector1$iv.t(2.0f);
        $this$asVector1$iv.g(3.0f);
        $this$asVector1$iv.s(10.0f);
        $this$asVector1$iv.c();
        $this$asVector1$iv.k(3.0f, 14.0f);
        $this$asVector1$iv.h(8.0f);
        $this$asVector1$iv.t(2.0f);
        $this$asVector1$iv.g(3.0f);
        $this$asVector1$iv.s(14.0f);
        $this$asVector1$iv.c();
        $this$asVector1$iv.k(3.0f, 6.0f);
        $this$asVector1$iv.h(12.0f);
        $this$asVector1$iv.t(2.0f);
        $this$asVector1$iv.g(3.0f);
        $this$asVector1$iv.s(6.0f);
        $this$asVector1$iv.c();
        $this$asVector1$iv.k(17.0f, 14.18f);
        $this$asVector1$iv.d(16.69f, 14.07f, 16.35f, 14.0f, 16.0f, 14.0f);
        $this$asVector1$iv.e(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
        $this$asVector1$iv.p(1.34f, 3.0f, 3.0f, 3.0f);
        $this$asVector1$iv.p(3.0f, -1.34f, 3.0f, -3.0f);
        $this$asVector1$iv.s(8.0f);
        $this$asVector1$iv.h(3.0f);
        $this$asVector1$iv.s(6.0f);
        $this$asVector1$iv.h(-5.0f);
        $this$asVector1$iv.s(14.18f);
        $this$asVector1$iv.c();
        // The translucent path was passed first and this opaque one second; the chained build()
        // then turns the whole builder into the cached vector.
        final ImageVector queueMusic = ImageVector.Builder.d(
                builder,
                $this$asVector1$iv.getNodes(),
                path1$iv,
                "",
                solidColor1$iv,
                1.0f,
                null,
                1.0f,
                1.0f,
                strokeCap1$iv,
                strokeJoin1$iv,
                1.0f,
                0.0f,
                0.0f,
                0.0f,
                14336,
                null
        ).build();
        _queueMusic = queueMusic;
        return queueMusic;
    }

    /**
     * The body is empty and the method exists only to carry this deprecation. Its ReplaceWith
     * names the AutoMirrored TwoTone expression and its import, which tools can offer as a
     * replacement.
     */
    @Deprecated(
            message = "Use the AutoMirrored version at Icons.AutoMirrored.TwoTone.QueueMusic",
            replaceWith = @ReplaceWith(
                    expression = "Icons.AutoMirrored.TwoTone.QueueMusic",
                    imports = {"androidx.compose.material.icons.automirrored.twotone.QueueMusic"}
            )
    )
    public static void deprecatedQueueMusic(final Icons.TwoTone $this$QueueMusic) {
    }
}
