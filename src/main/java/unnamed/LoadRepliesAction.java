/*
 * Bound callable that calls loadAuthorReplies on its AppViewModel receiver; SheetContent uses it
 * as the pull-to-refresh action, remembered so the same instance survives recomposition.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class LoadRepliesAction extends FunctionReference implements Function0 {
    public LoadRepliesAction(Object receiver) {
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
