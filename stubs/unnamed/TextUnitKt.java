// Stands in for androidx.compose.ui.unit.TextUnitKt under the readable name decompiled files call: sp(int) = getSp as the packed long, handing on to blo.
package unnamed;

public final class TextUnitKt {
    private TextUnitKt() {
    }

    public static long sp(int value) {
        return blo.m(value);
    }
}
