// Stands in for R8's androidx.compose.foundation.layout.ColumnScopeInstance (a = INSTANCE).
package unnamed;

public final class mz3 extends lz3 {
    public static final mz3 a = new mz3();

    private mz3() {
        super(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE);
    }
}
