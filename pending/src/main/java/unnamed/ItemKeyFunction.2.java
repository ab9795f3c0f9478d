package unnamed;

import java.util.List;

/**
 * Turns a row index into a key by applying keySelector to the element at that index.
 */
public final class ItemKeyFunction implements l1a {
    public final l1a keySelector;
    public final List items;

    public ItemKeyFunction(l1a keySelector, List items) {
        this.keySelector = keySelector;
        this.items = items;
    }

    public final Object keyAt(int index) {
        l1a keySelector = this.keySelector;
        Object source = this.items.get(index);
        return keySelector.f(source);
    }

    @Override
    public Object f(Object p1) {
        // The argument must be a Number, and its int value must be a valid index into items.
        return keyAt(((Number) p1).intValue());
    }
}
