// Stands in for the object a DelegatingHolder hands on to.
package unnamed;

public interface Delegate {
}
