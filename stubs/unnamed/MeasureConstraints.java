// Stands in for androidx.compose.ui.layout.AlignmentLine as LayoutElement.getIntrinsicSize receives it (the wrapped line).
package unnamed;

public final class MeasureConstraints extends ShrunkWrapper {
    public MeasureConstraints(androidx.compose.ui.layout.AlignmentLine line) {
        super(line);
    }
}
