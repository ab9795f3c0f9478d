/*
 * Author-tap callback for one reply card, forwarding the whole post to onAuthorClick. The view
 * model and post are fixed at creation, so ReplyItemContent rebuilds it when either changes.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyAuthorAction implements Function0 {
    public final AppViewModel viewModel;
    public final TopicItem post;
    public ReplyAuthorAction(AppViewModel viewModel, TopicItem post) {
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
