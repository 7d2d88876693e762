// Stands in for kotlin.Function (the marker every Kotlin function type carries); handed on to the real one.
package unnamed;

public interface FunctionBase extends kotlin.Function<Object> {
}
