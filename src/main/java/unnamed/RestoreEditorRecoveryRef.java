/*
 * Adapts AppViewModel.restoreEditorRecovery() to the no-argument j1a shape. e() casts Y to
 * AppViewModel, calls the method and returns oyp.a. recoveryDialogConfirmButton uses it as the
 * confirm button's action.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;

// Function reference to AppViewModel.restoreEditorRecovery().
public final class RestoreEditorRecoveryRef extends r2a implements j1a {
    public RestoreEditorRecoveryRef(Object viewModel) {
        super(0, viewModel, AppViewModel.class, "restoreEditorRecovery", "restoreEditorRecovery()V", 0);
    }

    @Override
    public Object e() {
        invokeRestoreEditorRecovery();
        return oyp.a;
    }

    public final void invokeRestoreEditorRecovery() {
        ((AppViewModel) Y).restoreEditorRecovery();
    }
}
