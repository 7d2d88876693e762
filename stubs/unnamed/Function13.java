// Stands in for kotlin.jvm.functions.Function13; handed on to the real interface.
package unnamed;

public interface Function13 extends kotlin.jvm.functions.Function13<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
