// Stands in for kotlin's Function1, called by accept (see Callback).
package unnamed;

public interface Sink extends Callback {
}
