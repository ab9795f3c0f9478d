// Stands in for androidx.compose.ui.graphics.vector.ImageVector (and Builder, addPath = addPath$default) under the readable name VectorIcon.
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public final class VectorIcon extends ImageVector {
    VectorIcon(Object vector) {
        super(vector);
    }

    public static final class Builder extends ImageVector.Builder {
        public Builder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
                int blendMode, boolean autoMirror, int mask, Object marker) {
            super(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask, marker);
        }

        public static Builder addPath(Builder builder, List<PathNode> nodes, int fillType, String name,
                SolidColor fill, float fillAlpha, SolidColor stroke, float strokeAlpha, float strokeWidth, int cap,
                int join, float miter, float trimStart, float trimEnd, float trimOffset, int mask, Object marker) {
            addPath$default(builder, nodes, fillType, name, fill, fillAlpha, stroke, strokeAlpha, strokeWidth, cap,
                    join, miter, trimStart, trimEnd, trimOffset, mask, marker);
            return builder;
        }

        @Override
        public VectorIcon build() {
            return new VectorIcon(super.build().r);
        }
    }
}
