/*
 * Tracks a list scroll position as an index and an offset held in observable state objects, and
 * keeps a PrefetchState pointed at the same index. syncWith copies the first item of a
 * LazyListSnapshot into that state and remembers its key in lastKey. findIndex later hands that
 * key to ItemIndexSearch, and reset drops it.
 */
package unnamed;

public final class ScrollPosition {

    public static final int MAX_SIZE = 8;
    public final LazyLayoutState state;
    public final MutableIntState indexState;
    public final MutableFloatState offsetState;
    public final PrefetchState prefetch;
    /**
     * Key of the first item from the latest syncWith; it is null before any sync, after a result
     * with no first item, or after reset.
     */
    public Object lastKey;
    /**
     * Set by the first syncWith whose result.t() is non-empty, and never cleared afterwards.
     */
    public boolean initialized;

    public ScrollPosition(int initialIndex, float initialOffset, LazyLayoutState state) {
        this.state = state;
        this.indexState = IntStateFactory.b(initialIndex);
        this.offsetState = FloatStateFactory.b(initialOffset);
        this.prefetch = new PrefetchState(initialIndex, 30, 100);
    }

    public ScrollPosition(int index, float offset, LazyLayoutState lazyLayoutState, int mask, DefaultMarker marker) {
        // Mask bit 1 forces the index to 0 and bit 2 forces the offset to 0f, so mask 3 with (5,
        // 2.5f) gives (0, 0f).
        this((mask & 1) != 0 ? 0 : index, (mask & 2) != 0 ? 0.0f : offset, lazyLayoutState);
    }

    public final int getIndex() {
        return this.indexState.e();
    }

    public final void setIndex(int index) {
        this.indexState.j(index);
    }

    public final float getOffset() {
        return this.offsetState.a();
    }

    public final void setOffset(float offset) {
        this.offsetState.u(offset);
    }

    public final PrefetchState getPrefetch() {
        return this.prefetch;
    }

    public final LazyLayoutState getState() {
        return this.state;
    }

    public final int findIndex(KeyLookup itemProvider, int index) {
        int newIndex = ItemIndexSearch.a(itemProvider, this.lastKey, index);
        // Nothing is written when the search returns the requested index, so state observers and
        // prefetch see no change.
        if (index != newIndex) {
            setIndex(newIndex);
            this.prefetch.v(newIndex);
        }
        return newIndex;
    }

    public final void updateOffset(float offset) {
        setOffset(offset);
    }

    public final void setIndexAndOffset(int index, float offset) {
        setIndex(index);
        // Prefetch is moved to the new index before the offset is written.
        this.prefetch.v(index);
        setOffset(offset);
    }

    public final void reset(int index, float offset) {
        setIndexAndOffset(index, offset);
        this.lastKey = null;
    }

    public final void scrollBy(int offset) {
        // The cast makes this a float division, so an offset of 50 over an e0() of 200 adds 0.25f;
        // a zero e0() adds nothing instead of giving an infinite result.
        float ratio = this.state.e0() == 0 ? 0.0f : (float) offset / this.state.e0();
        setOffset(getOffset() + ratio);
    }

    public final void syncWith(LazyListSnapshot result) {
        ItemInfo firstItem = result.q();
        this.lastKey = firstItem != null ? firstItem.getKey() : null;
        // Until some result has a non-empty t(), only lastKey changes; after that, index and
        // offset follow every result, using index 0 when q() is null.
        if (this.initialized || !result.t().isEmpty()) {
            this.initialized = true;
            ItemInfo first = result.q();
            setIndexAndOffset(first != null ? first.getIndex() : 0, result.x());
        }
    }
}
