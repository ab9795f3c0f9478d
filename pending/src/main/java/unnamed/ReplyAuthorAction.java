package unnamed;

import com.renvolix.smth.AppViewModel;

/**
 * Author tap handler; it forwards the post to onAuthorClick.
 */
public final class ReplyAuthorAction implements Function0 {
    public final AppViewModel viewModel;
    public final Post post;
    public ReplyAuthorAction(AppViewModel viewModel, Post post) {
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public Object invoke() {
        invoke0();
        return Unit.INSTANCE;
    }

    public final void invoke0() {
        this.viewModel.onAuthorClick(this.post);
    }
}
