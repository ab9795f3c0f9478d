// Stands in for R8's androidx.compose.foundation.layout.BoxScopeInstance (a = INSTANCE).
package unnamed;

public final class qc2 extends pc2 {
    public static final qc2 a = new qc2();

    private qc2() {
        super(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE);
    }
}
