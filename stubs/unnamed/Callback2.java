// Stands in for kotlin's Function4; handed on to the real interface.
package unnamed;

public interface Callback2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, FunctionBase {
}
