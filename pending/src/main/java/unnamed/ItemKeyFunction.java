package unnamed;

import java.util.List;

/**
 * Maps a row index to the key of the item at that index. The index must be below items.size().
 */
public final class ItemKeyFunction implements Function1 {
    public final List items;
    public final Function1 keyFn;

    public ItemKeyFunction(Function1 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object itemKey(int index) {
        return this.keyFn.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return itemKey(((Number) obj).intValue());
    }
}
