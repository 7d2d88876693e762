/*
 * Click callback that first refreshes the accounts state from the controller and then switches the
 * screen state to the accounts page.
 */
package unnamed;

/** The Account row: reloads the account list and opens the accounts page. */
public final class AccountsOpener implements UnitCallback {
    public final WeldeRenController viewModel;
    public final ObservableState accounts;
    public final ObservableState screenState;
    public final int kind;

    public AccountsOpener(WeldeRenController viewModel, ObservableState accounts, ObservableState screenState, int kind) {
        this.viewModel = viewModel;
        this.accounts = accounts;
        this.screenState = screenState;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Set before the screen changes, so the list is already updated when the accounts page is
        // selected.
        accounts.setValue(viewModel.accountEntries());
        screenState.setValue(ScreenType.ACCOUNTS);
        return kotlin.Unit.INSTANCE;
    }
}
