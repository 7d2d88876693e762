/*
 * Adapts a ContactSource to a UnitCallback: each invoke calls the wrapped callback once and
 * returns Unit, whatever the callback itself returns.
 */
package unnamed;

/** Add account: runs the callback it was given. */
public final class ForwardAction implements UnitCallback {
    public final ContactSource callback;
    public final int kind;

    public ForwardAction(ContactSource callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
