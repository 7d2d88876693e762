// Stands in for kotlin's Function1 (invoke(Object)); handed on to the real interface.
package unnamed;

/**
 * The one-argument function type. Its method is called as invoke or accept; each default
 * calls the other, so a class overrides one of them.
 */
public interface Callback extends kotlin.jvm.functions.Function1<Object, Object>, FunctionBase {
    @Override
    default Object invoke(Object value) {
        return accept(value);
    }

    default Object accept(Object value) {
        return invoke(value);
    }
}
