// Stands in for R8's androidx.compose.foundation.layout.RowScopeInstance (a = INSTANCE).
package unnamed;

public final class kxj extends jxj {
    public static final kxj a = new kxj();

    private kxj() {
        super(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE);
    }
}
