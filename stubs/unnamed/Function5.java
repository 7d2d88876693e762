// Stands in for kotlin.jvm.functions.Function5; handed on to the real interface.
package unnamed;

public interface Function5 extends kotlin.jvm.functions.Function5<Object, Object, Object, Object, Object, Object>, FunctionBase {
}
