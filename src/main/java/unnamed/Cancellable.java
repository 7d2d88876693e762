/*
 * Contract for work that is started and later cancelled, both without arguments.
 */
package unnamed;

public interface Cancellable {
    void start();

    void cancel();
}
