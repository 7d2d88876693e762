// Stands in for kotlin.jvm.internal.ReflectionFactory; hands on to the real one.
package unnamed;

public class ReflectionFactory extends kotlin.jvm.internal.ReflectionFactory {
}
