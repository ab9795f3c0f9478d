/*
 * Wraps an AppViewModel as a no-argument callback: e() casts the stored receiver Y back to
 * AppViewModel, calls home() and returns oyp.a.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;

public final class HomeNavigationAction extends r2a implements j1a {
    public HomeNavigationAction(Object receiver) {
        super(0, receiver, AppViewModel.class, "home", "home()V", 0);
    }

    @Override
    public Object e() {
        navigateHome();
        return oyp.a;
    }

    public final void navigateHome() {
        ((AppViewModel) Y).home();
    }
}
