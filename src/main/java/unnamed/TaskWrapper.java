/*
 * Wraps a UnitCallback so that calling it runs the delegate and then returns a value chosen by
 * mode.
 */
package unnamed;

public final class TaskWrapper implements UnitCallback {
    public final UnitCallback delegate;
    public final int mode;

    // Runs the delegate; modes 2 and 3 report TRUE, the others the no-result value.

    public TaskWrapper(UnitCallback callback, int mode) {
        this.mode=mode;
        this.delegate = callback;
    }

    @Override
    public final Object call() {
        // Every branch calls the delegate exactly once before returning; only the returned value
        // differs, and unknown modes such as 5 take the default branch.
        switch (mode) {
            case 0:
                delegate.call();
                return NoResult.INSTANCE;
            case 1:
                delegate.call();
                return NoResult.INSTANCE;
            case 2:
                delegate.call();
                return Boolean.TRUE;
            case 3:
                delegate.call();
                return Boolean.TRUE;
            default:
                delegate.call();
                return NoResult.INSTANCE;
        }
    }
}
