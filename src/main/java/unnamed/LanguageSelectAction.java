/*
 * A click handler holding one language code. It updates the shared selection state, stores the
 * code, then switches the app locale, in that order.
 */
package unnamed;

/** A tap on a language row: marks it selected, stores it as cp.lang and applies it to the app. */
public final class LanguageSelectAction implements UnitCallback {
    public final String code;
    public final WeldeRenController controller;
    public final MutableState selected;

    public LanguageSelectAction(String code, WeldeRenController controller, MutableState selected) {
        this.code = code;
        this.controller = controller;
        this.selected = selected;
    }

    @Override
    public kotlin.Unit invoke() {
        selected.setValue(code);
        // apply writes the preference in the background, so the locale switch below doesn't wait
        // on storage.
        controller.prefs.edit().putString("cp.lang", code).apply();
        // The same call MainActivity makes at start with the stored code
        LocaleSupport.setApplicationLocales(LocaleTags.parse(code));
        return kotlin.Unit.INSTANCE;
    }
}
