// Stands in for the base of DelegatingHolder.
package unnamed;

public abstract class DelegateBase {
}
