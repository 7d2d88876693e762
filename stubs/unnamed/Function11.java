// Stands in for kotlin.jvm.functions.Function11; handed on to the real interface.
package unnamed;

public interface Function11 extends kotlin.jvm.functions.Function11<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
