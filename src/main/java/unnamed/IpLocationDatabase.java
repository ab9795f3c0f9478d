package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

/**
 * IPv4-to-location lookup over the bundled "iploc-v4.smip" asset.
 */
public final class IpLocationDatabase {
    /**
     * Holds the whole asset in memory in little-endian order. Every read uses an absolute offset,
     * so nothing depends on its position.
     */
    public final ByteBuffer buffer;
    public final int recordCount;
    public final int regionCount;
    public final int indexOffset;
    public final int offsetTableOffset;
    public final int dataOffset;

    /**
     * Reads the full asset at once. Failures, checked ones included, reach the caller unwrapped
     * through rethrow. Only header bytes 16 to 35 are read.
     */
    public IpLocationDatabase(Context context) {
        try {
            InputStream stream = context.getAssets().open("iploc-v4.smip");
            ByteBuffer data;
            try {
                data = ByteBuffer.wrap(ByteStreamsKt.readBytes(stream)).order(ByteOrder.LITTLE_ENDIAN);
            } catch (Throwable e) {
                // Rethrows the read failure. closeFinally still closes the stream and attaches any
                // close failure to it as suppressed.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            buffer = data;
            // Header fields (little-endian int32)
            recordCount = buffer.getInt(16);
            regionCount = buffer.getInt(20);
            indexOffset = buffer.getInt(24);
            offsetTableOffset = buffer.getInt(28);
            dataOffset = buffer.getInt(32);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up the location for an IPv4 address by its first three octets.
     * @param ipAddress address in dotted-decimal form with three or four parts
     * @return the trimmed location text before the first "·", or null if not found
     */
    public final String lookup(String ipAddress) {
        // Limit 0 means no split limit, so "1.2.3.4.5" yields five parts and is rejected below.
        List<String> parts = StringsKt.split$default(ipAddress, new char[]{'.'}, false, 0, 6, null);
        int size = parts.size();
        if (3 <= size && size < 5) {
            int prefix = 0;
            for (String part : CollectionsKt.take(parts, 3)) {
                Integer octet = kotlin.text.StringsKt.toIntOrNull(part);
                if (octet == null || octet < 0 || octet >= 256) {
                    return null;
                }
                // Example: 10.1.2 gives 10*65536 + 1*256 + 2 = 655618. The largest value,
                // 16777215, fits in an int.
                prefix = prefix * 256 + octet;
            }
            // Each index record is 8 bytes: start prefix, then region id.
            // Find the first record whose start prefix is greater than the prefix.
            int low = 0;
            int high = recordCount;
            // Ends with low equal to the number of records whose start is at or below the prefix.
            // Record low - 1 is then the last range covering it. Starts must be sorted ascending.
            while (low < high) {
                int mid = (low + high) / 2;
                if (buffer.getInt(indexOffset + mid * 8) <= prefix) {
                    low = mid + 1;
                    continue;
                }
                high = mid;
            }
            // The prefix lies before the first range.
            if (low == 0) {
                return null;
            }
            int regionId = buffer.getInt(indexOffset + (low - 1) * 8 + 4);
            // Region ids are 1-based. The offset table needs regionCount + 1 entries, since the
            // last id reads table[regionCount].
            if (1 <= regionId && regionId <= regionCount) {
                // Region text spans [table[id - 1], table[id]) relative to the data section.
                int start = dataOffset + buffer.getInt(offsetTableOffset + (regionId - 1) * 4);
                int end = dataOffset + buffer.getInt(offsetTableOffset + regionId * 4);
                // Rejects spans that fall outside the data, are empty, or are reversed.
                if (start >= dataOffset && end <= buffer.capacity() && start < end) {
                    byte[] bytes = new byte[end - start];
                    // The duplicate has its own position, so this read leaves the shared buffer's
                    // position unchanged.
                    ByteBuffer view = buffer.duplicate();
                    ((Buffer) view).position(start);
                    view.get(bytes);
                    // Only text before the first middle dot is kept, so "A · B" becomes "A". A
                    // blank result returns null.
                    String location = StringsKt.trim(StringsKt.substringBefore$default(new String(bytes, Charsets.UTF_8), '\u00b7', null, 2, null)).toString();
                    if (location.length() == 0) {
                        return null;
                    }
                    return location;
                }
            }
        }
        return null;
    }

    /**
     * The unchecked cast erases to Throwable, so checked exceptions escape without a throws
     * clause. The return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
