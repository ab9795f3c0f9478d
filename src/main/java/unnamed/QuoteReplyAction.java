/*
 * Quote callback for one reply card: builds an AccountProfile from the post's author id, name and
 * avatar URL, with the other arguments passed as literals, and hands it to onQuote.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuoteReplyAction implements Function0 {
    public final AppViewModel viewModel;
    public final TopicItem post;
    public QuoteReplyAction(AppViewModel viewModel, TopicItem post) {
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public Object invoke() {
        invoke0();
        return Unit.INSTANCE;
    }

    public final void invoke0() {
        this.viewModel.onQuote(new AccountProfile("", this.post.getAuthorId(), this.post.getAuthorName(), this.post.getAuthorAvatarUrl(), null, null, null, null, 240, null));
    }
}
