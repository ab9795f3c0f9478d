// Stands in for kotlin.Unit under the readable name UnitValue (the return of LayoutElement's layer block).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
