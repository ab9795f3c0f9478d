/*
 * Adapts AppViewModel.discardEditorRecovery() to the no-argument j1a shape. e() casts Y to
 * AppViewModel, calls the method and returns oyp.a. recoveryDialogDismissButtons creates it as the
 * discard action.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;

// Function reference to AppViewModel.discardEditorRecovery().
public final class DiscardEditorRecoveryRef extends r2a implements j1a {
    public DiscardEditorRecoveryRef(Object viewModel) {
        super(0, viewModel, AppViewModel.class, "discardEditorRecovery", "discardEditorRecovery()V", 0);
    }

    @Override
    public Object e() {
        invokeDiscardEditorRecovery();
        return oyp.a;
    }

    public final void invokeDiscardEditorRecovery() {
        ((AppViewModel) Y).discardEditorRecovery();
    }
}
