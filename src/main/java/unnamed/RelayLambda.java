/*
 * Serves two dialogs, chosen by kind. Kind 1 draws one confirm button whose click comes back to
 * invoke(). Any other kind draws the language list, each button holding a ClickAction of kind 30
 * with its language code. The language is kept under the cp.lang preference: it is read here to
 * mark the current one and written by select. Both paths close their dialog by setting the dialog
 * state to false.
 */
package unnamed;

import com.welderen.app.R;

/**
 * 0: the language dialog's list: each language as a button; a tap stores it as cp.lang, applies
 * it to the app and closes the dialog. 1: the confirm button of the reset-onboarding dialog: the
 * controller clears the onboarded mark, and the dialog closes.
 */
public final class RelayLambda implements Function2, UnitCallback {
    public final WeldeRenController viewModel;
    public final ObservableState dialog;
    public final int kind;

    public RelayLambda(WeldeRenController viewModel, ObservableState dialog, int kind) {
        this.viewModel = viewModel;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 1) {
            // The button's callback is this object, so its click lands in the no-argument invoke
            // below.
            ComposeSupport.button(c, this, true, new ComposeSupport.Label(R.string.settings_show_again, null));
            return kotlin.Unit.INSTANCE;
        }
        // A missing cp.lang counts as "en", so when nothing is stored English is shown as
        // selected.
        String current = viewModel.prefs.getString("cp.lang", "en");
        c.startReplaceGroup(-1370426003);
        for (Object option : SettingsScreens.LANGUAGES) {
            String code = (String) ((LanguageOption) option).first;
            String name = (String) ((LanguageOption) option).second;
            // Only the entry whose code equals the stored one gets the selected label, built from
            // the resource with the name as its argument; the rest show the plain name.
            String text = code.equals(current) ? StringResources.stringResource(R.string.settings_language_selected, new Object[] {name}, c) : name;
            ComposeSupport.button(c, new ClickAction(30, this, code), true, new ComposeSupport.Label(0, text));
        }
        c.endReplaceGroup();
        return kotlin.Unit.INSTANCE;
    }

    /** 1: the confirm click. */
    @Override
    public kotlin.Unit invoke() {
        viewModel.resetOnboarding();
        dialog.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    /** 0: a language picked, as MainActivity applies the stored one at start. */
    public void select(String code) {
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // locale is set without waiting for the write.
        viewModel.prefs.edit().putString("cp.lang", code).apply();
        LocaleSupport.setApplicationLocales(LocaleTags.parse(code));
        dialog.setValue(Boolean.FALSE);
    }
}
