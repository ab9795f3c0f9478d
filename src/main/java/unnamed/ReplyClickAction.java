/*
 * Compose-reply callback for one reply card: calls onReply with the sheet's topic, read from state
 * at invocation time, and the post. ReplyItemContent creates it only when canCompose(post) is
 * true.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyClickAction implements Function0 {
    public final AppViewModel viewModel;
    public final AuthorRepliesState state;
    public final TopicItem post;
    public ReplyClickAction(AppViewModel viewModel, AuthorRepliesState state, TopicItem post) {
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
        this.viewModel.onReply(this.state.getTopic(), this.post);
    }
}
