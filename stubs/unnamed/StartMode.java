// Stands in for kotlinx.coroutines.CoroutineStart; each mode names the real one.
package unnamed;

import kotlinx.coroutines.CoroutineStart;

public enum StartMode {
    DEFAULT(CoroutineStart.DEFAULT),
    LAZY(CoroutineStart.LAZY),
    ATOMIC(CoroutineStart.ATOMIC),
    UNDISPATCHED(CoroutineStart.UNDISPATCHED);

    public final CoroutineStart real;

    StartMode(CoroutineStart real) {
        this.real = real;
    }
}
