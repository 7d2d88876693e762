/*
 * Opens a settings target by writing to one state. Kinds 15, 16 and 25 put a ScreenType on the
 * page state; every other kind sets its own flag to true.
 */
package unnamed;

/**
 * Settings rows that open something. On the page state: 15 support, 16 reset and 25 more from
 * us. 17 to 24 show what their flag stands for: 17 edit profile, 18 relay server, 19 reset
 * onboarding, 20 reset app, 21 sign out, 22 notifications, 23 relay editor, 24 language.
 */
public final class StateCallback implements UnitCallback {
    public final ObservableState state;
    public final int kind;

    public StateCallback(ObservableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        switch (kind) {
            case 15:
                state.setValue(ScreenType.SUPPORT);
                break;
            case 16:
                state.setValue(ScreenType.RESET);
                break;
            case 25:
                state.setValue(ScreenType.MORE_FROM);
                break;
            // Kinds 17 to 24, and any kind not listed, end here, so their state must accept a
            // Boolean.
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
