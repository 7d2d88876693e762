// Stands in for kotlin.jvm.functions.Function19; handed on to the real interface.
package unnamed;

public interface Function19 extends kotlin.jvm.functions.Function19<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
