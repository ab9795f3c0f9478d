/*
 * Adapts AppViewModel.hideEditorRecovery() to the no-argument j1a shape. e() casts Y to
 * AppViewModel, calls the method and returns oyp.a. The dismiss-button row uses it as the hide
 * action.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;

// Function reference to AppViewModel.hideEditorRecovery().
public final class HideEditorRecoveryRef extends r2a implements j1a {
    public HideEditorRecoveryRef(Object viewModel) {
        super(0, viewModel, AppViewModel.class, "hideEditorRecovery", "hideEditorRecovery()V", 0);
    }

    @Override
    public Object e() {
        invokeHideEditorRecovery();
        return oyp.a;
    }

    public final void invokeHideEditorRecovery() {
        ((AppViewModel) Y).hideEditorRecovery();
    }
}
