// Stands in for kotlin's Function0 as the back action BackInvokedHelper registers (see Action0).
package unnamed;

public interface BackHandlerTarget extends Action0 {
}
