/*
 * Maps a list index to an item key: f unboxes the Number, and keyAt fetches that entry of items
 * and passes it to keySelector.f.
 */
package unnamed;

import java.util.List;

public final class ItemKeyMapper implements l1a {
    public final l1a keySelector;
    public final List items;

    public ItemKeyMapper(l1a keySelector, List items) {
        this.keySelector = keySelector;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return keySelector.f(items.get(index));
    }

    @Override
    public Object f(Object index) {
        return keyAt(((Number) index).intValue());
    }
}
