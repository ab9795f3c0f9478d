/*
 * Long-press callback for one reply card: passes the sheet's topic and the post to
 * onReplyLongPress. ReplyItemContent creates it only when isDeletable(post) is true; otherwise the
 * card gets null.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyLongClickAction implements Function0 {
    public final AppViewModel viewModel;
    public final AuthorRepliesState state;
    public final TopicItem post;
    public ReplyLongClickAction(AppViewModel viewModel, AuthorRepliesState state, TopicItem post) {
        this.viewModel = viewModel;
        this.state = state;
        this.post = post;
    }

    @Override
    public Object invoke() {
        invoke0();
        return Unit.INSTANCE;
    }

    public final void invoke0() {
        this.viewModel.onReplyLongPress(this.state.getTopic(), this.post);
    }
}
