/*
 * Holds one DefaultSingleton instance, created once when the class initializes.
 */
package unnamed;

public final class DefaultSingleton extends SingletonBase {
    public static final DefaultSingleton INSTANCE;

    static {
        INSTANCE = new DefaultSingleton();
    }
}
