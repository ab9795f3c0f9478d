// Stands in for Guava's package-private com.google.common.hash.AbstractByteHasher: every value goes in as bytes (little-endian) through putByte, putBytes and putBuffer.
package unnamed;

import com.google.common.hash.Funnel;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public abstract class AbstractStreamingHasher implements Hasher {
    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override public Hasher putBytes(byte[] bytes) { return putBytes(bytes, 0, bytes.length); }
    @Override public Hasher putBytes(ByteBuffer bytes) { return putBuffer(bytes); }
    @Override public Hasher putBoolean(boolean b) { return putByte(b ? (byte) 1 : (byte) 0); }
    @Override public Hasher putShort(short s) { return putBuffer(le(2).putShort(s).flip()); }
    @Override public Hasher putInt(int i) { return putBuffer(le(4).putInt(i).flip()); }
    @Override public Hasher putLong(long l) { return putBuffer(le(8).putLong(l).flip()); }
    @Override public Hasher putChar(char c) { return putBuffer(le(2).putChar(c).flip()); }
    @Override public Hasher putFloat(float f) { return putInt(Float.floatToRawIntBits(f)); }
    @Override public Hasher putDouble(double d) { return putLong(Double.doubleToRawLongBits(d)); }
    @Override public Hasher putString(CharSequence chars, Charset charset) { return putBytes(chars.toString().getBytes(charset)); }

    @Override
    public Hasher putUnencodedChars(CharSequence chars) {
        for (int i = 0; i < chars.length(); i++) {
            putChar(chars.charAt(i));
        }
        return this;
    }

    @Override
    public <T> Hasher putObject(T instance, Funnel<? super T> funnel) {
        funnel.funnel(instance, this);
        return this;
    }
}
