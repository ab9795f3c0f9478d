// Stands in for androidx.compose.ui.unit.TextUnitKt under the readable name TextUnits some decompiled files call: sp(int) as the packed long, handing on to blo.
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long sp(int value) {
        return blo.m(value);
    }
}
