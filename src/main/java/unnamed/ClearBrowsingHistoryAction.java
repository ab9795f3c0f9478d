/*
 * Adapts a receiver into a zero-argument action: e() runs performClear, which casts Y to
 * AppViewModel and calls clearBrowsingHistory(), then returns oyp.a.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;

public final class ClearBrowsingHistoryAction extends r2a implements j1a {

    public ClearBrowsingHistoryAction(Object receiver) {
        super(0, receiver, AppViewModel.class, "clearBrowsingHistory", "clearBrowsingHistory()V", 0);
    }

    @Override
    public Object e() {
        performClear();
        return oyp.a;
    }

    public final void performClear() {
        ((AppViewModel) Y).clearBrowsingHistory();
    }
}
