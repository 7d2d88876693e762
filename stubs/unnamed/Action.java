// Stands in for kotlin's Function0 under another name (see Action0).
package unnamed;

public interface Action extends Action0 {
}
