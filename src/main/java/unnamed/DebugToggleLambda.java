/*
 * One class serves two roles, picked by kind. It composes a button and its content, and it is also
 * that button's click handler, because it passes itself as the callback. Kind 2 also reads the
 * open page to title the bar; kind 3 only draws the confirm button.
 */
package unnamed;

import com.welderen.app.R;

/**
 * 2: the top bar of the settings home, titled by the open page; its Back closes the page, or
 * leaves settings from the top list. 3: OK of the relay-server notice, which hides it and leaves
 * the screen.
 */
public final class DebugToggleLambda implements Function2, UnitCallback {
    public final ObservableState state;
    public final UnitCallback onBack;
    public final int kind;

    /** Kind 2: state is the open page. */
    public DebugToggleLambda(ObservableState openPage, UnitCallback onBack, int kind) {
        this.state = openPage;
        this.onBack = onBack;
        this.kind = kind;
    }

    /** Kind 3: state is whether the notice shows. */
    public DebugToggleLambda(UnitCallback onBack, ObservableState notice, int kind) {
        this.state = notice;
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 3) {
            // The OK button gets this object as its click, so a tap lands in invoke() below with
            // kind 3.
            ComposeSupport.button(c, this, true, ComposeSupport.confirmContent);
            return kotlin.Unit.INSTANCE;
        }
        ComposeSupport.button(c, this, true, new ComposeSupport.Label(R.string.common_back, null));
        Object page = state.getValue();
        int title;
        // Any page not listed here, including null for the top list, falls through to the general
        // settings title.
        if (page == ScreenType.ACCOUNTS) {
            title = R.string.settings_account;
        } else if (page == ScreenType.MORE_FROM) {
            title = R.string.settings_more_from;
        } else if (page == ScreenType.SUPPORT) {
            title = R.string.settings_support;
        } else if (page == ScreenType.RESET) {
            title = R.string.settings_reset;
        } else {
            title = R.string.settings_title;
        }
        ComposeSupport.text(c, StringResources.stringResource(title, c));
        return kotlin.Unit.INSTANCE;
    }

    /** The click of Back (2) or OK (3). */
    @Override
    public kotlin.Unit invoke() {
        if (kind == 3) {
            // The notice is set to false before onBack runs, so it is already hidden when the
            // screen is left.
            state.setValue(Boolean.FALSE);
            onBack.invoke();
        } else if (state.getValue() != null) {
            state.setValue(null);
        } else {
            onBack.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
