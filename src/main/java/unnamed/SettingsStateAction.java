/*
 * Click callback that writes a ScreenType page, or null, into the open-page state, choosing by
 * kind.
 */
package unnamed;

/**
 * Settings buttons on the open-page state: 2 opens the account page, 3 more from us, 28 support
 * and 12 reset; cancel (13), back (29) and close (14) go back to the top list.
 */
public final class SettingsStateAction implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public SettingsStateAction(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        switch (kind) {
            case 2:
                state.setValue(ScreenType.ACCOUNTS);
                break;
            case 3:
                state.setValue(ScreenType.MORE_FROM);
                break;
            case 28:
                state.setValue(ScreenType.SUPPORT);
                break;
            case 12:
                state.setValue(ScreenType.RESET);
                break;
            // Every kind not listed above, including 13, 29 and 14, clears the state to null and
            // returns to the top list. A new button kind that should open a page needs its own
            // case here; otherwise it will close the page instead.
            default:
                state.setValue(null);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
