/*
 * Turns a view model and a topic into a zero-argument action. e() calls open(), which reads the
 * topic's id and title at call time, builds a HomeEvent.TopicItem and passes it with the topic to
 * openTopic.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import com.renvolix.smth.HomeEvent;

public final class OpenHistoryItemAction implements j1a {
    public final AppViewModel viewModel;
    public final FeedTopic item;

    public OpenHistoryItemAction(AppViewModel appViewModel, FeedTopic feedTopic) {
        this.viewModel = appViewModel;
        this.item = feedTopic;
    }

    public final void open() {
        this.viewModel.openTopic(new HomeEvent.TopicItem(this.item.getId(), this.item.getTitle(), false, 4, null), this.item);
    }

    @Override
    public Object e() {
        open();
        return oyp.a;
    }
}
