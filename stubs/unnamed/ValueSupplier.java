// Stands in for kotlin's Function0, read through get.
package unnamed;

public interface ValueSupplier extends kotlin.jvm.functions.Function0<Object> {
    default Object get() {
        return invoke();
    }
}
