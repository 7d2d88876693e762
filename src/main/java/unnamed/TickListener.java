/*
 * Ticker whose frame and update callbacks default to doing nothing.
 */
package unnamed;

public interface TickListener extends Ticker {

    default void onTick(long frameTimeNanos) {
    }

    default void onUpdate(TickEvent event) {
    }
}
