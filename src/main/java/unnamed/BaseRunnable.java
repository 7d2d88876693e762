/*
 * Empty abstract base for Runnable implementations; declares no members itself.
 */
package unnamed;

public abstract class BaseRunnable implements Runnable {
}
