// Stands in for Guava's package-private com.google.common.hash.AbstractHashFunction (newHasher() is the subclass's newDefaultHasher).
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;

/**
 * Unlike Guava's, hashInt, hashLong, hashString and ranged hashBytes stay abstract.
 */
public abstract class AbstractHashFunction implements HashFunction {
    public abstract Hasher newDefaultHasher();

    @Override
    public com.google.common.hash.Hasher newHasher() {
        return newDefaultHasher();
    }

    @Override
    public HashCode hashBytes(byte[] input) {
        return hashBytes(input, 0, input.length);
    }

    @Override
    public <T> HashCode hashObject(T instance, Funnel<? super T> funnel) {
        return newHasher().putObject(instance, funnel).hash();
    }
}
