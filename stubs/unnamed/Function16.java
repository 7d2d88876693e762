// Stands in for kotlin.jvm.functions.Function16; handed on to the real interface.
package unnamed;

public interface Function16 extends kotlin.jvm.functions.Function16<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
