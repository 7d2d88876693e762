// Stands in for kotlin's Lazy (SynchronizedLazyImpl): the value is made once, on first read.
package unnamed;

public final class LazyValue implements kotlin.Lazy<Object> {
    private kotlin.jvm.functions.Function0 initializer;
    private Object value;

    public LazyValue(kotlin.jvm.functions.Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initializer == null;
    }
}
