// Stands in for kotlin.jvm.internal.DefaultConstructorMarker under the readable name ConstructorMarker (always passed as null).
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
