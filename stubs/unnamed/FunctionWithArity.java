// Stands in for kotlin.jvm.internal.FunctionBase: a function that reports its own arity.
package unnamed;

public interface FunctionWithArity extends kotlin.jvm.internal.FunctionBase<Object>, FunctionBase {
    /** The number of parameters. */
    int b();

    @Override
    default int getArity() {
        return b();
    }
}
