// Stand-in for kotlin's Function2, handed on to the real interface.
package unnamed;

public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, FunctionBase {
    /** invoke with an int second argument, as ComposeUtil's local providers call it. */
    default Object e(Object first, int second) {
        return invoke(first, second);
    }
}
