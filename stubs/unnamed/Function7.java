// Stands in for kotlin.jvm.functions.Function7; handed on to the real interface.
package unnamed;

public interface Function7 extends kotlin.jvm.functions.Function7<Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
