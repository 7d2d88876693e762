// Stands in for the interface of a registry that observers are added to.
package unnamed;

public interface ObserverSink {
    void addObserver(ChangeObserver observer);
}
