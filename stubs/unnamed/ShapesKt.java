// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the readable name ShapesKt with its R8 letter: h = RoundedCornerShape(dp), handing on to mwj.
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ShapesKt {
    private ShapesKt() {
    }

    public static RoundedCornerShape h(float size) {
        return (RoundedCornerShape) AdaptKt.uw(mwj.h(size));
    }
}
