// Stands in for kotlin.jvm.internal.Reflection (the holder of the reflection factory).
package unnamed;

public final class Reflections {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflections() {
    }
}
