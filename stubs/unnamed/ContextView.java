// Stand-in for a kotlin CoroutineContext seen through the TaskContext interface: every call goes to the real context.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextView implements TaskContext {
    public final CoroutineContext context;

    private ContextView(CoroutineContext context) {
        this.context = context;
    }

    /** The context itself when it already is a TaskContext, else a view of it. */
    public static TaskContext of(CoroutineContext context) {
        return context instanceof TaskContext ? (TaskContext) context : new ContextView(context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public <R> R fold(R initial, kotlin.jvm.functions.Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ContextView ? context.equals(((ContextView) other).context) : context.equals(other);
    }

    @Override
    public int hashCode() {
        return context.hashCode();
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
