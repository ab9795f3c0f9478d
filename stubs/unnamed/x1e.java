// Stands in for R8's kotlin.collections.MapWithDefault: G1 is getOrImplicitDefault, s the backing map.
package unnamed;

import java.util.Map;

public interface x1e<K, V> extends Map<K, V> {
    V G1(K key);

    Map<K, V> s();
}
