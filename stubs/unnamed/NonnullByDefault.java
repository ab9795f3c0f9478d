// Stands in for Guava's ElementTypesAreNonnullByDefault (a package-private nullness marker) under the name the copied Guava classes use.
package unnamed;

public @interface NonnullByDefault {
}
