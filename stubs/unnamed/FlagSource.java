// Stands in for the interface FlagHolder implements (no members are used).
package unnamed;

public interface FlagSource {
}
