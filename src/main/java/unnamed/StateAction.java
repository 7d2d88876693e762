/*
 * Runs a click by writing one Boolean into a shared state, with the value picked by kind. Besides
 * that write, invoke does only one other thing: for kind 6 it runs the callback before the write.
 */
package unnamed;

/**
 * Click actions that set a Boolean state. Kinds 20 and 21 open (set true): 20 the message menu, 21
 * the full-screen image. Kinds 22 and 24 to 29 close (set false): 22 the full-screen image, 24 the
 * message menu, 25 the delete dialog, 26 the export dialog, 27 the timer dialog, 28 the nickname
 * dialog, 29 the SMS-number dialog. Kind 6 (backup prompt) calls callback, then sets the state
 * true.
 */
public final class StateAction implements UnitCallback {
    public final int kind;
    public final ObservableState state;
    public final UnitCallback callback;

    public StateAction(ObservableState state, int kind) {
        this.kind = kind;
        this.state = state;
        // This constructor leaves callback null, so it suits every kind except 6, which invokes
        // callback.
        this.callback = null;
    }

    public StateAction(UnitCallback callback, ObservableState state, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                callback.invoke();
                state.setValue(Boolean.TRUE);
                break;
            case 20:
            case 21:
                state.setValue(Boolean.TRUE);
                break;
            // Any kind not matched above sets false, including the closing kinds listed on the
            // class.
            default:
                state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
