// Stands in for androidx.collection.MutableLongLongMap as VectorBuilders calls it: the $default constructor (capacity 6) and set under R8's k0, on the real map.
package unnamed;

public final class MutableLongLongMap extends LongLongMap {
    public MutableLongLongMap(int initialCapacity) {
        super(initialCapacity);
    }

    public MutableLongLongMap(int initialCapacity, int mask, Object marker) {
        super((mask & 1) != 0 ? 6 : initialCapacity);
    }

    public void k0(long key, long value) {
        m.set(key, value);
    }
}
