// Stands in for com.google.common.hash.Hasher as AbstractHasher types it: putBuffer is putBytes(ByteBuffer); the puts AbstractStreamingHasher builds on return this type.
package unnamed;

import java.nio.ByteBuffer;

public interface Hasher extends com.google.common.hash.Hasher {
    Hasher putBuffer(ByteBuffer bytes);

    @Override
    Hasher putByte(byte b);

    @Override
    Hasher putBytes(byte[] bytes, int offset, int length);
}
