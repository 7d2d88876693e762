// Stands in for kotlin's Function0 (invoke()); handed on to the real interface.
package unnamed;

/**
 * The no-argument function type. Its one method has four entry points (invoke, run, call,
 * resolve); each default calls the next in a ring, so a class that overrides any one of them
 * answers to all four. A class must override one, or the ring never ends.
 */
public interface Action0 extends kotlin.jvm.functions.Function0<Object>, FunctionBase {
    @Override
    default Object invoke() {
        return run();
    }

    default Object run() {
        return call();
    }

    default Object call() {
        return resolve();
    }

    default Object resolve() {
        return invoke();
    }
}
