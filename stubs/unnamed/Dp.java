// Stands in for androidx.compose.ui.unit.Dp (value class) under the form decompiled files call: constructorImpl = constructor-impl (the float itself).
package unnamed;

public final class Dp {
    private Dp() {
    }

    public static float constructorImpl(float value) {
        return value;
    }

    public static float of(float value) {
        return value;
    }

    /** The same, under the shrunk name the icon builders call. */
    public static float g(float value) {
        return value;
    }
}
