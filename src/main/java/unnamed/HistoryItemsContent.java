/*
 * Renders one row of the visible history list. v unboxes the four untyped arguments into
 * HistoryItemContent. HistoryItemContent reads the topic at the given index and passes it to
 * SharedViews.topicCard with an OpenHistoryItemAction. That action is rebuilt and stored through G
 * only when a V check returns true or T returns the im4.a_4.a() sentinel.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import java.util.List;

public final class HistoryItemsContent implements d2a {
    public final List innerList;
    public final AppViewModel viewModel;

    public HistoryItemsContent(List list, AppViewModel appViewModel) {
        this.innerList = list;
        this.viewModel = appViewModel;
    }

    @z44
    public final void HistoryItemContent(spc $this$items, int it, im4 $composer, int $changed) {
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= $composer.v0($this$items) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.g(it) ? 32 : 16;
        }
        // With $changed 0 and both checks false, $dirty is 2|16 = 18, and 18 & 147 is 18, not 146,
        // so the first argument is true; it can be false only if bit 128 also arrives in $changed.
        if ($composer.z(($dirty & 147) != 146, $dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(802480018, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // historyListContent passes visibleTopics as innerList and its size as the item count,
            // so indexes stay in range; an element that is not a FeedTopic fails this cast.
            FeedTopic item = (FeedTopic) innerList.get(it);
            $composer.w0(1587258915);
            boolean changed = $composer.V(viewModel) | $composer.V(item);
            Object value = $composer.T();
            if (changed || value == im4.a_4.a()) {
                value = new OpenHistoryItemAction(viewModel, item);
                $composer.G(value);
            }
            SharedViews.topicCard(item, false, false, false, false, false, 0.0f, false, (j1a) value, $composer, FeedTopic.$stable | 438, 248);
            $composer.o0();
            if (vm4.H()) {
                vm4.P();
            }
        } else {
            $composer.h0();
        }
    }

    @Override
    public Object v(Object p1, Object p2, Object p3, Object p4) {
        HistoryItemContent(
                (spc) p1,
                ((Number) p2).intValue(),
                (im4) p3,
                ((Number) p4).intValue()
        );
        return oyp.a;
    }
}
