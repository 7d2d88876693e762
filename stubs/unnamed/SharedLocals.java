// Stands in for the holder of the shared default composition local; its default value is null.
package unnamed;

public final class SharedLocals {
    public static final CompositionLocalRef defaultLocal = new CompositionLocalRef(null);
}
