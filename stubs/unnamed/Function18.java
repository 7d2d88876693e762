// Stands in for kotlin.jvm.functions.Function18; handed on to the real interface.
package unnamed;

public interface Function18 extends kotlin.jvm.functions.Function18<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
