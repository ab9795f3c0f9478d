/*
 * Provides a hash function built on one abstract method, hashBytes over a byte range, which
 * subclasses implement. The typed entry points turn their input into bytes before hashing: ints
 * and longs little-endian, strings in the given charset, and unencoded chars as two little-endian
 * bytes each. ByteBuffer input and streaming use go through BufferedHasher. It collects bytes in
 * an ExposedByteStream and, on hash(), passes the stream's backing array and count straight to
 * hashBytes without copying.
 */
package unnamed;

import com.google.errorprone.annotations.Immutable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;
import com.google.common.base.Preconditions;
import com.google.common.hash.HashCode;

@Immutable
@ElementTypesAreNonnullByDefault
public abstract class AbstractHasher extends AbstractHashFunction {

    /**
     * Inner rather than static, so hash() can reach the enclosing function's hashBytes; every put
     * appends to the one stream and returns this for chaining.
     */
    public final class BufferedHasher extends AbstractStreamingHasher {
        public final ExposedByteStream stream;

        public BufferedHasher(int expectedSize) {
            this.stream = new ExposedByteStream(expectedSize);
        }

        @Override
        public HashCode hash() {
            // The backing array can be longer than the written data, so only the first getCount()
            // bytes are hashed.
            return AbstractHasher.this.hashBytes(this.stream.getBuffer(), 0, this.stream.getCount());
        }

        @Override
        public Hasher putBuffer(ByteBuffer byteBuffer) {
            this.stream.writeBuffer(byteBuffer);
            return this;
        }

        @Override
        public Hasher putByte(byte b) {
            this.stream.write(b);
            return this;
        }

        @Override
        public Hasher putBytes(byte[] bytes, int offset, int length) {
            this.stream.write(bytes, offset, length);
            return this;
        }
    }

    /**
     * Byte stream that exposes its internal buffer so it can be hashed without copying.
     */
    public static final class ExposedByteStream extends ByteArrayOutputStream {
        public ExposedByteStream(int size) {
            super(size);
        }

        /**
         * Hands out the live internal array, so later writes can change what a caller holds.
         */
        public byte[] getBuffer() {
            return this.buf;
        }

        public int getCount() {
            return this.count;
        }

        public void writeBuffer(ByteBuffer byteBuffer) {
            int remaining = byteBuffer.remaining();
            int count = this.count;
            // Grows to exactly the size needed: 10 bytes held plus 6 remaining gives an array of
            // 16. Because hashBytes(ByteBuffer) presizes the stream to remaining, that path never
            // reallocates here.
            if (count + remaining > this.buf.length) {
                this.buf = Arrays.copyOf(this.buf, count + remaining);
            }
            // The bulk get advances the source buffer's position to its limit, consuming it.
            byteBuffer.get(this.buf, this.count, remaining);
            this.count += remaining;
        }
    }

    @Override
    public abstract HashCode hashBytes(byte[] bytes, int offset, int length);

    @Override
    public HashCode hashInt(int value) {
        return hashBytes(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array());
    }

    @Override
    public HashCode hashBytes(ByteBuffer byteBuffer) {
        return newHasher(byteBuffer.remaining()).putBuffer(byteBuffer).hash();
    }

    @Override
    public HashCode hashLong(long value) {
        return hashBytes(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(value).array());
    }

    @Override
    public HashCode hashString(CharSequence charSequence, Charset charset) {
        return hashBytes(charSequence.toString().getBytes(charset));
    }

    @Override
    public HashCode hashUnencodedChars(CharSequence charSequence) {
        int length = charSequence.length();
        // Each char becomes two bytes, low byte first: 'A' (0x0041) is written as 0x41 0x00.
        ByteBuffer buffer = ByteBuffer.allocate(length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < length; i++) {
            buffer.putChar(charSequence.charAt(i));
        }
        return hashBytes(buffer.array());
    }

    @Override
    public Hasher newDefaultHasher() {
        return newHasher(32);
    }

    @Override
    public Hasher newHasher(int expectedSize) {
        // Negative sizes fail with IllegalArgumentException; zero is accepted because the stream
        // grows on write.
        Preconditions.checkArgument(expectedSize >= 0);
        return new BufferedHasher(expectedSize);
    }
}
