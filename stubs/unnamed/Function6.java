// Stands in for kotlin.jvm.functions.Function6; handed on to the real interface.
package unnamed;

public interface Function6 extends kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
