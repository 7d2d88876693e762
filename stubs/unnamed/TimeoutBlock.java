// Stands in for the Runnable that kotlinx.coroutines' Delay.invokeOnTimeout runs.
package unnamed;

public interface TimeoutBlock extends Runnable {
}
