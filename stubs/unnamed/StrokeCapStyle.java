// Stands in for androidx.compose.ui.graphics.StrokeCap under the readable name StrokeCapStyle (Companion.getDefault = Butt).
package unnamed;

public final class StrokeCapStyle extends StrokeCap {
}
