/*
 * Send callback for one reply card: builds a PostRequest aimed at the topic's board id and topic
 * id with this post's key, passes a quote preview of the post built by PostBodyFormatter, and
 * calls sendReply$default. The topic is read from state when the callback runs.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendReplyAction implements Function0 {
    public final AppViewModel viewModel;
    public final AuthorRepliesState state;
    public final TopicItem post;
    public SendReplyAction(AppViewModel viewModel, AuthorRepliesState state, TopicItem post) {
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
        AppViewModel.sendReply$default(this.viewModel, new PostRequest(this.state.getTopic().getBoardId(), this.state.getTopic().getTopicId(), this.post.getKey(), false, 8, null), PostBodyFormatter.INSTANCE.buildQuotePreview(this.post), false, 4, null);
    }
}
