// Stands in for androidx.compose.foundation.shape.RoundedCornerShapeKt under the readable names decompiled files call: circle = CircleShape, roundedCornerShape(dp).
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class RoundedCornerShapeKt {
    private RoundedCornerShapeKt() {
    }

    public static RoundedCornerShape circle() {
        return androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
    }

    public static RoundedCornerShape roundedCornerShape(float size) {
        return (RoundedCornerShape) AdaptKt.uw(mwj.h(size));
    }

    public static RoundedCornerShape h(float size) {
        return roundedCornerShape(size);
    }
}
