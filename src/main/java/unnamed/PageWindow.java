/*
 * Adapts a scroll state to eqc: it reports the item count, how many items fit in the viewport, and
 * an index window widened on both sides by prefetchDistance.
 */
package unnamed;

public final class PageWindow implements eqc {
    public static final int $stable = 0;

    public final arg state;

    public final int prefetchDistance;

    public PageWindow(arg state, int prefetchDistance) {
        this.state = state;
        this.prefetchDistance = prefetchDistance;
    }

    @Override
    public int getItemCount() {
        return this.state.c0();
    }

    @Override
    public int getPageCount() {
        if (this.state.T().t().size() == 0) {
            return 0;
        }
        int viewportSize = xpg.b(this.state.T());
        int itemSize = this.state.T().r();
        int itemStride = itemSize + this.state.T().u();
        // A zero stride would make the integer division throw, so 1 is returned instead; for
        // example a viewport of 1000 with r() 180 and u() 20 gives 1000 / 200 = 5.
        return itemStride == 0 ? 1 : bzi.u(viewportSize / itemStride, 1);
    }

    @Override
    public int getStartIndex() {
        return Math.max(0, this.state.N() - this.prefetchDistance);
    }

    @Override
    public int getEndIndex() {
        return Math.min(getItemCount() - 1, vw3.u3(this.state.T().t()).getIndex() + this.prefetchDistance);
    }

    @Override
    public boolean hasItems() {
        return !this.state.T().t().isEmpty();
    }
}
