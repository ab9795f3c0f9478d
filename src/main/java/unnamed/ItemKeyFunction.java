/*
 * Maps a lazy-list index to a reply key by taking the item at that index from a fixed list and
 * applying keyFn; invoke unboxes the index and f forwards to invoke. An index outside the list
 * throws from List.get.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemKeyFunction implements Function1, l1a {
    public final List items;
    public final Function1 keyFn;

    public ItemKeyFunction(Function1 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object itemKey(int index) {
        return this.keyFn.invoke(this.items.get(index));
    }

    public final Object keyAt(int index) {
        return itemKey(index);
    }

    @Override
    public Object invoke(Object obj) {
        return itemKey(((Number) obj).intValue());
    }

    @Override
    public Object f(Object p1) {
        return invoke(p1);
    }
}
