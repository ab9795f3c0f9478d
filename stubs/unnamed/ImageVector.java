// Stands in for androidx.compose.ui.graphics.vector.ImageVector and its Builder as icon files call them without import: the $default constructor, addPath$default (addPath, R8: d) and build (R8: f), through zfb.
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public class ImageVector extends ShrunkWrapper {
    public ImageVector(Object vector) {
        super(vector);
    }

    public static class Builder {
        final zfb.a b;

        public Builder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
                int blendMode, boolean autoMirror, int mask, Object marker) {
            b = new zfb.a(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask, marker);
        }

        public static Builder addPath$default(Builder builder, List<PathNode> nodes, int fillType, String name,
                SolidColor fill, float fillAlpha, SolidColor stroke, float strokeAlpha, float strokeWidth, int cap,
                int join, float miter, float trimStart, float trimEnd, float trimOffset, int mask, Object marker) {
            zfb.a.d(builder.b, nodes, fillType, name, fill == null ? null : fill.b, fillAlpha,
                    stroke == null ? null : stroke.b, strokeAlpha, strokeWidth, cap, join, miter, trimStart, trimEnd,
                    trimOffset, mask, marker);
            return builder;
        }

        /**
         * Unlike the library's addPath, which has no mask or marker, this form takes those of
         * addPath$default and hands every argument to it unchanged, so the two behave alike for
         * the same arguments.
         */
        public static Builder addPath(Builder builder, List<PathNode> nodes, int fillType, String name,
                SolidColor fill, float fillAlpha, SolidColor stroke, float strokeAlpha, float strokeWidth, int cap,
                int join, float miter, float trimStart, float trimEnd, float trimOffset, int mask, Object marker) {
            return addPath$default(builder, nodes, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                    cap, join, miter, trimStart, trimEnd, trimOffset, mask, marker);
        }

        public static Builder d(Builder builder, List<PathNode> nodes, int fillType, String name, SolidColor fill,
                float fillAlpha, SolidColor stroke, float strokeAlpha, float strokeWidth, int cap, int join,
                float miter, float trimStart, float trimEnd, float trimOffset, int mask, Object marker) {
            return addPath$default(builder, nodes, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                    cap, join, miter, trimStart, trimEnd, trimOffset, mask, marker);
        }

        public ImageVector build() {
            return new ImageVector(b.f().r);
        }

        public ImageVector f() {
            return build();
        }
    }
}
