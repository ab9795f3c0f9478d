/*
 * Maps a lazy-list index to a content type by applying typeFn to the item at that index; it must
 * share its list with the key and content functions so indices agree.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemTypeFunction implements Function1 {
    public final List items;
    public final Function1 typeFn;

    public ItemTypeFunction(Function1 typeFn, List items) {
        this.typeFn = typeFn;
        this.items = items;
    }

    public final Object itemType(int index) {
        return this.typeFn.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return itemType(((Number) obj).intValue());
    }
}
