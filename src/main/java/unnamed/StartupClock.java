/*
 * Captures System.nanoTime() once, when this class is first initialized.
 */
package unnamed;

public abstract class StartupClock {
    public static final int initialCode;
    public static final long startNanos;

    static {
        initialCode = 0;
        startNanos = System.nanoTime();
    }
}
