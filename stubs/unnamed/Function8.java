// Stands in for kotlin.jvm.functions.Function8; handed on to the real interface.
package unnamed;

public interface Function8 extends kotlin.jvm.functions.Function8<Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
