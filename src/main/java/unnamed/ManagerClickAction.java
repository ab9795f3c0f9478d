/*
 * The click callback for one manager row. It first requests haptic feedback on the stored View,
 * then passes the clicked profile to viewModel.onUserClick. ManagerItemContent caches one instance
 * per row.
 */
package unnamed;

import android.view.View;

import com.renvolix.smth.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ManagerClickAction implements Function0 {
    public final View view;
    public final AppViewModel viewModel;
    public final AccountProfile user;

    public ManagerClickAction(View view, AppViewModel appViewModel, AccountProfile accountProfile) {
        this.view = view;
        this.viewModel = appViewModel;
        this.user = accountProfile;
    }

    public final void onClick() {
        view.performHapticFeedback(6);
        viewModel.onUserClick(user);
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
