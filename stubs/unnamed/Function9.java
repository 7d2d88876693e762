// Stands in for kotlin.jvm.functions.Function9; handed on to the real interface.
package unnamed;

public interface Function9 extends kotlin.jvm.functions.Function9<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
