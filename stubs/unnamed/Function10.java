// Stands in for kotlin.jvm.functions.Function10; handed on to the real interface.
package unnamed;

public interface Function10 extends kotlin.jvm.functions.Function10<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
