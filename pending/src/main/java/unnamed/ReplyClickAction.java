package unnamed;

import com.renvolix.smth.AppViewModel;

/**
 * Tap handler for a reply. It passes the sheet's topic and the tapped post to onReply.
 */
public final class ReplyClickAction implements Function0 {
    public final AppViewModel viewModel;
    public final AuthorRepliesState state;
    public final Post post;
    public ReplyClickAction(AppViewModel viewModel, AuthorRepliesState state, Post post) {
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
