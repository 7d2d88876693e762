// Stands in for kotlin.jvm.functions.Function20; handed on to the real interface.
package unnamed;

public interface Function20 extends kotlin.jvm.functions.Function20<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
