// Stands in for androidx.compose.ui.graphics.vector.VectorKt's DefaultFillType as icon files call it without import (c; getDefault, getDefaultFillType, and the ImageVectorId names, for the subclasses).
package unnamed;

public class VectorKt {
    VectorKt() {
    }

    public static int c() {
        return androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
    }

    public static int getDefault() {
        return c();
    }

    public static int getDefaultFillType() {
        return c();
    }

    public static int nextId() {
        return c();
    }

    public static int generateId() {
        return c();
    }
}
