/*
 * One object serves as both the dialog's confirm button and that button's click. The two-argument
 * invoke draws a button whose click handler is this same object, and the no-argument invoke
 * carries out the action. kind chooses both the label and the action, so the two dialogs share one
 * class.
 */
package unnamed;

/**
 * Confirm button of the sign-out (0) and reset-app (1) dialogs: the controller signs out or
 * wipes the app, the dialog closes, and settings is left.
 */
public final class NavigatingDialogContent implements Function2, UnitCallback {
    public final UnitCallback onBack;
    public final WeldeRenController viewModel;
    public final ObservableState dialog;
    public final int kind;

    public NavigatingDialogContent(UnitCallback onBack, WeldeRenController viewModel, ObservableState dialog, int kind) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        // Any kind other than 0 gets the reset label, matching the else branch of the click.
        ContentLambda label = kind == 0 ? SettingsComposables.signOutButtonContent : SettingsComposables.confirmResetButtonContent;
        ComposeSupport.button((Composer) composer, this, true, label);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke() {
        if (kind == 0) {
            viewModel.signOut();
        } else {
            viewModel.resetApp();
        }
        // The dialog state is cleared before onBack runs, so the dialog is already closed when
        // settings is left.
        dialog.setValue(Boolean.FALSE);
        onBack.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
