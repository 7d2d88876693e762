/*
 * Releasing dispatches on kind: 0 and 1 each pick their own handler, and any other value picks the
 * third. Every handler body is empty, so release has no effect.
 */
package unnamed;

public final class ScheduledAction implements ReleaseAction {
    public final int kind;

    public ScheduledAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0:
                releaseA();
                return;
            case 1:
                releaseB();
                return;
            default:
                releaseC();
                return;
        }
    }

    private final void releaseA() {
    }

    private final void releaseB() {
    }

    private final void releaseC() {
    }
}
