// Stands in for kotlin's Function0 (see Action0).
package unnamed;

public interface Action extends Action0 {
}
