// Stands in for R8's androidx.compose.ui.text.Placeholder(width, height, verticalAlign).
package unnamed;

public final class lmh extends ShrunkWrapper {
    public lmh(long width, long height, int verticalAlign, Object marker) {
        super(TextStyles.placeholder(width, height, verticalAlign));
    }
}
