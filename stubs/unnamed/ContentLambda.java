// Stands in for kotlin's Function3 (composable content with a scope: scope, composer, changed).
package unnamed;

public interface ContentLambda extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, FunctionBase {
    /** Called as two-argument composable content (composer, changed): runs with no scope. */
    default Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }
}
