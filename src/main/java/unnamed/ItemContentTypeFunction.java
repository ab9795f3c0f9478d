/*
 * Maps a list index to a content type: f unboxes the Number, contentTypeAt fetches that element of
 * items and returns contentTypeSelector.f of it. An out-of-range index throws.
 */
package unnamed;

import java.util.List;

public final class ItemContentTypeFunction implements l1a {
    public final l1a contentTypeSelector;
    public final List items;

    public ItemContentTypeFunction(l1a contentTypeSelector, List items) {
        this.contentTypeSelector = contentTypeSelector;
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        l1a contentTypeSelector = this.contentTypeSelector;
        Object source = this.items.get(index);
        return contentTypeSelector.f(source);
    }

    @Override
    public Object f(Object p1) {
        return contentTypeAt(((Number) p1).intValue());
    }
}
