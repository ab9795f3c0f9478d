// Stands in for Guava's package-private nullness annotation com.google.common.hash.ElementTypesAreNonnullByDefault.
package unnamed;

public @interface ElementTypesAreNonnullByDefault {
}
