/*
 * Holds one static method that does nothing when called.
 */
package unnamed;

public final class PlaceholdersKt {
    public static void doNothing() {}
}
