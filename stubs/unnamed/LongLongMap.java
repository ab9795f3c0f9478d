// Stands in for androidx.collection.LongLongMap (sealed: Java cannot extend it) as VectorBuilders types its maps: holds the real map.
package unnamed;

public class LongLongMap {
    public final androidx.collection.MutableLongLongMap m;

    LongLongMap(int initialCapacity) {
        m = new androidx.collection.MutableLongLongMap(initialCapacity);
    }
}
