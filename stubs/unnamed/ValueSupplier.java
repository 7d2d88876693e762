// Stands in for kotlin's Function0 under the name and method (get) the selection code uses.
package unnamed;

public interface ValueSupplier extends kotlin.jvm.functions.Function0<Object> {
    default Object get() {
        return invoke();
    }
}
