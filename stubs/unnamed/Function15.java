// Stands in for kotlin.jvm.functions.Function15; handed on to the real interface.
package unnamed;

public interface Function15 extends kotlin.jvm.functions.Function15<Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object, Object>, FunctionBase {
}
