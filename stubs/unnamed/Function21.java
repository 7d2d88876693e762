// Stands in for kotlin.jvm.functions.Function21; handed on to the real interface.
package unnamed;

public interface Function21 extends kotlin.jvm.functions.Function21<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
