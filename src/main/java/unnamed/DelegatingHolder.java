/*
 * Wraps one Delegate, given at construction, in a DelegateBase subclass.
 */
package unnamed;

public final class DelegatingHolder extends DelegateBase {
    public final Delegate delegate;

    public DelegatingHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
