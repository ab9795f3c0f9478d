/*
 * Maps a list index to a content type the same way: the item at that index goes through
 * typeSelector.f, and with NullKeyMapper every index yields null.
 */
package unnamed;

import java.util.List;

public final class ItemTypeMapper implements l1a {
    public final l1a typeSelector;
    public final List items;

    public ItemTypeMapper(l1a typeSelector, List items) {
        this.typeSelector = typeSelector;
        this.items = items;
    }

    public final Object typeAt(int index) {
        return typeSelector.f(items.get(index));
    }

    @Override
    public Object f(Object index) {
        return typeAt(((Number) index).intValue());
    }
}
