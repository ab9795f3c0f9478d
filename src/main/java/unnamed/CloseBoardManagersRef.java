/*
 * A bound Kotlin function reference to AppViewModel.closeBoardManagers: invoke calls that method
 * on the receiver given at construction and returns Unit. ManagerSheetTitle uses it as its
 * callback.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CloseBoardManagersRef extends FunctionReferenceImpl implements Function0 {
    public CloseBoardManagersRef(Object receiver) {
        super(0, receiver, AppViewModel.class, "closeBoardManagers", "closeBoardManagers()V", 0);
    }

    @Override
    public Object invoke() {
        closeBoardManagers();
        return Unit.INSTANCE;
    }

    public final void closeBoardManagers() {
        ((AppViewModel) receiver).closeBoardManagers();
    }
}
