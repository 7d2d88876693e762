// Stands in for kotlin.jvm.functions.Function14; handed on to the real interface.
package unnamed;

public interface Function14 extends kotlin.jvm.functions.Function14<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
