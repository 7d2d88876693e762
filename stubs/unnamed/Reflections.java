// Stands in for kotlin.jvm.internal.Reflection (the holder of the reflection factory).
package unnamed;

public final class Reflections {
    public static final ReflectionFactory a = new ReflectionFactory();

    private Reflections() {
    }
}
