/*
 * Moves onboarding between screens and pages by rewriting one state. Kinds 1 to 5 store a
 * singleton screen object. Kinds 22 and 23 step the stored page number within 0 to
 * NextAction.LAST_PAGE. Every other kind returns to MainState.
 */
package unnamed;

/**
 * Onboarding clicks that change one remembered state. On screenState: 1 import, 2 restore,
 * 3 identity, 4 scan and 5 settings open that sub-screen; the back (7, 9, 11, 14, 20) and done
 * (8, 10, 12, 13, 21) actions of the sub-screens go back to the paged flow. On pageState: 22 Back
 * goes one page back, 23 Skip one page on.
 */
public final class StateUpdateAction implements UnitCallback {
    public final MutableState state;
    public final int kind;

    public StateUpdateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        switch (kind) {
            case 1:
                state.setValue(ImportState.INSTANCE);
                break;
            case 2:
                state.setValue(RestoreState.INSTANCE);
                break;
            case 3:
                state.setValue(IdentityState.INSTANCE);
                break;
            case 4:
                state.setValue(ScanState.INSTANCE);
                break;
            case 5:
                state.setValue(SettingsState.INSTANCE);
                break;
            case 22: {
                // This kind needs pageState, which holds a Number; a state holding a screen object
                // would fail this cast.
                int page = ((Number) state.getValue()).intValue();
                // Clamped at 0: on page 0, Back leaves the page at 0, and on page 3 it gives 2.
                state.setValue(Math.max(0, page - 1));
                break;
            }
            case 23: {
                int page = ((Number) state.getValue()).intValue();
                // Clamped at the last page, so Skip on the last page keeps the page there.
                state.setValue(Math.min(NextAction.LAST_PAGE, page + 1));
                break;
            }
            default:
                state.setValue(MainState.INSTANCE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
