/*
 * Keeps Object's identity hashCode, where kotlin's EmptyCoroutineContext always returns 0.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

// Stand-in for kotlin's EmptyCoroutineContext as a TaskContext: holds no element.
public final class EmptyTaskContext implements TaskContext {
    public static final EmptyTaskContext INSTANCE = new EmptyTaskContext();

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return null;
    }

    @Override
    public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return initial;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
