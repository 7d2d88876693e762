/*
 * Restart callback that redraws one of two settings cards with the stored changed flags. Kind 5
 * draws networkCard, any other kind privacyCard, each call passing changed with its low bit set.
 */
package unnamed;

/** Restart block of the two controller cards: 5 the SMS card (networkCard), 6 the clear-history card (privacyCard). */
public final class PrivacyUpdate implements Function2 {
    public final WeldeRenController viewModel;
    public final int changed;
    public final int kind;

    public PrivacyUpdate(WeldeRenController viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object ignored) {
        if (kind == 5) {
            SettingsScreens.networkCard(viewModel, (Composer) composer, changed | 1);
        } else {
            SettingsScreens.privacyCard(viewModel, (Composer) composer, changed | 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
