// Stands in for kotlin's Function1 under the name DispatchRunnable calls it by (accept).
package unnamed;

public interface Sink extends Callback {
}
