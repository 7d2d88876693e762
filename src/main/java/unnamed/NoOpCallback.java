/*
 * Always returns Unit and reads nothing, so a click on it has no effect.
 */
package unnamed;

/** A click that does nothing: the default onAddAccount of mainSettings. */
public final class NoOpCallback implements UnitCallback {
    public final int kind;

    public NoOpCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
