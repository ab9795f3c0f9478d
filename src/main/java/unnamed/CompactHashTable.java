/*
 * Helpers for a compact hash table whose buckets live in the smallest array type that fits:
 * byte[], short[] or int[]. A bucket holds 0 when empty, otherwise an entry index plus one. Each
 * int in the parallel entries array packs the hash bits above mask together with the next chain
 * link, also index plus one, below mask. createTable and tableSize size the bucket array,
 * getTableEntry and setTableEntry hide its element type, and findEntry walks and unlinks chains
 * using the bit helpers.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.CheckForNull;
import com.google.common.base.Objects;

@NonnullByDefault
public final class CompactHashTable {
    public static final int BYTE_MASK = 255;
    public static final int BYTE_RANGE = 256;
    public static final byte EMPTY_BYTE = 0;
    public static final int HASH_SHIFT_3 = 3;
    public static final int HASH_SHIFT_4 = 4;
    public static final int INT_SIZE = 32;
    public static final int INT_SIZE_MASK = 31;
    public static final int MAX_TABLE_SIZE = 1073741823;
    public static final int SHIFT_BITS_5 = 5;
    public static final int SHORT_MASK = 65535;
    public static final int SHORT_RANGE = 65536;

    public static Object createTable(int size) {
        if (size >= 2 && size <= 1073741824 && Integer.highestOneBit(size) == size) {
            // Examples: 256 buckets give byte[256], 512 give short[512], and 131072 give
            // int[131072].
            return size <= BYTE_RANGE ? new byte[size] : size <= SHORT_RANGE ? new short[size] : new int[size];
        }
        // Sizes that are not a power of two within [2, 2^30], such as 1 or 3, go to
        // ArgumentChecks.fail.
        ArgumentChecks.fail("must be power of 2 between 2^1 and 2^30: ", size);
        return null;
    }

    public static int andNot(int value, int mask) {
        return value & (~mask);
    }

    public static int and(int value, int mask) {
        return value & mask;
    }

    /**
     * The high bits come from prefix and the low bits from suffix. Example: mask 0xF, prefix 0xAB
     * and suffix 0x3 give 0xA3.
     */
    public static int maskedMerge(int prefix, int suffix, int mask) {
        return (prefix & (~mask)) | (suffix & mask);
    }

    /**
     * Examples: mask 15 gives 4*16 = 64, and mask 63 gives 2*64 = 128.
     */
    public static int tableSizeBytes(int mask) {
        return (mask < 32 ? 4 : 2) * (mask + 1);
    }

    // Finds the matching entry in its bucket chain, unlinks it and returns its index; -1 if absent.
    public static int findEntry(@CheckForNull Object key, @CheckForNull Object value, int mask, Object table, int[] entries, Object[] keys, @CheckForNull Object[] values) {
        int hash = Hashing.smearedHash(key);
        int bucket = and(hash, mask);
        int tableEntry = getTableEntry(table, bucket);
        if (tableEntry == 0) {
            return -1;
        }
        int hashPrefix = andNot(hash, mask);
        int previous = -1;
        while (true) {
            int index = tableEntry - 1;
            int entry = entries[index];
            // The stored high hash bits are compared first as a cheap filter before equals runs.
            // When values is given, the value must match as well.
            if (andNot(entry, mask) == hashPrefix && Objects.equal(key, keys[index]) && (values == null || Objects.equal(value, values[index]))) {
                int next = and(entry, mask);
                // Removing the chain head rewrites the bucket. Otherwise the previous entry keeps
                // its hash bits and takes over the removed entry's link.
                if (previous == -1) {
                    setTableEntry(table, bucket, next);
                } else {
                    entries[previous] = maskedMerge(entries[previous], next, mask);
                }
                return index;
            }
            int next = and(entry, mask);
            if (next == 0) {
                return -1;
            }
            previous = index;
            tableEntry = next;
        }
    }

    public static void clearTable(Object table) {
        if (table instanceof byte[]) {
            Arrays.fill((byte[]) table, (byte) 0);
        } else if (table instanceof short[]) {
            Arrays.fill((short[]) table, (short) 0);
        } else {
            Arrays.fill((int[]) table, 0);
        }
    }

    public static int getTableEntry(Object table, int index) {
        // Masking reads byte and short cells as unsigned. A stored (byte)200 holds -56 and reads
        // back as 200.
        return table instanceof byte[] ? ((byte[]) table)[index] & BYTE_MASK : table instanceof short[] ? ((short[]) table)[index] & SHORT_MASK : ((int[]) table)[index];
    }

    public static void setTableEntry(Object table, int index, int entry) {
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) entry;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) entry;
        } else {
            ((int[]) table)[index] = entry;
        }
    }

    public static int tableSize(int size) {
        return Math.max(4, Hashing.closedTableSize(size + 1, 1.0d));
    }
}
