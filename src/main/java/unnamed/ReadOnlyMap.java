/*
 * Exposes a Map through x1e without allowing writes. Every read, view, equals, hashCode and
 * toString goes to the map given to the constructor, which is stored rather than copied, so later
 * changes to that map show through. All five mutating methods throw UnsupportedOperationException.
 * G1 adds a fallback function that is asked only for keys the map lacks.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyMap<K, V> implements x1e<K, V> {
    public final Map<K, V> backingMap;
    public final l1a<K, V> fallback;

    public ReadOnlyMap(final Map<K, ? extends V> map, final l1a<? super K, ? extends V> function1) {
        this.backingMap = (Map<K, V>) map;
        this.fallback = (l1a<K, V>) function1;
    }

    @Override
    public V G1(K key) {
        // G1 tells a stored null apart from a missing key. With {a=null}, G1("a") returns null,
        // while G1("b") returns fallback.f("b"). containsKey runs only when get returned null, so
        // present non-null values need a single lookup.
        Map<K, V> map = this.s();
        V value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            return this.fallback.f(key);
        } else {
            return value;
        }
    }

    public Set<Entry<K, V>> getEntries() {
        return this.s().entrySet();
    }

    public Set<K> getKeys() {
        return this.s().keySet();
    }

    public int getSize() {
        return this.s().size();
    }

    public Collection<V> getValues() {
        return this.s().values();
    }

    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public boolean containsKey(Object obj) {
        return this.s().containsKey(obj);
    }

    public boolean containsValue(Object obj) {
        return this.s().containsValue(obj);
    }

    public final Set<Entry<K, V>> entrySet() {
        return this.getEntries();
    }

    public boolean equals(Object obj) {
        return this.s().equals(obj);
    }

    /**
     * Unlike G1, get never asks the fallback and returns null for a missing key.
     */
    public V get(Object obj) {
        return this.s().get(obj);
    }

    public int hashCode() {
        return this.s().hashCode();
    }

    public boolean isEmpty() {
        return this.s().isEmpty();
    }

    public final Set<K> keySet() {
        return this.getKeys();
    }

    public V put(K key, V value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public void putAll(Map<? extends K, ? extends V> map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public V remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Map<K, V> s() {
        return this.backingMap;
    }

    public final int size() {
        return this.getSize();
    }

    public String toString() {
        return this.s().toString();
    }

    public final Collection<V> values() {
        return this.getValues();
    }

    public boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
