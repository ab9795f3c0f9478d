/*
 * Bound callable that calls loadAuthorReplies; ReplyListFooter uses it for the retry button shown
 * below the list when an error exists alongside loaded replies.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class RetryLoadAction extends FunctionReference implements Function0 {
    public RetryLoadAction(Object receiver) {
        super(0, receiver, AppViewModel.class, "loadAuthorReplies", "loadAuthorReplies()V", 0);
    }

    @Override
    public Object invoke() {
        invoke0();
        return Unit.INSTANCE;
    }

    public final void invoke0() {
        ((AppViewModel) this.receiver).loadAuthorReplies();
    }
}
