// Stands in for androidx.compose.ui.graphics.StrokeJoin under the readable name StrokeJoinStyle (Companion.getDefault = Miter).
package unnamed;

public final class StrokeJoinStyle extends StrokeJoin {
}
