/*
 * Click action that does nothing but return Unit, whatever kind it was built with.
 */
package unnamed;

/**
 * Kind 11: the plain click of a message bubble, which does nothing (the long press opens the
 * menu).
 */
public final class SimpleAction implements Action0 {
    public final int kind;

    public SimpleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
