/*
 * Bound callable that calls closeAuthorReplies on the AppViewModel it was built with;
 * AuthorRepliesSheet remembers it and passes it as the sheet frame's close callback.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

final class CloseRepliesAction extends FunctionReference implements Function0 {
    public CloseRepliesAction(Object receiver) {
        super(0, receiver, AppViewModel.class, "closeAuthorReplies", "closeAuthorReplies()V", 0);
    }

    @Override
    public Object invoke() {
        invoke0();
        return Unit.INSTANCE;
    }

    public final void invoke0() {
        ((AppViewModel) this.receiver).closeAuthorReplies();
    }
}
