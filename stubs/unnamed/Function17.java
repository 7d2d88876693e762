// Stands in for kotlin.jvm.functions.Function17; handed on to the real interface.
package unnamed;

public interface Function17 extends kotlin.jvm.functions.Function17<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
