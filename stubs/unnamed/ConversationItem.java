// Stands in for androidx.compose.foundation.pager.PagerState under the readable names StateHolderItem uses: getLevel = pageCount, getDate = currentPage, getProportion = currentPageOffsetFraction.
package unnamed;

public abstract class ConversationItem extends androidx.compose.foundation.pager.PagerState {
    protected ConversationItem(int currentPage, float currentPageOffsetFraction) {
        super(currentPage, currentPageOffsetFraction);
    }

    public abstract int getLevel();

    @Override
    public int getPageCount() {
        return getLevel();
    }

    public final int getDate() {
        return getCurrentPage();
    }

    public final float getProportion() {
        return getCurrentPageOffsetFraction();
    }
}
