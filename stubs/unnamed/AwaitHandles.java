// Stands in for kotlinx.coroutines' NonDisposableHandle: a handle whose dispose does nothing.
package unnamed;

public final class AwaitHandles {
    public static final AwaitHandle NONE = () -> {
    };

    private AwaitHandles() {
    }
}
