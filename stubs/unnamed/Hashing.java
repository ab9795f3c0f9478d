// Stands in for Guava's package-private com.google.common.collect.Hashing (smearedHash, closedTableSize), as its bytecode computes them.
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int smearedHash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return (int) (461845907L * Integer.rotateLeft((int) (h * -862048943L), 15));
    }

    public static int closedTableSize(int expectedEntries, double loadFactor) {
        expectedEntries = Math.max(expectedEntries, 2);
        int size = Integer.highestOneBit(expectedEntries);
        if (expectedEntries > (int) (loadFactor * size)) {
            size <<= 1;
            return size > 0 ? size : 1 << 30;
        }
        return size;
    }
}
