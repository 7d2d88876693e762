// Stands in for the source an ObserverRegistry watches.
package unnamed;

public interface ObservedSource {
}
